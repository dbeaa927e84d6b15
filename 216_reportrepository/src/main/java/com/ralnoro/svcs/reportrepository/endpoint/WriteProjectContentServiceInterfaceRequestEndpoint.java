/*
 * Writes bytes into a project: the project path URL, project name and content from the request are
 * passed to the injected project content service. Nothing is returned to the caller.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.ProjectContentServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.WriteProjectContentServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class WriteProjectContentServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {
    /**
     * Must be injected before use, or write throws a NullPointerException.
     */
    private ProjectContentServiceInterface projectContentServiceInterface;

    public void setProjectContentServiceInterface(
            ProjectContentServiceInterface projectContentServiceInterface) {

        this.projectContentServiceInterface = projectContentServiceInterface;
    }

    public Object invokeInternal(Object payload) throws Exception {

        // Unchecked cast; a payload of another type fails with ClassCastException.
        JAXBElement<WriteProjectContentServiceInterfaceRequestType> schemaTypeElem = (JAXBElement<WriteProjectContentServiceInterfaceRequestType>) payload;
        WriteProjectContentServiceInterfaceRequestType schemaType = schemaTypeElem
                .getValue();

        String projectPathUrl = schemaType.getProjectPathUrl();
        String projectName = schemaType.getProjectName();
        // The byte array is forwarded unchanged; this class neither checks nor copies it.
        byte[] content = schemaType.getContent();

        // Argument order is path, project name, then content, matching the order used for the
        // project rename.
        projectContentServiceInterface.write(projectPathUrl, projectName,
                content);

        // Null because a write yields no result to report.
        return null;
    }
}
