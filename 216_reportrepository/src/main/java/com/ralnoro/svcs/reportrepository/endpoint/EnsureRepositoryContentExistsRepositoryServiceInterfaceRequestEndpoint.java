/*
 * Unwraps an ensure-content request and passes only its repository name to the injected repository
 * service's one-argument ensureRepositoryContentExists, then returns null.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private RepositoryServiceInterface repositoryServiceInterface;

	public void setRepositoryServiceInterface(
			RepositoryServiceInterface repositoryServiceInterface) {
		this.repositoryServiceInterface = repositoryServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		// Expects a JAXBElement around this request type; any other payload throws
		// ClassCastException.
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType schemaType = (EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType) schemaTypeElem.getValue();
		String reposName = schemaType.getReposName();
		// No root folder name is sent, unlike the root-folder endpoint, and failures from the
		// service propagate out of invokeInternal.
		repositoryServiceInterface.ensureRepositoryContentExists( reposName);
		return null;
		
	}
}
