/*
 * Answers whether a directory path URL names a directory, using the injected directory service.
 * The request's path is passed as is, and the boolean result goes into a new response element. The
 * setter must be called before the first request, because the field is read without a check.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.IsDirectoryDirectoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.IsDirectoryDirectoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class IsDirectoryDirectoryServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {

    private DirectoryServiceInterface directoryServiceInterface;

    public void setDirectoryServiceInterface(
	    DirectoryServiceInterface directoryServiceInterface) {
	this.directoryServiceInterface = directoryServiceInterface;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invokeInternal(Object obj) throws Exception {
	// Unwrapping assumes the payload is a JAXBElement holding the request type; any other payload
	// throws a ClassCastException.
	JAXBElement<?> schemaTypeElem = (JAXBElement<?>) obj;
	IsDirectoryDirectoryServiceInterfaceRequestType schemaType = (IsDirectoryDirectoryServiceInterfaceRequestType) schemaTypeElem
		.getValue();
	final String dirPathUrl = schemaType.getDirPathUrl();
	final boolean ret = this.directoryServiceInterface
		.isDirectory(dirPathUrl);
	final IsDirectoryDirectoryServiceInterfaceResponseType retArg = new ObjectFactory()
		.createIsDirectoryDirectoryServiceInterfaceResponseType();
	// The service's boolean is copied as is, and false is a normal answer.
	retArg.setIsDirectory(ret);
	final JAXBElement<IsDirectoryDirectoryServiceInterfaceResponseType> retArgElem = new ObjectFactory()
		.createIsDirectoryDirectoryServiceInterfaceResponse(retArg);
	return retArgElem;
    }
}
