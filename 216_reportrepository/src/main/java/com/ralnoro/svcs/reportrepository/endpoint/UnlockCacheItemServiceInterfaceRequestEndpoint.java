/*
 * Unlocks a cache item named by the request's entry path URL, cache name and item name, using the
 * injected cache item service. No value is returned.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.UnlockCacheItemServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class UnlockCacheItemServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {
    /**
     * Null until the setter is called; an unlock before then throws a NullPointerException.
     */
    private CacheItemServiceInterface cacheItemServiceInterface;

    public void setCacheItemServiceInterface(
            CacheItemServiceInterface cacheItemServiceInterface) {

        this.cacheItemServiceInterface = cacheItemServiceInterface;
    }

    public Object invokeInternal(Object payload) throws Exception {

        // Unchecked cast; any other payload type throws ClassCastException.
        JAXBElement<UnlockCacheItemServiceInterfaceRequestType> schemaTypeElem = (JAXBElement<UnlockCacheItemServiceInterfaceRequestType>) payload;
        UnlockCacheItemServiceInterfaceRequestType schemaType = schemaTypeElem
                .getValue();

        String entryPathUrl = schemaType.getEntryPathUrl();
        String cacheName = schemaType.getCacheName();
        String cacheItemName = schemaType.getCacheItemName();

        // Arguments go in entry, cache, item order, the same order the other cache item calls use.
        cacheItemServiceInterface.unlock(entryPathUrl, cacheName, cacheItemName);

        // Null means there is no response value.
        return null;
    }
}
