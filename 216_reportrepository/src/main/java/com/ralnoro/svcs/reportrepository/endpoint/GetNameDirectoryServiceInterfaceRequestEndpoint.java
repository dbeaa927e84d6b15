/*
 * Gives the name of a directory. The directory path URL is taken from the unwrapped request and
 * passed to getName on the injected DirectoryServiceInterface. The returned string is placed in a
 * wrapped response. The service must be injected before the first request.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetNameDirectoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetNameDirectoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetNameDirectoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint
{
    private DirectoryServiceInterface directoryServiceInterface;

    public void setDirectoryServiceInterface(DirectoryServiceInterface directoryServiceInterface)
    {
        this.directoryServiceInterface = directoryServiceInterface;
    }

    public Object invokeInternal(Object request) throws Exception
    {
        // The request must be a JAXBElement holding the matching request type, or one of the two
        // casts throws ClassCastException.
        JAXBElement schemaTypeElem = (JAXBElement)request;

        GetNameDirectoryServiceInterfaceRequestType schemaType = (GetNameDirectoryServiceInterfaceRequestType)schemaTypeElem.getValue();
        String dirPathUrl = schemaType.getDirPathUrl();

        String ret = directoryServiceInterface.getName(dirPathUrl);

        GetNameDirectoryServiceInterfaceResponseType retArg = new ObjectFactory().createGetNameDirectoryServiceInterfaceResponseType();
        // Although this asks for a directory's name, the answer goes in entryName, the same field
        // the entry-name endpoint fills.
        retArg.setEntryName(ret);

        JAXBElement retArgElem = new ObjectFactory().createGetNameDirectoryServiceInterfaceResponse(retArg);

        return retArgElem;
    }
}
