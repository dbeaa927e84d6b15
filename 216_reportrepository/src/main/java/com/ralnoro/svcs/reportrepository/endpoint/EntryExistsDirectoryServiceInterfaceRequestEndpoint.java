/*
 * Answers whether a named entry exists in a directory. It unwraps the JAXB request element, passes
 * the directory path and entry name to the injected directory service, and wraps the boolean
 * answer in a new response element. The service must be set through the setter before the first
 * request, because nothing here checks it.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.EntryExistsDirectoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.EntryExistsDirectoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class EntryExistsDirectoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {

    /**
     * Does the actual lookup; left null until the setter runs, in which case the call below throws
     * NullPointerException.
     */
    private DirectoryServiceInterface directoryServiceInterface;

    public void setDirectoryServiceInterface(DirectoryServiceInterface directoryServiceInterface) {
        this.directoryServiceInterface = directoryServiceInterface;
    }

    @SuppressWarnings("unchecked")
    public Object invokeInternal(Object obj) throws Exception {
    	
        JAXBElement<EntryExistsDirectoryServiceInterfaceRequestType> schemaTypeElem =
                (JAXBElement<EntryExistsDirectoryServiceInterfaceRequestType>) obj;
        // The cast above checks only the raw JAXBElement type, so a wrapper holding some other
        // value type fails here with ClassCastException, and a null obj fails here with
        // NullPointerException.
        EntryExistsDirectoryServiceInterfaceRequestType schemaType = schemaTypeElem.getValue();
        
        
       	String dirPathUrl = schemaType.getDirPathUrl();
    	String entryName = schemaType.getEntryName();
        	 

    	// Both strings reach the service as read, with no trimming or null check.
    	boolean ret = directoryServiceInterface.entryExists(dirPathUrl,entryName);
        	
       	//create return argument object.
    	EntryExistsDirectoryServiceInterfaceResponseType retArg = new ObjectFactory().createEntryExistsDirectoryServiceInterfaceResponseType();
    	retArg.setEntryExists(ret);

      
    	//create return element object.
    	JAXBElement<EntryExistsDirectoryServiceInterfaceResponseType> retArgElem = new ObjectFactory().createEntryExistsDirectoryServiceInterfaceResponse(retArg);
    	
    	return retArgElem;
    }
}
