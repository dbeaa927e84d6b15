/*
 * Returns the raw content bytes of an entry. The entry path is the only input; it is read from the
 * JAXB request and passed to the injected entry service. The resulting array is set on a new
 * response and returned inside a JAXB element.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetContentEntryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetContentEntryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetContentEntryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {

    /**
     * Must be set before the first request, or getContent throws NullPointerException.
     */
    private EntryServiceInterface entryServiceInterface;

    public void setEntryServiceInterface(EntryServiceInterface entryServiceInterface) {
        this.entryServiceInterface = entryServiceInterface;
    }

    @SuppressWarnings("unchecked")
    public Object invokeInternal(Object obj) throws Exception {
    	
        JAXBElement<GetContentEntryServiceInterfaceRequestType> schemaTypeElem =
                (JAXBElement<GetContentEntryServiceInterfaceRequestType>) obj;
        // A null obj or a mismatched value type fails here, since the cast above is unchecked.
        GetContentEntryServiceInterfaceRequestType schemaType = schemaTypeElem.getValue();
        
        
       	String entryPathUrl = schemaType.getEntryPathUrl();
        	 

    	// The whole content arrives as a single array in memory.
    	byte[] ret = entryServiceInterface.getContent(entryPathUrl);
        	
       	//create return argument object.
    	GetContentEntryServiceInterfaceResponseType retArg = new ObjectFactory().createGetContentEntryServiceInterfaceResponseType();
    	// Goes in unchanged, whether empty or null.
    	retArg.setContent(ret);

      
    	//create return element object.
    	JAXBElement<GetContentEntryServiceInterfaceResponseType> retArgElem = new ObjectFactory().createGetContentEntryServiceInterfaceResponse(retArg);
    	
    	return retArgElem;
    }
}
