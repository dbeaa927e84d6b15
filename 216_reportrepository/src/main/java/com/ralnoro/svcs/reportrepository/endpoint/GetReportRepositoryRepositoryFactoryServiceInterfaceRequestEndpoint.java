/*
 * Finds the report repository for a path. The path URL from the unwrapped request is passed to
 * getReportRepository on the injected RepositoryFactoryServiceInterface. The returned string is
 * sent back as reposName in a wrapped response. The factory service must be injected before any
 * request.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryFactoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetReportRepositoryRepositoryFactoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint
{
    /**
     * This is null until setRepositoryFactoryServiceInterface is called; invokeInternal uses it
     * without a check.
     */
    private RepositoryFactoryServiceInterface repositoryFactoryServiceInterface;

    public void setRepositoryFactoryServiceInterface(RepositoryFactoryServiceInterface repositoryFactoryServiceInterface)
    {
        this.repositoryFactoryServiceInterface = repositoryFactoryServiceInterface;
    }

    public Object invokeInternal(Object request) throws Exception
    {
        // A non-JAXBElement request throws ClassCastException here.
        JAXBElement schemaTypeElem = (JAXBElement)request;

        GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType schemaType = (GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType)schemaTypeElem.getValue();
        String pathUrl = schemaType.getPathUrl();

        String ret = repositoryFactoryServiceInterface.getReportRepository(pathUrl);

        GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType retArg = new ObjectFactory().createGetReportRepositoryRepositoryFactoryServiceInterfaceResponseType();
        // The direction is the reverse of the repository endpoints: a path URL goes in and a
        // repository name comes out in reposName, the field those endpoints read as input.
        retArg.setReposName(ret);

        JAXBElement retArgElem = new ObjectFactory().createGetReportRepositoryRepositoryFactoryServiceInterfaceResponse(retArg);

        return retArgElem;
    }
}
