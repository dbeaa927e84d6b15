/*
 * Answers a root-directory lookup by unwrapping the request element, passing its repository name
 * to the injected repository service, and wrapping the returned string in a new response element.
 * The service must be injected through the setter before any request arrives, because
 * invokeInternal reads the field without a null check.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetRootDirectoryRepositoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetRootDirectoryRepositoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetRootDirectoryRepositoryServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {

	private RepositoryServiceInterface repositoryServiceInterface;
	
	public void setRepositoryServiceInterface(
			RepositoryServiceInterface repositoryServiceInterface) {
		this.repositoryServiceInterface = repositoryServiceInterface;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object invokeInternal(Object obj) throws Exception {
		// If the payload is not a JAXBElement holding the request type, this cast or the next one
		// throws a ClassCastException.
		JAXBElement<?> schemaTypeElem = (JAXBElement<?>)obj;
		GetRootDirectoryRepositoryServiceInterfaceRequestType schemaType = (GetRootDirectoryRepositoryServiceInterfaceRequestType)schemaTypeElem.getValue();
		final String reposName = schemaType.getReposName();
		final String ret = this.repositoryServiceInterface.getRootDirectory(reposName);
		final GetRootDirectoryRepositoryServiceInterfaceResponseType retArg = new ObjectFactory().createGetRootDirectoryRepositoryServiceInterfaceResponseType();
		// The service's string is copied into the response unchanged.
		retArg.setRootDirectory(ret);
		final JAXBElement<GetRootDirectoryRepositoryServiceInterfaceResponseType> retArgElem = new ObjectFactory().createGetRootDirectoryRepositoryServiceInterfaceResponse(retArg);
		return retArgElem;
	}
}
