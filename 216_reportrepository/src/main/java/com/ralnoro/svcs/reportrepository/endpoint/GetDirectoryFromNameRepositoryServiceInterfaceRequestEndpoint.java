/*
 * Answers a directory-from-name call. invokeInternal unwraps the request element and reads its
 * repository name and directory name. It passes both to the injected RepositoryServiceInterface
 * and returns the resulting string as the dirPathUrl of a new wrapped response. The setter must
 * run before any request arrives, because the field is used without a null check.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetDirectoryFromNameRepositoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetDirectoryFromNameRepositoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetDirectoryFromNameRepositoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint
{
    private RepositoryServiceInterface repositoryServiceInterface;

    public void setRepositoryServiceInterface(RepositoryServiceInterface repositoryServiceInterface)
    {
        this.repositoryServiceInterface = repositoryServiceInterface;
    }

    public Object invokeInternal(Object request) throws Exception
    {
        // The request must already be a JAXBElement, or this cast throws ClassCastException; a
        // null request passes the cast and then fails on getValue.
        JAXBElement schemaTypeElem = (JAXBElement)request;

        GetDirectoryFromNameRepositoryServiceInterfaceRequestType schemaType = (GetDirectoryFromNameRepositoryServiceInterfaceRequestType)schemaTypeElem.getValue();
        String reposName = schemaType.getReposName();
        String dirName = schemaType.getDirName();

        String ret = repositoryServiceInterface.getDirectoryFromName(reposName, dirName);

        GetDirectoryFromNameRepositoryServiceInterfaceResponseType retArg = new ObjectFactory().createGetDirectoryFromNameRepositoryServiceInterfaceResponseType();
        retArg.setDirPathUrl(ret);

        // The response type is wrapped in its JAXBElement, which carries the element name
        // alongside the value.
        JAXBElement retArgElem = new ObjectFactory().createGetDirectoryFromNameRepositoryServiceInterfaceResponse(retArg);

        return retArgElem;
    }
}
