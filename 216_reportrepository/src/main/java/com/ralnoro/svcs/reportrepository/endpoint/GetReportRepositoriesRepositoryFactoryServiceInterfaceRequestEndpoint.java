/*
 * Lists the report repositories. invokeInternal ignores the request. It asks the injected
 * RepositoryFactoryServiceInterface for its repositories and copies them into the reposName list
 * of a new ReposNameListType, returned as a ReposNameList element.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryFactoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;
import com.ralnoro.svcs.reportrepository.client.domain.ReposNameListType;

import java.util.List;

import javax.xml.bind.JAXBElement;

public class GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint
{
    private RepositoryFactoryServiceInterface repositoryFactoryServiceInterface;

    public void setRepositoryFactoryServiceInterface(RepositoryFactoryServiceInterface repositoryFactoryServiceInterface)
    {
        this.repositoryFactoryServiceInterface = repositoryFactoryServiceInterface;
    }

    /**
     * The request argument is never read, so any payload, including null, leads to the same call.
     */
    public Object invokeInternal(Object request) throws Exception
    {
        List ret = repositoryFactoryServiceInterface.getReportRepositories();

        ReposNameListType retArg = new ObjectFactory().createReposNameListType();
        // The raw List is appended to the list the response already holds; a null result makes
        // addAll throw NullPointerException, and an empty result adds no names.
        retArg.getReposName().addAll(ret);

        JAXBElement retArgElem = new ObjectFactory().createReposNameList(retArg);

        return retArgElem;
    }
}
