/*
 * Fetches a project's content. invokeInternal reads the project path URL and project name from the
 * unwrapped request. It asks the injected ProjectContentServiceInterface for the content and
 * returns the resulting byte array in a wrapped response. The service must be set through the
 * setter before the first call.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.ProjectContentServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetProjectContentServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetProjectContentServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetProjectContentServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint
{
    private ProjectContentServiceInterface projectContentServiceInterface;

    public void setProjectContentServiceInterface(ProjectContentServiceInterface projectContentServiceInterface)
    {
        this.projectContentServiceInterface = projectContentServiceInterface;
    }

    public Object invokeInternal(Object request) throws Exception
    {
        // The request must be a JAXBElement whose value is the project-content request type, or a
        // cast throws ClassCastException.
        JAXBElement schemaTypeElem = (JAXBElement)request;

        GetProjectContentServiceInterfaceRequestType schemaType = (GetProjectContentServiceInterfaceRequestType)schemaTypeElem.getValue();
        String projectPathUrl = schemaType.getProjectPathUrl();
        String projectName = schemaType.getProjectName();

        // This is the only endpoint here whose result is a byte array rather than a string; the
        // array goes to setContent as returned.
        byte[] ret = projectContentServiceInterface.get(projectPathUrl, projectName);

        GetProjectContentServiceInterfaceResponseType retArg = new ObjectFactory().createGetProjectContentServiceInterfaceResponseType();
        retArg.setContent(ret);

        JAXBElement retArgElem = new ObjectFactory().createGetProjectContentServiceInterfaceResponse(retArg);

        return retArgElem;
    }
}
