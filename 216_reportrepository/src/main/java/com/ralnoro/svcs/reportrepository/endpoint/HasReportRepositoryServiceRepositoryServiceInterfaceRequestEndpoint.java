/*
 * Answers whether a named repository has a report repository service. The repository name from the
 * request goes to the injected repository service, and its boolean is placed in a new response
 * element. The setter must run before any request, since invokeInternal calls the service field
 * without a null check.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.HasReportRepositoryServiceRepositoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.HasReportRepositoryServiceRepositoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class HasReportRepositoryServiceRepositoryServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {

	private RepositoryServiceInterface repositoryServiceInterface;
	
	public void setRepositoryServiceInterface(
			RepositoryServiceInterface repositoryServiceInterface) {
		this.repositoryServiceInterface = repositoryServiceInterface;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object invokeInternal(Object obj) throws Exception {
		// The payload must be a JAXBElement wrapping the request type; anything else throws a
		// ClassCastException on this cast or the next.
		JAXBElement<?> schemaTypeElem = (JAXBElement<?>)obj;
		HasReportRepositoryServiceRepositoryServiceInterfaceRequestType schemaType = (HasReportRepositoryServiceRepositoryServiceInterfaceRequestType)schemaTypeElem.getValue();
		final String reposName = schemaType.getReposName();
		final boolean ret = this.repositoryServiceInterface.hasReportRepositoryService(reposName);
		final HasReportRepositoryServiceRepositoryServiceInterfaceResponseType retArg = new ObjectFactory().createHasReportRepositoryServiceRepositoryServiceInterfaceResponseType();
		// A false answer is still returned as a normal response, not as an error.
		retArg.setHasReportRepositoryService(ret);
		final JAXBElement<HasReportRepositoryServiceRepositoryServiceInterfaceResponseType> retArgElem = new ObjectFactory().createHasReportRepositoryServiceRepositoryServiceInterfaceResponse(retArg);
		return retArgElem;
	}
}
