/*
 * Lists all attributes of an entry. The only input is the entry path from the JAXB request; the
 * injected entry service returns a list, whose elements are copied into a new attributes element.
 * The setter must run before the first request.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.AttributesType;
import com.ralnoro.svcs.reportrepository.client.domain.GetAttributesEntryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import java.util.List;

import javax.xml.bind.JAXBElement;

public class GetAttributesEntryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {

    /**
     * Null until injected, which would make the getAttributes call throw NullPointerException.
     */
    private EntryServiceInterface entryServiceInterface;

    public void setEntryServiceInterface(EntryServiceInterface entryServiceInterface) {
        this.entryServiceInterface = entryServiceInterface;
    }

    @SuppressWarnings("unchecked")
    public Object invokeInternal(Object obj) throws Exception {
    	
        JAXBElement<GetAttributesEntryServiceInterfaceRequestType> schemaTypeElem =
                (JAXBElement<GetAttributesEntryServiceInterfaceRequestType>) obj;
        // Fails with ClassCastException here, not at the unchecked cast above, if the value type
        // differs.
        GetAttributesEntryServiceInterfaceRequestType schemaType = schemaTypeElem.getValue();
        
        
       	String entryPathUrl = schemaType.getEntryPathUrl();
        	 

    	// Raw List: element types are not checked when compiling.
    	List ret = entryServiceInterface.getAttributes(entryPathUrl);
        	
       	//create return argument object.
    	AttributesType retArg = new ObjectFactory().createAttributesType();
    	// Copies the elements in, and throws NullPointerException if the service returned null.
    	retArg.getAttributeEntry().addAll(ret);

      
    	//create return element object.
    	JAXBElement<AttributesType> retArgElem = new ObjectFactory().createAttributes(retArg);
    	
    	return retArgElem;
    }
}
