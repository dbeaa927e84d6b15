/*
 * Renames a directory: the payload's JAXB value gives a directory path URL and a new name, the
 * injected directory service does the rename, and the string it returns goes back to the caller
 * inside a response element. The setter must run before any request is handled.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;
import com.ralnoro.svcs.reportrepository.client.domain.RenameToDirectoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.RenameToDirectoryServiceInterfaceResponseType;

import javax.xml.bind.JAXBElement;

public class RenameToDirectoryServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {
    /**
     * Delegate that does the rename; it stays null until the setter is called, so a request before
     * that fails with a NullPointerException.
     */
    private DirectoryServiceInterface directoryServiceInterface;

    public void setDirectoryServiceInterface(
            DirectoryServiceInterface directoryServiceInterface) {

        this.directoryServiceInterface = directoryServiceInterface;
    }

    public Object invokeInternal(Object payload) throws Exception {

        // Unchecked cast, so a payload of any other type fails here with a ClassCastException.
        JAXBElement<RenameToDirectoryServiceInterfaceRequestType> schemaTypeElem = (JAXBElement<RenameToDirectoryServiceInterfaceRequestType>) payload;
        RenameToDirectoryServiceInterfaceRequestType schemaType = schemaTypeElem
                .getValue();

        String dirPathUrl = schemaType.getDirPathUrl();
        String newName = schemaType.getNewName();

        // The returned string is copied unchanged into the response's path URL, whatever the
        // service puts in it.
        String ret = directoryServiceInterface.renameTo(dirPathUrl, newName);

        RenameToDirectoryServiceInterfaceResponseType retArg = new ObjectFactory()
                .createRenameToDirectoryServiceInterfaceResponseType();
        retArg.setDirPathUrl(ret);

        // The response type is wrapped in its own element before return, as the request arrived
        // wrapped.
        JAXBElement<RenameToDirectoryServiceInterfaceResponseType> retArgElem = new ObjectFactory()
                .createRenameToDirectoryServiceInterfaceResponse(retArg);

        return retArgElem;
    }
}
