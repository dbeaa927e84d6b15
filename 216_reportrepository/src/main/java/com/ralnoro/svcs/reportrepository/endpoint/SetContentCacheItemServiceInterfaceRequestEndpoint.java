/*
 * Stores raw bytes as the content of a cache item: the entry path URL, cache name and item name
 * locate it, and the byte array from the request goes to the injected cache item service. No
 * response value is produced.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.SetContentCacheItemServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class SetContentCacheItemServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {
    /**
     * Null until the setter runs, and the setContent call then throws a NullPointerException.
     */
    private CacheItemServiceInterface cacheItemServiceInterface;

    public void setCacheItemServiceInterface(
            CacheItemServiceInterface cacheItemServiceInterface) {

        this.cacheItemServiceInterface = cacheItemServiceInterface;
    }

    public Object invokeInternal(Object payload) throws Exception {

        // Unchecked cast to the expected request element; another type throws ClassCastException.
        JAXBElement<SetContentCacheItemServiceInterfaceRequestType> schemaTypeElem = (JAXBElement<SetContentCacheItemServiceInterfaceRequestType>) payload;
        SetContentCacheItemServiceInterfaceRequestType schemaType = schemaTypeElem
                .getValue();

        String entryPathUrl = schemaType.getEntryPathUrl();
        String cacheName = schemaType.getCacheName();
        String cacheItemName = schemaType.getCacheItemName();
        // The byte array from the request is passed on as is; this class neither checks nor copies
        // it.
        byte[] content = schemaType.getContent();

        cacheItemServiceInterface.setContent(entryPathUrl, cacheName,
                cacheItemName, content);

        // Null because there is nothing to report back.
        return null;
    }
}
