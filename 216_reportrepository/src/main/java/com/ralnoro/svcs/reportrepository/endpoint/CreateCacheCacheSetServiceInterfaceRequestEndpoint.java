/*
 * Unwraps a create-cache request, reads the entry path and the cache name, and hands both to the
 * injected cache set service's createCache, then returns null.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheSetServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.CreateCacheCacheSetServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class CreateCacheCacheSetServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private CacheSetServiceInterface cacheSetServiceInterface;

	public void setCacheSetServiceInterface(
			CacheSetServiceInterface cacheSetServiceInterface) {
		this.cacheSetServiceInterface = cacheSetServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		// A ClassCastException results if the payload is not a JAXBElement wrapping this request
		// type.
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		CreateCacheCacheSetServiceInterfaceRequestType schemaType = (CreateCacheCacheSetServiceInterfaceRequestType) schemaTypeElem.getValue();
		String entryPathUrl = schemaType.getEntryPathUrl();
		String cacheName = schemaType.getCacheName();
		// Argument order matters: entry path comes first, cache name second, and the service must
		// have been set beforehand.
		cacheSetServiceInterface.createCache( entryPathUrl, cacheName);
		return null;
		
	}
}
