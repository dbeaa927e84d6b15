/*
 * Locks one cache item, identified by entry path URL, cache name and cache item name, through the
 * injected cache item service. No response element is built: invokeInternal returns null once the
 * lock call returns, and any exception from the lock call propagates out of invokeInternal.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.LockCacheItemServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class LockCacheItemServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {

	private CacheItemServiceInterface cacheItemServiceInterface;

	public void setCacheItemServiceInterface(
			CacheItemServiceInterface cacheItemServiceInterface) {
		this.cacheItemServiceInterface = cacheItemServiceInterface;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object invokeInternal(Object obj) throws Exception {
		JAXBElement<?> schemaTypeElem = (JAXBElement<?>) obj;
		LockCacheItemServiceInterfaceRequestType schemaType = (LockCacheItemServiceInterfaceRequestType) schemaTypeElem
				.getValue();
		final String entryPathUrl = schemaType.getEntryPathUrl();
		final String cacheName = schemaType.getCacheName();
		final String cacheItemName = schemaType.getCacheItemName();
		// All three arguments are strings, so their order must match the service signature; a swap
		// would compile without any warning.
		this.cacheItemServiceInterface.lock(entryPathUrl, cacheName,
				cacheItemName);
		return null;
	}
}
