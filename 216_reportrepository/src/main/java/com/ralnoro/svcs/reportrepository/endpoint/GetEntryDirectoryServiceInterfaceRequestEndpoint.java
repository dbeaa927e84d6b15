/*
 * Resolves an entry inside a directory. The request's directory path URL and entry name are passed
 * to the injected DirectoryServiceInterface. The string it returns is sent back as the
 * entryPathUrl of a wrapped response. The directory service must be injected through the setter
 * before the first call.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetEntryDirectoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetEntryDirectoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetEntryDirectoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint
{
    private DirectoryServiceInterface directoryServiceInterface;

    public void setDirectoryServiceInterface(DirectoryServiceInterface directoryServiceInterface)
    {
        this.directoryServiceInterface = directoryServiceInterface;
    }

    public Object invokeInternal(Object request) throws Exception
    {
        JAXBElement schemaTypeElem = (JAXBElement)request;

        // The element's value must be a GetEntryDirectoryServiceInterfaceRequestType; a
        // JAXBElement that wraps any other type fails this cast.
        GetEntryDirectoryServiceInterfaceRequestType schemaType = (GetEntryDirectoryServiceInterfaceRequestType)schemaTypeElem.getValue();
        String dirPathUrl = schemaType.getDirPathUrl();
        String entryName = schemaType.getEntryName();

        String ret = directoryServiceInterface.getEntry(dirPathUrl, entryName);

        GetEntryDirectoryServiceInterfaceResponseType retArg = new ObjectFactory().createGetEntryDirectoryServiceInterfaceResponseType();
        // The input names a directory plus an entry, but the answer lands in entryPathUrl, not
        // dirPathUrl, so callers must read that field.
        retArg.setEntryPathUrl(ret);

        JAXBElement retArgElem = new ObjectFactory().createGetEntryDirectoryServiceInterfaceResponse(retArg);

        return retArgElem;
    }
}
