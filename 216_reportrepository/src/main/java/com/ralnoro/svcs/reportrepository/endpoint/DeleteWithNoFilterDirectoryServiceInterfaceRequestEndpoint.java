/*
 * Unwraps a delete-with-no-filter request and forwards its directory path to the injected
 * directory service's deleteWithNoFilter, then returns null.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.DeleteWithNoFilterDirectoryServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class DeleteWithNoFilterDirectoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private DirectoryServiceInterface directoryServiceInterface;

	public void setDirectoryServiceInterface(
			DirectoryServiceInterface directoryServiceInterface) {
		this.directoryServiceInterface = directoryServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		// Expects a JAXBElement wrapping this request type; any other payload throws
		// ClassCastException.
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		DeleteWithNoFilterDirectoryServiceInterfaceRequestType schemaType = (DeleteWithNoFilterDirectoryServiceInterfaceRequestType) schemaTypeElem.getValue();
		String dirPathUrl = schemaType.getDirPathUrl();
		// Calls deleteWithNoFilter rather than delete on the same interface; the request carries
		// only the directory path.
		directoryServiceInterface.deleteWithNoFilter( dirPathUrl);
		return null;
		
	}
}
