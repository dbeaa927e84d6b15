/*
 * Unwraps an ensure-path request and passes the repository name and directory path to the injected
 * repository service's ensurePath. It returns the resulting string as the dirPathUrl of an
 * ensure-path response element, so the caller gets a JAXBElement back rather than null.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.EnsurePathRepositoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.EnsurePathRepositoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class EnsurePathRepositoryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private RepositoryServiceInterface repositoryServiceInterface;

	public void setRepositoryServiceInterface(
			RepositoryServiceInterface repositoryServiceInterface) {
		this.repositoryServiceInterface = repositoryServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		// The casts assume a JAXBElement around the ensure-path request type; other payloads throw
		// ClassCastException.
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		EnsurePathRepositoryServiceInterfaceRequestType schemaType = (EnsurePathRepositoryServiceInterfaceRequestType) schemaTypeElem.getValue();
		String reposName = schemaType.getReposName();
		String dirPathUrl = schemaType.getDirPathUrl();
		String ret = repositoryServiceInterface.ensurePath( reposName, dirPathUrl);
		EnsurePathRepositoryServiceInterfaceResponseType retArg = new ObjectFactory().createEnsurePathRepositoryServiceInterfaceResponseType();
		// The returned string is set unchanged, even when null, and nothing from the request is
		// copied into the response.
		retArg.setDirPathUrl(ret);
		// The factory's element method wraps the response so that it carries its element name when
		// marshalled.
		JAXBElement retArgElem = new ObjectFactory().createEnsurePathRepositoryServiceInterfaceResponse(retArg);
		return retArgElem;
		
	}
}
