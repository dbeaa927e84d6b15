/*
 * Writes a whole attribute set onto a cache item: the entry path URL, cache name and item name
 * locate the item, and the AttributesType from the request is passed whole to the injected cache
 * item service. No value is returned.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.AttributesType;
import com.ralnoro.svcs.reportrepository.client.domain.SetAttributesCacheItemServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class SetAttributesCacheItemServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {
    /**
     * Remains null until injected; an early request fails with a NullPointerException.
     */
    private CacheItemServiceInterface cacheItemServiceInterface;

    public void setCacheItemServiceInterface(
            CacheItemServiceInterface cacheItemServiceInterface) {

        this.cacheItemServiceInterface = cacheItemServiceInterface;
    }

    public Object invokeInternal(Object payload) throws Exception {

        // Unchecked cast; any other payload type throws ClassCastException.
        JAXBElement<SetAttributesCacheItemServiceInterfaceRequestType> schemaTypeElem = (JAXBElement<SetAttributesCacheItemServiceInterfaceRequestType>) payload;
        SetAttributesCacheItemServiceInterfaceRequestType schemaType = schemaTypeElem
                .getValue();

        String entryPathUrl = schemaType.getEntryPathUrl();
        String cacheName = schemaType.getCacheName();
        String cacheItemName = schemaType.getCacheItemName();
        // The attribute set is kept in its schema type rather than converted here.
        AttributesType attributes = schemaType.getAttributes();

        // Locating values come first, in entry, cache and item order, then the attributes.
        cacheItemServiceInterface.setAttributes(entryPathUrl, cacheName,
                cacheItemName, attributes);

        // Null because this operation gives back no result.
        return null;
    }
}
