/*
 * Unwraps a create-entry request and passes the directory path and entry name to the injected
 * directory service's createEntry. It returns the resulting string as the entryPathUrl of a
 * create-entry response element.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.CreateEntryDirectoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.CreateEntryDirectoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class CreateEntryDirectoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private DirectoryServiceInterface directoryServiceInterface;

	public void setDirectoryServiceInterface(
			DirectoryServiceInterface directoryServiceInterface) {
		this.directoryServiceInterface = directoryServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		CreateEntryDirectoryServiceInterfaceRequestType schemaType = (CreateEntryDirectoryServiceInterfaceRequestType) schemaTypeElem.getValue();
		String dirPathUrl = schemaType.getDirPathUrl();
		String entryName = schemaType.getEntryName();
		// Example: with dirPathUrl "a/b" and entryName "c", the caller sees as entryPathUrl
		// whatever string createEntry returns for that pair. A null return is set unchanged.
		String ret = directoryServiceInterface.createEntry( dirPathUrl, entryName);
		CreateEntryDirectoryServiceInterfaceResponseType retArg = new ObjectFactory().createCreateEntryDirectoryServiceInterfaceResponseType();
		retArg.setEntryPathUrl(ret);
		// It is returned as a JAXBElement so that it carries its element name when marshalled.
		JAXBElement retArgElem = new ObjectFactory().createCreateEntryDirectoryServiceInterfaceResponse(retArg);
		return retArgElem;
		
	}
}
