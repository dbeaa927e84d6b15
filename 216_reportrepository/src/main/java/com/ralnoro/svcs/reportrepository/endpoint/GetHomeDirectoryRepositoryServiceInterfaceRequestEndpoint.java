/*
 * Returns a repository's home directory. Only the repository name is read from the unwrapped
 * request and passed to getHomeDirectory on the injected RepositoryServiceInterface. The answer is
 * wrapped in a response element. The service field must be set through its setter before any call.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetHomeDirectoryRepositoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetHomeDirectoryRepositoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetHomeDirectoryRepositoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint
{
    private RepositoryServiceInterface repositoryServiceInterface;

    public void setRepositoryServiceInterface(RepositoryServiceInterface repositoryServiceInterface)
    {
        this.repositoryServiceInterface = repositoryServiceInterface;
    }

    public Object invokeInternal(Object request) throws Exception
    {
        // Casting assumes the request is already unmarshalled into a JAXBElement; a null request
        // fails on getValue with NullPointerException.
        JAXBElement schemaTypeElem = (JAXBElement)request;

        GetHomeDirectoryRepositoryServiceInterfaceRequestType schemaType = (GetHomeDirectoryRepositoryServiceInterfaceRequestType)schemaTypeElem.getValue();
        // Finding the home directory needs only the repository name; no directory path is read
        // from the request.
        String reposName = schemaType.getReposName();

        String ret = repositoryServiceInterface.getHomeDirectory(reposName);

        GetHomeDirectoryRepositoryServiceInterfaceResponseType retArg = new ObjectFactory().createGetHomeDirectoryRepositoryServiceInterfaceResponseType();
        // The result goes into homeDirectory, while the other directory lookups here answer in
        // dirPathUrl.
        retArg.setHomeDirectory(ret);

        JAXBElement retArgElem = new ObjectFactory().createGetHomeDirectoryRepositoryServiceInterfaceResponse(retArg);

        return retArgElem;
    }
}
