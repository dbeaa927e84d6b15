/*
 * Unwraps a delete-project-content request and passes the project path and project name to the
 * injected project content service's delete, then returns null.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.ProjectContentServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.DeleteProjectContentServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class DeleteProjectContentServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private ProjectContentServiceInterface projectContentServiceInterface;

	public void setProjectContentServiceInterface(
			ProjectContentServiceInterface projectContentServiceInterface) {
		this.projectContentServiceInterface = projectContentServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		// Any payload other than a JAXBElement around this request type fails the casts with
		// ClassCastException.
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		DeleteProjectContentServiceInterfaceRequestType schemaType = (DeleteProjectContentServiceInterfaceRequestType) schemaTypeElem.getValue();
		String projectPathUrl = schemaType.getProjectPathUrl();
		String projectName = schemaType.getProjectName();
		// The path comes first and the name second; both are plain strings, so swapping them would
		// not be caught at compile time.
		projectContentServiceInterface.delete( projectPathUrl, projectName);
		return null;
		
	}
}
