/*
 * Unwraps a create-directory request and asks the injected directory service to create dirName
 * under dirPathUrl. It then wraps the string the service returns as the dirPathUrl of a response
 * element. Unlike the endpoints that return null, this one hands back a JAXBElement.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.CreateDirectoryDirectoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.CreateDirectoryDirectoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class CreateDirectoryDirectoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private DirectoryServiceInterface directoryServiceInterface;

	public void setDirectoryServiceInterface(
			DirectoryServiceInterface directoryServiceInterface) {
		this.directoryServiceInterface = directoryServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		CreateDirectoryDirectoryServiceInterfaceRequestType schemaType = (CreateDirectoryDirectoryServiceInterfaceRequestType) schemaTypeElem.getValue();
		String dirPathUrl = schemaType.getDirPathUrl();
		String dirName = schemaType.getDirName();
		// The service's returned string is the only data sent back; the request's fields are not
		// copied into the response.
		String ret = directoryServiceInterface.createDirectory( dirPathUrl, dirName);
		CreateDirectoryDirectoryServiceInterfaceResponseType retArg = new ObjectFactory().createCreateDirectoryDirectoryServiceInterfaceResponseType();
		retArg.setDirPathUrl(ret);
		// The factory's element method wraps the response type so that it carries its element name
		// when marshalled.
		JAXBElement retArgElem = new ObjectFactory().createCreateDirectoryDirectoryServiceInterfaceResponse(retArg);
		return retArgElem;
		
	}
}
