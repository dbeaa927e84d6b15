/*
 * Unwraps a close request from its JAXBElement, reads the repository name and passes it to the
 * injected repository service's close. It returns null because no result object is built.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.CloseRepositoryServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class CloseRepositoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private RepositoryServiceInterface repositoryServiceInterface;

	public void setRepositoryServiceInterface(
			RepositoryServiceInterface repositoryServiceInterface) {
		this.repositoryServiceInterface = repositoryServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		// The argument must be a JAXBElement whose value is the close request type, otherwise a
		// ClassCastException escapes.
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		CloseRepositoryServiceInterfaceRequestType schemaType = (CloseRepositoryServiceInterfaceRequestType) schemaTypeElem.getValue();
		String reposName = schemaType.getReposName();
		repositoryServiceInterface.close( reposName);
		return null;
		
	}
}
