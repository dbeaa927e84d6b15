/*
 * Renames a repository entry: the entry path URL and new name are read from the unwrapped request,
 * handed to the injected entry service, and its returned string is sent back wrapped in a response
 * element. The service has to be set before the first request.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;
import com.ralnoro.svcs.reportrepository.client.domain.RenameToEntryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.RenameToEntryServiceInterfaceResponseType;

import javax.xml.bind.JAXBElement;

public class RenameToEntryServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {
    /**
     * Null until the setter runs; any call before then ends in a NullPointerException.
     */
    private EntryServiceInterface entryServiceInterface;

    public void setEntryServiceInterface(
            EntryServiceInterface entryServiceInterface) {

        this.entryServiceInterface = entryServiceInterface;
    }

    public Object invokeInternal(Object payload) throws Exception {

        // Unchecked cast: a payload of another type throws ClassCastException here.
        JAXBElement<RenameToEntryServiceInterfaceRequestType> schemaTypeElem = (JAXBElement<RenameToEntryServiceInterfaceRequestType>) payload;
        RenameToEntryServiceInterfaceRequestType schemaType = schemaTypeElem
                .getValue();

        String entryPathUrl = schemaType.getEntryPathUrl();
        String newName = schemaType.getNewName();

        // Whatever string the service returns, including null, becomes the response's entry path
        // URL.
        String ret = entryServiceInterface.renameTo(entryPathUrl, newName);

        RenameToEntryServiceInterfaceResponseType retArg = new ObjectFactory()
                .createRenameToEntryServiceInterfaceResponseType();
        retArg.setEntryPathUrl(ret);

        // The value is wrapped again so the result has the same element shape as the request it
        // answers.
        JAXBElement<RenameToEntryServiceInterfaceResponseType> retArgElem = new ObjectFactory()
                .createRenameToEntryServiceInterfaceResponse(retArg);

        return retArgElem;
    }
}
