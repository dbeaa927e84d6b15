/*
 * Resolves a named directory under a directory path. The path and name come from the JAXB request
 * and go to the injected directory service. The string it returns is placed in the response's dir
 * path field and returned inside a new JAXB element.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetDirectoryDirectoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetDirectoryDirectoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetDirectoryDirectoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {

    /**
     * Null until the setter runs, which makes getDirectory throw NullPointerException.
     */
    private DirectoryServiceInterface directoryServiceInterface;

    public void setDirectoryServiceInterface(DirectoryServiceInterface directoryServiceInterface) {
        this.directoryServiceInterface = directoryServiceInterface;
    }

    @SuppressWarnings("unchecked")
    public Object invokeInternal(Object obj) throws Exception {
    	
        JAXBElement<GetDirectoryDirectoryServiceInterfaceRequestType> schemaTypeElem =
                (JAXBElement<GetDirectoryDirectoryServiceInterfaceRequestType>) obj;
        // The cast above checks only JAXBElement, so a wrong value type throws ClassCastException
        // here.
        GetDirectoryDirectoryServiceInterfaceRequestType schemaType = schemaTypeElem.getValue();
        
        
       	String dirPathUrl = schemaType.getDirPathUrl();
    	String dirName = schemaType.getDirName();
        	 

    	// Parent path first, then name; both are strings, so swapping them would still compile.
    	String ret = directoryServiceInterface.getDirectory(dirPathUrl,dirName);
        	
       	//create return argument object.
    	GetDirectoryDirectoryServiceInterfaceResponseType retArg = new ObjectFactory().createGetDirectoryDirectoryServiceInterfaceResponseType();
    	// The result goes into the response's dir path field, the same field name the request uses
    	// for its input path.
    	retArg.setDirPathUrl(ret);

      
    	//create return element object.
    	JAXBElement<GetDirectoryDirectoryServiceInterfaceResponseType> retArgElem = new ObjectFactory().createGetDirectoryDirectoryServiceInterfaceResponse(retArg);
    	
    	return retArgElem;
    }
}
