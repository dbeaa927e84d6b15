/*
 * Checks whether a named cache exists for an entry. It reads the entry path and cache name from
 * the JAXB request, asks the injected cache-set service, and returns the answer in a new response
 * element, stored in its cache-name-exists field. The service must be injected before use.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheSetServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.ExistsCacheCacheSetServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ExistsCacheCacheSetServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class ExistsCacheCacheSetServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {

    /**
     * Null until injected, which makes the call below throw NullPointerException.
     */
    private CacheSetServiceInterface cacheSetServiceInterface;

    public void setCacheSetServiceInterface(CacheSetServiceInterface cacheSetServiceInterface) {
        this.cacheSetServiceInterface = cacheSetServiceInterface;
    }

    @SuppressWarnings("unchecked")
    public Object invokeInternal(Object obj) throws Exception {
    	
        JAXBElement<ExistsCacheCacheSetServiceInterfaceRequestType> schemaTypeElem =
                (JAXBElement<ExistsCacheCacheSetServiceInterfaceRequestType>) obj;
        // The unchecked cast only tests for JAXBElement, so a mismatched value type surfaces here
        // as ClassCastException.
        ExistsCacheCacheSetServiceInterfaceRequestType schemaType = schemaTypeElem.getValue();
        
        
       	String entryPathUrl = schemaType.getEntryPathUrl();
    	String cacheName = schemaType.getCacheName();
        	 

    	boolean ret = cacheSetServiceInterface.existsCache(entryPathUrl,cacheName);
        	
       	//create return argument object.
    	ExistsCacheCacheSetServiceInterfaceResponseType retArg = new ObjectFactory().createExistsCacheCacheSetServiceInterfaceResponseType();
    	// A false result is still returned as a normal response, not as an error.
    	retArg.setCacheNameExists(ret);

      
    	//create return element object.
    	JAXBElement<ExistsCacheCacheSetServiceInterfaceResponseType> retArgElem = new ObjectFactory().createExistsCacheCacheSetServiceInterfaceResponse(retArg);
    	
    	return retArgElem;
    }
}
