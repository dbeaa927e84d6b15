/*
 * Unwraps a delete-cache-item request and hands the entry path, cache name and cache item name to
 * the injected cache item service's delete, building no result object.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.DeleteCacheItemServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class DeleteCacheItemServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private CacheItemServiceInterface cacheItemServiceInterface;

	public void setCacheItemServiceInterface(
			CacheItemServiceInterface cacheItemServiceInterface) {
		this.cacheItemServiceInterface = cacheItemServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		// The payload must be a JAXBElement wrapping the delete-cache-item request type, or the
		// casts fail with ClassCastException.
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		DeleteCacheItemServiceInterfaceRequestType schemaType = (DeleteCacheItemServiceInterfaceRequestType) schemaTypeElem.getValue();
		String entryPathUrl = schemaType.getEntryPathUrl();
		String cacheName = schemaType.getCacheName();
		String cacheItemName = schemaType.getCacheItemName();
		// Exceptions from delete propagate out of invokeInternal unchanged.
		cacheItemServiceInterface.delete( entryPathUrl, cacheName, 
		cacheItemName);
		return null;
		
	}
}
