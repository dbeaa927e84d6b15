/*
 * Replaces the content of a repository entry: the entry path URL and the byte array from the
 * request are passed to the injected entry service. No value is returned.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.SetContentEntryServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class SetContentEntryServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {
    /**
     * Null until injected; a request before that fails with a NullPointerException.
     */
    private EntryServiceInterface entryServiceInterface;

    public void setEntryServiceInterface(
            EntryServiceInterface entryServiceInterface) {

        this.entryServiceInterface = entryServiceInterface;
    }

    public Object invokeInternal(Object payload) throws Exception {

        // Unchecked cast; the wrong payload type throws ClassCastException.
        JAXBElement<SetContentEntryServiceInterfaceRequestType> schemaTypeElem = (JAXBElement<SetContentEntryServiceInterfaceRequestType>) payload;
        SetContentEntryServiceInterfaceRequestType schemaType = schemaTypeElem
                .getValue();

        String entryPathUrl = schemaType.getEntryPathUrl();
        // Passed on without any length check or copy here.
        byte[] content = schemaType.getContent();

        entryServiceInterface.setContent(entryPathUrl, content);

        // No response value for this operation.
        return null;
    }
}
