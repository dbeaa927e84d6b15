/*
 * Reports the repository's cache status as a string. The request body is never read; the injected
 * repository factory service supplies the status, which is returned in a new response element.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryFactoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetCacheStatusRepositoryFactoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetCacheStatusRepositoryFactoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {

    /**
     * Must be set before use, or getCacheStatus throws NullPointerException.
     */
    private RepositoryFactoryServiceInterface repositoryFactoryServiceInterface;

    public void setRepositoryFactoryServiceInterface(RepositoryFactoryServiceInterface repositoryFactoryServiceInterface) {
        this.repositoryFactoryServiceInterface = repositoryFactoryServiceInterface;
    }

    /**
     * obj is ignored, so any payload, null included, gives the same result. No cast is made, so no
     * suppression is needed.
     */
    public Object invokeInternal(Object obj) throws Exception {


    	String ret = repositoryFactoryServiceInterface.getCacheStatus();
        	
       	//create return argument object.
    	GetCacheStatusRepositoryFactoryServiceInterfaceResponseType retArg = new ObjectFactory().createGetCacheStatusRepositoryFactoryServiceInterfaceResponseType();
    	retArg.setCacheStatus(ret);

      
    	//create return element object.
    	JAXBElement<GetCacheStatusRepositoryFactoryServiceInterfaceResponseType> retArgElem = new ObjectFactory().createGetCacheStatusRepositoryFactoryServiceInterfaceResponse(retArg);
    	
    	return retArgElem;
    }
}
