/*
 * Looks up an entry through the repository service. invokeInternal reads the repository name and
 * entry path URL from the unwrapped request. It hands both to the injected
 * RepositoryServiceInterface and returns the result as the entryPathUrl of a wrapped response.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetEntryRepositoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetEntryRepositoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetEntryRepositoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint
{
    private RepositoryServiceInterface repositoryServiceInterface;

    public void setRepositoryServiceInterface(RepositoryServiceInterface repositoryServiceInterface)
    {
        this.repositoryServiceInterface = repositoryServiceInterface;
    }

    public Object invokeInternal(Object request) throws Exception
    {
        // A non-JAXBElement request throws ClassCastException here, before the service is touched.
        JAXBElement schemaTypeElem = (JAXBElement)request;

        GetEntryRepositoryServiceInterfaceRequestType schemaType = (GetEntryRepositoryServiceInterfaceRequestType)schemaTypeElem.getValue();
        String reposName = schemaType.getReposName();
        // The directory-service variant takes a directory URL and an entry name; here the entry is
        // given directly by its path URL, together with the repository that holds it.
        String entryPathUrl = schemaType.getEntryPathUrl();

        String ret = repositoryServiceInterface.getEntry(reposName, entryPathUrl);

        GetEntryRepositoryServiceInterfaceResponseType retArg = new ObjectFactory().createGetEntryRepositoryServiceInterfaceResponseType();
        // The response reuses the field name entryPathUrl, so the output has the same form as the
        // input path.
        retArg.setEntryPathUrl(ret);

        JAXBElement retArgElem = new ObjectFactory().createGetEntryRepositoryServiceInterfaceResponse(retArg);

        return retArgElem;
    }
}
