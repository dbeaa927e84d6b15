/*
 * Writes a set of attributes onto a repository entry by passing the request's entry path URL and
 * AttributesType to the injected entry service. No value is returned to the caller.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.AttributesType;
import com.ralnoro.svcs.reportrepository.client.domain.SetAttributesEntryServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class SetAttributesEntryServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {
    /**
     * Must be injected before requests arrive, or setAttributes throws a NullPointerException.
     */
    private EntryServiceInterface entryServiceInterface;

    public void setEntryServiceInterface(
            EntryServiceInterface entryServiceInterface) {

        this.entryServiceInterface = entryServiceInterface;
    }

    public Object invokeInternal(Object payload) throws Exception {

        // Unchecked cast; a payload of another type fails with ClassCastException.
        JAXBElement<SetAttributesEntryServiceInterfaceRequestType> schemaTypeElem = (JAXBElement<SetAttributesEntryServiceInterfaceRequestType>) payload;
        SetAttributesEntryServiceInterfaceRequestType schemaType = schemaTypeElem
                .getValue();

        String entryPathUrl = schemaType.getEntryPathUrl();
        // Passed on in its schema type, with no conversion in this class.
        AttributesType attributes = schemaType.getAttributes();

        entryServiceInterface.setAttributes(entryPathUrl, attributes);

        // Null means this operation has no response value.
        return null;
    }
}
