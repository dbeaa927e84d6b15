/*
 * Handles a get-directory call. The repository name and directory path URL come from the unwrapped
 * request, and the injected RepositoryServiceInterface is asked for the directory. Its answer goes
 * back as the dirPathUrl of a wrapped response. The injected service is the only state kept
 * between calls.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetDirectoryRepositoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetDirectoryRepositoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetDirectoryRepositoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint
{
    /**
     * This stays null until setRepositoryServiceInterface is called; until then invokeInternal
     * throws NullPointerException at the service call.
     */
    private RepositoryServiceInterface repositoryServiceInterface;

    public void setRepositoryServiceInterface(RepositoryServiceInterface repositoryServiceInterface)
    {
        this.repositoryServiceInterface = repositoryServiceInterface;
    }

    public Object invokeInternal(Object request) throws Exception
    {
        JAXBElement schemaTypeElem = (JAXBElement)request;

        GetDirectoryRepositoryServiceInterfaceRequestType schemaType = (GetDirectoryRepositoryServiceInterfaceRequestType)schemaTypeElem.getValue();
        String reposName = schemaType.getReposName();
        String dirPathUrl = schemaType.getDirPathUrl();

        // Whatever string the service returns, null included, is set unchanged into the response;
        // this method adds no checks of its own.
        String ret = repositoryServiceInterface.getDirectory(reposName, dirPathUrl);

        GetDirectoryRepositoryServiceInterfaceResponseType retArg = new ObjectFactory().createGetDirectoryRepositoryServiceInterfaceResponseType();
        retArg.setDirPathUrl(ret);

        JAXBElement retArgElem = new ObjectFactory().createGetDirectoryRepositoryServiceInterfaceResponse(retArg);

        return retArgElem;
    }
}
