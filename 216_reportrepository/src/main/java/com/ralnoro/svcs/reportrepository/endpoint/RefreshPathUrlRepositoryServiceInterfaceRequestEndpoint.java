/*
 * Passes a change notice to the injected repository service by handing on the request's repository
 * name, path URL and change type strings in that order. invokeInternal returns null, so no
 * response element is built here, and the change type is forwarded without any check of its value.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RefreshPathUrlRepositoryServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class RefreshPathUrlRepositoryServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {

	private RepositoryServiceInterface repositoryServiceInterface;
	
	public void setRepositoryServiceInterface(
			RepositoryServiceInterface repositoryServiceInterface) {
		this.repositoryServiceInterface = repositoryServiceInterface;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public Object invokeInternal(Object obj) throws Exception {
		JAXBElement<?> schemaTypeElem = (JAXBElement<?>)obj;
		RefreshPathUrlRepositoryServiceInterfaceRequestType schemaType = (RefreshPathUrlRepositoryServiceInterfaceRequestType)schemaTypeElem.getValue();
		final String reposName = schemaType.getReposName();
		final String pathUrl = schemaType.getPathUrl();
		final String changeType = schemaType.getChangeType();
		// The three string arguments follow a fixed order, and swapping any of them still
		// compiles.
		this.repositoryServiceInterface.refreshPathUrl(reposName, pathUrl, changeType);
		return null;
	}
}
