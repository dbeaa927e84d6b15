/*
 * Gives the name of an entry. The entry path URL is taken from the unwrapped request and passed to
 * getName on the injected EntryServiceInterface. The returned string goes back as entryName in a
 * wrapped response.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetNameEntryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetNameEntryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetNameEntryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint
{
    /**
     * This is null until setEntryServiceInterface runs, and invokeInternal dereferences it without
     * a check.
     */
    private EntryServiceInterface entryServiceInterface;

    public void setEntryServiceInterface(EntryServiceInterface entryServiceInterface)
    {
        this.entryServiceInterface = entryServiceInterface;
    }

    public Object invokeInternal(Object request) throws Exception
    {
        // A request that is not a JAXBElement makes this cast throw ClassCastException.
        JAXBElement schemaTypeElem = (JAXBElement)request;

        GetNameEntryServiceInterfaceRequestType schemaType = (GetNameEntryServiceInterfaceRequestType)schemaTypeElem.getValue();
        String entryPathUrl = schemaType.getEntryPathUrl();

        String ret = entryServiceInterface.getName(entryPathUrl);

        GetNameEntryServiceInterfaceResponseType retArg = new ObjectFactory().createGetNameEntryServiceInterfaceResponseType();
        // The service's string is set unchanged; a null result reaches the response as null.
        retArg.setEntryName(ret);

        JAXBElement retArgElem = new ObjectFactory().createGetNameEntryServiceInterfaceResponse(retArg);

        return retArgElem;
    }
}
