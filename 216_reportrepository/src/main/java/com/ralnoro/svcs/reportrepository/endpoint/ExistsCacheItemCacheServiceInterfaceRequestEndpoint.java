/*
 * Checks whether one item exists within a named cache of an entry. Three keys, the entry path,
 * cache name and item name, come from the JAXB request and go to the injected cache service in
 * that order. The boolean result is returned in a new response element, in its cache-item-exists
 * field.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.CacheServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.ExistsCacheItemCacheServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ExistsCacheItemCacheServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class ExistsCacheItemCacheServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {

    /**
     * Must be set before the first request, or the call below throws NullPointerException.
     */
    private CacheServiceInterface cacheServiceInterface;

    public void setCacheServiceInterface(CacheServiceInterface cacheServiceInterface) {
        this.cacheServiceInterface = cacheServiceInterface;
    }

    @SuppressWarnings("unchecked")
    public Object invokeInternal(Object obj) throws Exception {
    	
        JAXBElement<ExistsCacheItemCacheServiceInterfaceRequestType> schemaTypeElem =
                (JAXBElement<ExistsCacheItemCacheServiceInterfaceRequestType>) obj;
        // A null obj, or a wrapper around another value type, fails here rather than at the cast
        // above.
        ExistsCacheItemCacheServiceInterfaceRequestType schemaType = schemaTypeElem.getValue();
        
        
       	String entryPathUrl = schemaType.getEntryPathUrl();
    	String cacheName = schemaType.getCacheName();
    	String cacheItemName = schemaType.getCacheItemName();
        	 

    	// All three strings are passed as read; any of them may be null if the request left it
    	// out.
    	boolean ret = cacheServiceInterface.existsCacheItem(entryPathUrl,cacheName,cacheItemName);
        	
       	//create return argument object.
    	ExistsCacheItemCacheServiceInterfaceResponseType retArg = new ObjectFactory().createExistsCacheItemCacheServiceInterfaceResponseType();
    	retArg.setCacheItemExists(ret);

      
    	//create return element object.
    	JAXBElement<ExistsCacheItemCacheServiceInterfaceResponseType> retArgElem = new ObjectFactory().createExistsCacheItemCacheServiceInterfaceResponse(retArg);
    	
    	return retArgElem;
    }
}
