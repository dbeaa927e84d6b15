/*
 * Moves a directory, given by its path URL, to the target path URL from the request, using the
 * injected directory service. Nothing is returned to the caller: invokeInternal yields null after
 * the move, and any exception from the service propagates.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.MoveToDirectoryServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class MoveToDirectoryServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {

	private DirectoryServiceInterface directoryServiceInterface;
	
	public void setDirectoryServiceInterface(
			DirectoryServiceInterface directoryServiceInterface) {
		this.directoryServiceInterface = directoryServiceInterface;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object invokeInternal(Object obj) throws Exception {
		JAXBElement<?> schemaTypeElem = (JAXBElement<?>)obj;
		MoveToDirectoryServiceInterfaceRequestType schemaType = (MoveToDirectoryServiceInterfaceRequestType)schemaTypeElem.getValue();
		final String dirPathUrl = schemaType.getDirPathUrl();
		final String moveToDirPathUrl = schemaType.getMoveToDirPathUrl();
		// The source comes first and the target second. Both are strings, so swapping them
		// compiles but moves the directory the wrong way.
		this.directoryServiceInterface.moveTo(dirPathUrl, moveToDirPathUrl);
		return null;
	}
}
