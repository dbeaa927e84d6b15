/*
 * Lists all attributes of a cache item. It reads the entry path, cache name and item name from the
 * JAXB request, fetches the list from the injected cache item service, and copies it into a new
 * attributes element. The service must be set before use.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.AttributesType;
import com.ralnoro.svcs.reportrepository.client.domain.GetAttributesCacheItemServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * Unlike single-value endpoints, the response is the shared attributes type, not an
 * operation-specific response type.
 */
public class GetAttributesCacheItemServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {

    private CacheItemServiceInterface cacheItemServiceInterface;

    public void setCacheItemServiceInterface(CacheItemServiceInterface cacheItemServiceInterface) {
        this.cacheItemServiceInterface = cacheItemServiceInterface;
    }

    @SuppressWarnings("unchecked")
    public Object invokeInternal(Object obj) throws Exception {
    	
        JAXBElement<GetAttributesCacheItemServiceInterfaceRequestType> schemaTypeElem =
                (JAXBElement<GetAttributesCacheItemServiceInterfaceRequestType>) obj;
        // Because the cast above is unchecked, a mismatched value type throws ClassCastException
        // here.
        GetAttributesCacheItemServiceInterfaceRequestType schemaType = schemaTypeElem.getValue();
        
        
       	String entryPathUrl = schemaType.getEntryPathUrl();
    	String cacheName = schemaType.getCacheName();
    	String cacheItemName = schemaType.getCacheItemName();
        	 

    	// The raw List carries no element type, so its contents are not checked at compile time.
    	List ret = cacheItemServiceInterface.getAttributes(entryPathUrl,cacheName,cacheItemName);
        	
       	//create return argument object.
    	AttributesType retArg = new ObjectFactory().createAttributesType();
    	// The elements are copied into the response's own list, and a null list throws
    	// NullPointerException here.
    	retArg.getAttributeEntry().addAll(ret);

      
    	//create return element object.
    	JAXBElement<AttributesType> retArgElem = new ObjectFactory().createAttributes(retArg);
    	
    	return retArgElem;
    }
}
