/*
 * Forwards a clear-cache request to the injected repository factory service. It never reads the
 * request object, so every payload, even null, triggers the same clear.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryFactoryServiceInterface;

public class ClearCacheRepositoryFactoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private RepositoryFactoryServiceInterface repositoryFactoryServiceInterface;

	public void setRepositoryFactoryServiceInterface(
			RepositoryFactoryServiceInterface repositoryFactoryServiceInterface) {
		this.repositoryFactoryServiceInterface = repositoryFactoryServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		// The setter must have run first, or this throws NullPointerException; exceptions from
		// clearCache pass straight to the caller.
		repositoryFactoryServiceInterface.clearCache();
		return null;
		
	}
}
