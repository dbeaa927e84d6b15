/*
 * Unwraps a delete-directory request and forwards its directory path to the injected directory
 * service's delete, then returns null.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.DeleteDirectoryServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class DeleteDirectoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private DirectoryServiceInterface directoryServiceInterface;

	public void setDirectoryServiceInterface(
			DirectoryServiceInterface directoryServiceInterface) {
		this.directoryServiceInterface = directoryServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		// The payload must be a JAXBElement around the delete-directory request type, otherwise a
		// ClassCastException is thrown.
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		DeleteDirectoryServiceInterfaceRequestType schemaType = (DeleteDirectoryServiceInterfaceRequestType) schemaTypeElem.getValue();
		String dirPathUrl = schemaType.getDirPathUrl();
		// Calls delete, not deleteWithNoFilter, which is a separate directory service method
		// served by its own endpoint.
		directoryServiceInterface.delete( dirPathUrl);
		return null;
		
	}
}
