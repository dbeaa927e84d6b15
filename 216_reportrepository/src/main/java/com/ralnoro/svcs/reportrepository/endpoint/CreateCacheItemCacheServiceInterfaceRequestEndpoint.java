/*
 * Unwraps a create-cache-item request and forwards the entry path, cache name and item name to the
 * injected cache service's createCacheItem, then returns null.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.CreateCacheItemCacheServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class CreateCacheItemCacheServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private CacheServiceInterface cacheServiceInterface;

	public void setCacheServiceInterface(CacheServiceInterface cacheServiceInterface) {
		this.cacheServiceInterface = cacheServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		// The casts assume the payload is a JAXBElement around the create-cache-item request type;
		// any other object raises ClassCastException.
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		CreateCacheItemCacheServiceInterfaceRequestType schemaType = (CreateCacheItemCacheServiceInterfaceRequestType) schemaTypeElem.getValue();
		String entryPathUrl = schemaType.getEntryPathUrl();
		String cacheName = schemaType.getCacheName();
		String cacheItemName = schemaType.getCacheItemName();
		// The values pass through unchecked, so a null field in the request reaches the service as
		// null.
		cacheServiceInterface.createCacheItem( entryPathUrl, cacheName, cacheItemName);
		return null;
		
	}
}
