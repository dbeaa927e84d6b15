/*
 * Renames content inside a project: the request supplies the project path URL, the project name
 * and a new name, which are passed in that order to the injected project content service. The
 * method returns no response value.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.ProjectContentServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RenameToProjectContentServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class RenameToProjectContentServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {
    /**
     * Must be injected before use, or the rename call throws a NullPointerException.
     */
    private ProjectContentServiceInterface projectContentServiceInterface;

    public void setProjectContentServiceInterface(
            ProjectContentServiceInterface projectContentServiceInterface) {

        this.projectContentServiceInterface = projectContentServiceInterface;
    }

    public Object invokeInternal(Object payload) throws Exception {

        // Unchecked cast; the wrong payload type fails with ClassCastException.
        JAXBElement<RenameToProjectContentServiceInterfaceRequestType> schemaTypeElem = (JAXBElement<RenameToProjectContentServiceInterfaceRequestType>) payload;
        RenameToProjectContentServiceInterfaceRequestType schemaType = schemaTypeElem
                .getValue();

        String projectPathUrl = schemaType.getProjectPathUrl();
        String projectName = schemaType.getProjectName();
        String newName = schemaType.getNewName();

        // Argument order is path, current project name, then new name; swapping them would rename
        // the wrong thing.
        projectContentServiceInterface.renameTo(projectPathUrl, projectName,
                newName);

        // Null is returned because the rename yields no value to report.
        return null;
    }
}
