/*
 * Sets a single attribute on a repository entry by passing the entry path URL, attribute name and
 * value from the request to the injected entry service. It returns no response value.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.SetAttributeEntryServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class SetAttributeEntryServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {
    /**
     * Set through the setter before use; otherwise the call below throws a NullPointerException.
     */
    private EntryServiceInterface entryServiceInterface;

    public void setEntryServiceInterface(
            EntryServiceInterface entryServiceInterface) {

        this.entryServiceInterface = entryServiceInterface;
    }

    public Object invokeInternal(Object payload) throws Exception {

        // Unchecked cast; a payload of a different type fails here with ClassCastException.
        JAXBElement<SetAttributeEntryServiceInterfaceRequestType> schemaTypeElem = (JAXBElement<SetAttributeEntryServiceInterfaceRequestType>) payload;
        SetAttributeEntryServiceInterfaceRequestType schemaType = schemaTypeElem
                .getValue();

        String entryPathUrl = schemaType.getEntryPathUrl();
        String attrName = schemaType.getAttrName();
        // Read as a plain Object and forwarded without conversion.
        Object attrValue = schemaType.getAttrValue();

        entryServiceInterface.setAttribute(entryPathUrl, attrName, attrValue);

        // Null signals that there is no response value.
        return null;
    }
}
