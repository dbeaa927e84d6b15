/*
 * Answers a repository-name call. The repository name from the unwrapped request is passed to
 * getName on the injected RepositoryServiceInterface. The result is returned as the repositoryName
 * of a wrapped response. The setter must have supplied the service before any request.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetNameRepositoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetNameRepositoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetNameRepositoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint
{
    private RepositoryServiceInterface repositoryServiceInterface;

    public void setRepositoryServiceInterface(RepositoryServiceInterface repositoryServiceInterface)
    {
        this.repositoryServiceInterface = repositoryServiceInterface;
    }

    public Object invokeInternal(Object request) throws Exception
    {
        // The request is assumed to be a JAXBElement; anything else throws ClassCastException
        // here.
        JAXBElement schemaTypeElem = (JAXBElement)request;

        GetNameRepositoryServiceInterfaceRequestType schemaType = (GetNameRepositoryServiceInterfaceRequestType)schemaTypeElem.getValue();
        String reposName = schemaType.getReposName();

        // A repository name goes in and a name comes back; the endpoint passes the result through
        // without comparing it to the input.
        String ret = repositoryServiceInterface.getName(reposName);

        GetNameRepositoryServiceInterfaceResponseType retArg = new ObjectFactory().createGetNameRepositoryServiceInterfaceResponseType();
        // The output field is repositoryName, while the input field is reposName.
        retArg.setRepositoryName(ret);

        JAXBElement retArgElem = new ObjectFactory().createGetNameRepositoryServiceInterfaceResponse(retArg);

        return retArgElem;
    }
}
