/*
 * Finds the parent of an entry. The entry path URL from the unwrapped request goes to
 * getParentEntry on the injected EntryServiceInterface. The returned string is sent back as the
 * dirPathUrl of a wrapped response. The entry service must be injected first.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetParentEntryEntryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetParentEntryEntryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetParentEntryEntryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint
{
    private EntryServiceInterface entryServiceInterface;

    public void setEntryServiceInterface(EntryServiceInterface entryServiceInterface)
    {
        this.entryServiceInterface = entryServiceInterface;
    }

    public Object invokeInternal(Object request) throws Exception
    {
        // A null or non-JAXBElement request fails here or on the next line, before the service is
        // called.
        JAXBElement schemaTypeElem = (JAXBElement)request;

        GetParentEntryEntryServiceInterfaceRequestType schemaType = (GetParentEntryEntryServiceInterfaceRequestType)schemaTypeElem.getValue();
        String entryPathUrl = schemaType.getEntryPathUrl();

        String ret = entryServiceInterface.getParentEntry(entryPathUrl);

        GetParentEntryEntryServiceInterfaceResponseType retArg = new ObjectFactory().createGetParentEntryEntryServiceInterfaceResponseType();
        // The parent comes back in dirPathUrl, the same field that the directory endpoints here
        // take as input, so a caller can pass it straight on.
        retArg.setDirPathUrl(ret);

        JAXBElement retArgElem = new ObjectFactory().createGetParentEntryEntryServiceInterfaceResponse(retArg);

        return retArgElem;
    }
}
