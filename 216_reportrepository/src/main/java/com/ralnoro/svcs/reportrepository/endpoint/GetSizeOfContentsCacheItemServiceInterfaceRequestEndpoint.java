/*
 * Reports the size of one cache item's contents. The request supplies three strings: the entry
 * path URL, the cache name and the cache item name. These are passed in that order to the injected
 * cache item service, and its long result goes into a new response element. The service field must
 * be set through the setter before a request is handled.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetSizeOfContentsCacheItemServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetSizeOfContentsCacheItemServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetSizeOfContentsCacheItemServiceInterfaceRequestEndpoint extends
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
		GetSizeOfContentsCacheItemServiceInterfaceRequestType schemaType = (GetSizeOfContentsCacheItemServiceInterfaceRequestType) schemaTypeElem
				.getValue();
		final String entryPathUrl = schemaType.getEntryPathUrl();
		final String cacheName = schemaType.getCacheName();
		final String cacheItemName = schemaType.getCacheItemName();
		// Argument order matters here: all three values are strings, so swapping them would still
		// compile but would address a different item.
		final long ret = this.cacheItemServiceInterface.getSizeOfContents(
				entryPathUrl, cacheName, cacheItemName);
		final GetSizeOfContentsCacheItemServiceInterfaceResponseType retArg = new ObjectFactory()
				.createGetSizeOfContentsCacheItemServiceInterfaceResponseType();
		// The size is passed through unchanged, so any value the service returns, 0 included,
		// reaches the caller as is.
		retArg.setSizeOfContent(ret);
		final JAXBElement<GetSizeOfContentsCacheItemServiceInterfaceResponseType> retArgElem = new ObjectFactory()
				.createGetSizeOfContentsCacheItemServiceInterfaceResponse(retArg);
		return retArgElem;
	}
}
