/*
 * Gives a repository's id. The repository name from the unwrapped request is passed to
 * getRepositoryId on the injected RepositoryServiceInterface. The result is returned as the
 * repositoryId of a wrapped response. The setter must have provided the service before any
 * request.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetRepositoryIdRepositoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetRepositoryIdRepositoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetRepositoryIdRepositoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint
{
    private RepositoryServiceInterface repositoryServiceInterface;

    public void setRepositoryServiceInterface(RepositoryServiceInterface repositoryServiceInterface)
    {
        this.repositoryServiceInterface = repositoryServiceInterface;
    }

    public Object invokeInternal(Object request) throws Exception
    {
        // The request is assumed to be an unmarshalled JAXBElement; anything else throws
        // ClassCastException, and null fails on getValue.
        JAXBElement schemaTypeElem = (JAXBElement)request;

        GetRepositoryIdRepositoryServiceInterfaceRequestType schemaType = (GetRepositoryIdRepositoryServiceInterfaceRequestType)schemaTypeElem.getValue();
        String reposName = schemaType.getReposName();

        // Only the repository name is sent; the id comes entirely from the service.
        String ret = repositoryServiceInterface.getRepositoryId(reposName);

        GetRepositoryIdRepositoryServiceInterfaceResponseType retArg = new ObjectFactory().createGetRepositoryIdRepositoryServiceInterfaceResponseType();
        // The id is placed unchanged into repositoryId, so a null from the service reaches the
        // response as null.
        retArg.setRepositoryId(ret);

        JAXBElement retArgElem = new ObjectFactory().createGetRepositoryIdRepositoryServiceInterfaceResponse(retArg);

        return retArgElem;
    }
}
