/*
 * Reads one named attribute of an entry. The entry path and attribute name come from the JAXB
 * request and go to the injected entry service. The returned object is placed unchanged in the
 * response's attribute value and returned inside a new JAXB element.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetAttributeEntryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetAttributeEntryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetAttributeEntryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {

    /**
     * Must be injected first; if it is null, the getAttribute call throws NullPointerException.
     */
    private EntryServiceInterface entryServiceInterface;

    public void setEntryServiceInterface(EntryServiceInterface entryServiceInterface) {
        this.entryServiceInterface = entryServiceInterface;
    }

    @SuppressWarnings("unchecked")
    public Object invokeInternal(Object obj) throws Exception {
    	
        JAXBElement<GetAttributeEntryServiceInterfaceRequestType> schemaTypeElem =
                (JAXBElement<GetAttributeEntryServiceInterfaceRequestType>) obj;
        // A null obj, or a wrapper of the wrong value type, fails here with NullPointerException
        // or ClassCastException.
        GetAttributeEntryServiceInterfaceRequestType schemaType = schemaTypeElem.getValue();
        
        
       	String entryPathUrl = schemaType.getEntryPathUrl();
    	String attrName = schemaType.getAttrName();
        	 

    	// Any runtime type may come back, since the result is typed only as Object.
    	Object ret = entryServiceInterface.getAttribute(entryPathUrl,attrName);
        	
       	//create return argument object.
    	GetAttributeEntryServiceInterfaceResponseType retArg = new ObjectFactory().createGetAttributeEntryServiceInterfaceResponseType();
    	retArg.setAttrValue(ret);

      
    	//create return element object.
    	JAXBElement<GetAttributeEntryServiceInterfaceResponseType> retArgElem = new ObjectFactory().createGetAttributeEntryServiceInterfaceResponse(retArg);
    	
    	return retArgElem;
    }
}
