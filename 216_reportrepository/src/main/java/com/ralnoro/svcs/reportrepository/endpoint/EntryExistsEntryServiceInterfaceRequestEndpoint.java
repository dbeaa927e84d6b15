/*
 * Answers whether a named entry exists under an entry path. It takes the path and name out of the
 * JAXB request, asks the injected entry service, and returns the boolean inside a freshly built
 * response element. The setter has to be called before any request is handled.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.EntryExistsEntryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.EntryExistsEntryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class EntryExistsEntryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {

    /**
     * Stays null until the setter runs; a request arriving before that throws NullPointerException
     * at the service call.
     */
    private EntryServiceInterface entryServiceInterface;

    public void setEntryServiceInterface(EntryServiceInterface entryServiceInterface) {
        this.entryServiceInterface = entryServiceInterface;
    }

    @SuppressWarnings("unchecked")
    public Object invokeInternal(Object obj) throws Exception {
    	
        JAXBElement<EntryExistsEntryServiceInterfaceRequestType> schemaTypeElem =
                (JAXBElement<EntryExistsEntryServiceInterfaceRequestType>) obj;
        // A wrapper around the wrong value type gets past the unchecked cast and only fails here,
        // with ClassCastException.
        EntryExistsEntryServiceInterfaceRequestType schemaType = schemaTypeElem.getValue();
        
        
       	String entryPathUrl = schemaType.getEntryPathUrl();
    	String entryName = schemaType.getEntryName();
        	 

    	// The path comes first and the name second; swapping the order would compile, since both
    	// are strings.
    	boolean ret = entryServiceInterface.entryExists(entryPathUrl,entryName);
        	
       	//create return argument object.
    	EntryExistsEntryServiceInterfaceResponseType retArg = new ObjectFactory().createEntryExistsEntryServiceInterfaceResponseType();
    	retArg.setEntryExists(ret);

      
    	//create return element object.
    	JAXBElement<EntryExistsEntryServiceInterfaceResponseType> retArgElem = new ObjectFactory().createEntryExistsEntryServiceInterfaceResponse(retArg);
    	
    	return retArgElem;
    }
}
