/*
 * Reports the content size of a repository entry by handing the request's entry path URL to the
 * injected entry service and wrapping the long it returns in a response element. The service is
 * set through the setter and must be in place before invokeInternal runs, since that method
 * dereferences it directly.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.GetSizeOfContentEntryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetSizeOfContentEntryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class GetSizeOfContentEntryServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {

	private EntryServiceInterface entryServiceInterface;
	
	public void setEntryServiceInterface(
			EntryServiceInterface entryServiceInterface) {
		this.entryServiceInterface = entryServiceInterface;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object invokeInternal(Object obj) throws Exception {
		// Because the raw payload is cast, any other element type ends in a ClassCastException
		// rather than an error response built here.
		JAXBElement<?> schemaTypeElem = (JAXBElement<?>)obj;
		GetSizeOfContentEntryServiceInterfaceRequestType schemaType = (GetSizeOfContentEntryServiceInterfaceRequestType)schemaTypeElem.getValue();
		final String entryPathUrl = schemaType.getEntryPathUrl();
		// The size is passed through exactly as returned, so 0 or any other value is not checked
		// here.
		final long ret = this.entryServiceInterface.getSizeOfContent(entryPathUrl);
		final GetSizeOfContentEntryServiceInterfaceResponseType retArg = new ObjectFactory().createGetSizeOfContentEntryServiceInterfaceResponseType();
		retArg.setSizeOfContent(ret);
		final JAXBElement<GetSizeOfContentEntryServiceInterfaceResponseType> retArgElem = new ObjectFactory().createGetSizeOfContentEntryServiceInterfaceResponse(retArg);
		return retArgElem;
	}
}
