/*
 * Returns the raw content bytes of one cache item. The entry path, cache name and item name come
 * from the JAXB request and go to the injected cache item service. The byte array it returns is
 * set on a new response, which is wrapped and returned.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetContentCacheItemServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetContentCacheItemServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetContentCacheItemServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {

    /**
     * Null until injected; any request before that throws NullPointerException.
     */
    private CacheItemServiceInterface cacheItemServiceInterface;

    public void setCacheItemServiceInterface(CacheItemServiceInterface cacheItemServiceInterface) {
        this.cacheItemServiceInterface = cacheItemServiceInterface;
    }

    @SuppressWarnings("unchecked")
    public Object invokeInternal(Object obj) throws Exception {
    	
        JAXBElement<GetContentCacheItemServiceInterfaceRequestType> schemaTypeElem =
                (JAXBElement<GetContentCacheItemServiceInterfaceRequestType>) obj;
        // Because the cast above is unchecked, a wrapper of another value type throws
        // ClassCastException here.
        GetContentCacheItemServiceInterfaceRequestType schemaType = schemaTypeElem.getValue();
        
        
       	String entryPathUrl = schemaType.getEntryPathUrl();
    	String cacheName = schemaType.getCacheName();
    	String cacheItemName = schemaType.getCacheItemName();
        	 

    	// The bytes come back as one array, so the whole content is held in memory.
    	byte[] ret = cacheItemServiceInterface.getContent(entryPathUrl,cacheName,cacheItemName);
        	
       	//create return argument object.
    	GetContentCacheItemServiceInterfaceResponseType retArg = new ObjectFactory().createGetContentCacheItemServiceInterfaceResponseType();
    	// The array is passed on as is, empty or null included.
    	retArg.setContent(ret);

      
    	//create return element object.
    	JAXBElement<GetContentCacheItemServiceInterfaceResponseType> retArgElem = new ObjectFactory().createGetContentCacheItemServiceInterfaceResponse(retArg);
    	
    	return retArgElem;
    }
}
