/*
 * Reads one named attribute of a cache item. The request supplies four keys, entry path, cache
 * name, item name and attribute name, which go to the injected cache item service in that order.
 * Whatever object the service returns is put into the response's attribute value and sent back in
 * a new JAXB element. The service must be set before use.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetAttributeCacheItemServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetAttributeCacheItemServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetAttributeCacheItemServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {

    /**
     * Null until the setter runs; a request before that throws NullPointerException.
     */
    private CacheItemServiceInterface cacheItemServiceInterface;

    public void setCacheItemServiceInterface(CacheItemServiceInterface cacheItemServiceInterface) {
        this.cacheItemServiceInterface = cacheItemServiceInterface;
    }

    @SuppressWarnings("unchecked")
    public Object invokeInternal(Object obj) throws Exception {
    	
        JAXBElement<GetAttributeCacheItemServiceInterfaceRequestType> schemaTypeElem =
                (JAXBElement<GetAttributeCacheItemServiceInterfaceRequestType>) obj;
        // Throws ClassCastException here if the wrapper holds another value type, since the cast
        // above is unchecked.
        GetAttributeCacheItemServiceInterfaceRequestType schemaType = schemaTypeElem.getValue();
        
        
       	String entryPathUrl = schemaType.getEntryPathUrl();
    	String cacheName = schemaType.getCacheName();
    	String cacheItemName = schemaType.getCacheItemName();
    	String attrName = schemaType.getAttrName();
        	 

    	// Returns an untyped Object, so the service decides the value's runtime type.
    	Object ret = cacheItemServiceInterface.getAttribute(entryPathUrl,cacheName,cacheItemName,attrName);
        	
       	//create return argument object.
    	GetAttributeCacheItemServiceInterfaceResponseType retArg = new ObjectFactory().createGetAttributeCacheItemServiceInterfaceResponseType();
    	// The value goes in as returned, null included, with no conversion.
    	retArg.setAttrValue(ret);

      
    	//create return element object.
    	JAXBElement<GetAttributeCacheItemServiceInterfaceResponseType> retArgElem = new ObjectFactory().createGetAttributeCacheItemServiceInterfaceResponse(retArg);
    	
    	return retArgElem;
    }
}
