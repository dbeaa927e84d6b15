/*
 * Replaces an entry's content as setContent does, but also forwards a deleteCaches flag from the
 * request. The path, bytes and flag go to the injected entry service in one call, and nothing is
 * returned.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.SetContentWithOptionEntryServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class SetContentWithOptionEntryServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {
    /**
     * Must be set before the first request, or the call below throws a NullPointerException.
     */
    private EntryServiceInterface entryServiceInterface;

    public void setEntryServiceInterface(
            EntryServiceInterface entryServiceInterface) {

        this.entryServiceInterface = entryServiceInterface;
    }

    public Object invokeInternal(Object payload) throws Exception {

        // Unchecked cast; another payload type fails with ClassCastException.
        JAXBElement<SetContentWithOptionEntryServiceInterfaceRequestType> schemaTypeElem = (JAXBElement<SetContentWithOptionEntryServiceInterfaceRequestType>) payload;
        SetContentWithOptionEntryServiceInterfaceRequestType schemaType = schemaTypeElem
                .getValue();

        String entryPathUrl = schemaType.getEntryPathUrl();
        byte[] content = schemaType.getContent();
        // Read as a primitive boolean, so the flag is always true or false when passed on.
        boolean deleteCaches = schemaType.isDeleteCaches();

        // The flag travels with the content in a single call rather than as a separate request.
        entryServiceInterface.setContentWithOption(entryPathUrl, content,
                deleteCaches);

        // Null because the operation has no result value.
        return null;
    }
}
