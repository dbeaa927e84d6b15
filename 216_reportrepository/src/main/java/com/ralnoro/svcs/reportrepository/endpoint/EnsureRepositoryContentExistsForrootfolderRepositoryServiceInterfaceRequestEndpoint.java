/*
 * Unwraps the root-folder form of the ensure-content request. It passes the repository name and
 * root folder name to the injected repository service's two-argument
 * ensureRepositoryContentExists, then returns null.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private RepositoryServiceInterface repositoryServiceInterface;

	public void setRepositoryServiceInterface(
			RepositoryServiceInterface repositoryServiceInterface) {
		this.repositoryServiceInterface = repositoryServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		// The payload must be a JAXBElement wrapping this request type; anything else throws
		// ClassCastException.
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType schemaType = (EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType) schemaTypeElem.getValue();
		String reposName = schemaType.getReposName();
		String rootFolderName = schemaType.getRootFolderName();
		// The two-argument overload receives the root folder name, while the other ensure-content
		// endpoint calls the one-argument form with only the repository name.
		repositoryServiceInterface.ensureRepositoryContentExists( reposName, rootFolderName);
		return null;
		
	}
}
