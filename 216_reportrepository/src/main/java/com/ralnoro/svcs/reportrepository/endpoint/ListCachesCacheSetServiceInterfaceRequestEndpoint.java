/*
 * Lists the cache names of one entry by sending the request's entry path URL to the injected cache
 * set service and copying each returned name into a new name-list element. The setter must run
 * before any request, since the field is used without a null check.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheSetServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.CacheNameListType;
import com.ralnoro.svcs.reportrepository.client.domain.ListCachesCacheSetServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import java.util.List;

import javax.xml.bind.JAXBElement;

public class ListCachesCacheSetServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {

	private CacheSetServiceInterface cacheSetServiceInterface;
	
	public void setCacheSetServiceInterface(
			CacheSetServiceInterface cacheSetServiceInterface) {
		this.cacheSetServiceInterface = cacheSetServiceInterface;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object invokeInternal(Object obj) throws Exception {
		JAXBElement<?> schemaTypeElem = (JAXBElement<?>)obj;
		ListCachesCacheSetServiceInterfaceRequestType schemaType = (ListCachesCacheSetServiceInterfaceRequestType)schemaTypeElem.getValue();
		final String entryPathUrl = schemaType.getEntryPathUrl();
		List<String> ret = this.cacheSetServiceInterface.listCaches(entryPathUrl);
		final CacheNameListType retArg = new ObjectFactory().createCacheNameListType();
		// Names keep the order the service returned them in, and duplicates are kept. An empty
		// list yields an empty element, and a null list makes addAll throw a NullPointerException.
		retArg.getCacheName().addAll(ret);
		final JAXBElement<CacheNameListType> retArgElem = new ObjectFactory().createCacheNameList(retArg);
		return retArgElem;
	}
}
