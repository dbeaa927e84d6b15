/*
 * Unwraps a delete-cache request and forwards its entry path and cache name to the injected cache
 * service's delete, then returns null.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.DeleteCacheServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class DeleteCacheServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private CacheServiceInterface cacheServiceInterface;

	public void setCacheServiceInterface(CacheServiceInterface cacheServiceInterface) {
		this.cacheServiceInterface = cacheServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		// The cast fails with ClassCastException for any payload that is not a JAXBElement around
		// the delete-cache request type.
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		DeleteCacheServiceInterfaceRequestType schemaType = (DeleteCacheServiceInterfaceRequestType) schemaTypeElem.getValue();
		String entryPathUrl = schemaType.getEntryPathUrl();
		String cacheName = schemaType.getCacheName();
		// The setter must be called first; otherwise the field is null at this point and the call
		// throws NullPointerException.
		cacheServiceInterface.delete( entryPathUrl, cacheName);
		return null;
		
	}
}
