/*
 * Lists the item names in one cache of an entry. The entry path URL and cache name from the
 * request go to the injected cache service, and the returned names are copied into a new name-list
 * element. The service must be set through the setter before a request is handled.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.CacheItemNameListType;
import com.ralnoro.svcs.reportrepository.client.domain.ListCacheItemsCacheServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import java.util.List;

import javax.xml.bind.JAXBElement;

public class ListCacheItemsCacheServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {

	private CacheServiceInterface cacheServiceInterface;
	
	public void setCacheServiceInterface(
			CacheServiceInterface cacheServiceInterface) {
		this.cacheServiceInterface = cacheServiceInterface;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object invokeInternal(Object obj) throws Exception {
		JAXBElement<?> schemaTypeElem = (JAXBElement<?>)obj;
		ListCacheItemsCacheServiceInterfaceRequestType schemaType = (ListCacheItemsCacheServiceInterfaceRequestType)schemaTypeElem.getValue();
		final String entryPathUrl = schemaType.getEntryPathUrl();
		final String cacheName = schemaType.getCacheName();
		final List<String> ret = this.cacheServiceInterface.listCacheItems(entryPathUrl, cacheName);
		final CacheItemNameListType retArg = new ObjectFactory().createCacheItemNameListType();
		// addAll appends the names in the list's iteration order and keeps duplicates. An empty
		// result gives an empty name list, while a null result makes addAll throw a
		// NullPointerException.
		retArg.getCacheItemName().addAll(ret);
		final JAXBElement<CacheItemNameListType> retArgElem = new ObjectFactory().createCacheItemNameList(retArg);
		return retArgElem;
	}
}
