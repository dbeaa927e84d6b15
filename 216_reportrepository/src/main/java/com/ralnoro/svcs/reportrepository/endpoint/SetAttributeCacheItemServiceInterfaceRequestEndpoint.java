/*
 * Sets one attribute on a cache item: the request's entry path URL, cache name, item name,
 * attribute name and value are forwarded to the injected cache item service. Nothing is returned
 * to the caller.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.SetAttributeCacheItemServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class SetAttributeCacheItemServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {
    /**
     * Null until injected; a request before the setter runs fails with a NullPointerException.
     */
    private CacheItemServiceInterface cacheItemServiceInterface;

    public void setCacheItemServiceInterface(
            CacheItemServiceInterface cacheItemServiceInterface) {

        this.cacheItemServiceInterface = cacheItemServiceInterface;
    }

    public Object invokeInternal(Object payload) throws Exception {

        // Unchecked cast to the expected request element; another type throws ClassCastException.
        JAXBElement<SetAttributeCacheItemServiceInterfaceRequestType> schemaTypeElem = (JAXBElement<SetAttributeCacheItemServiceInterfaceRequestType>) payload;
        SetAttributeCacheItemServiceInterfaceRequestType schemaType = schemaTypeElem
                .getValue();

        String entryPathUrl = schemaType.getEntryPathUrl();
        String cacheName = schemaType.getCacheName();
        String cacheItemName = schemaType.getCacheItemName();
        String attrName = schemaType.getAttrName();
        // The value is typed as Object, so it is forwarded exactly as the request type supplies
        // it.
        Object attrValue = schemaType.getAttrValue();

        // The three locating values come first, from entry to cache to item, then the attribute
        // name and value.
        cacheItemServiceInterface.setAttribute(entryPathUrl, cacheName,
                cacheItemName, attrName, attrValue);

        // There is no result value for the caller.
        return null;
    }
}
