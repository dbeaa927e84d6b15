/*
 * Answers whether an entry is empty by passing the request's entry path URL to the injected entry
 * service and placing the boolean it returns in a new response element. The setter must run before
 * any request, since invokeInternal uses the field without a null check.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.IsEmptyEntryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.IsEmptyEntryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class IsEmptyEntryServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {

	private EntryServiceInterface entryServiceInterface;
	
	public void setEntryServiceInterface(
			EntryServiceInterface entryServiceInterface) {
		this.entryServiceInterface = entryServiceInterface;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object invokeInternal(Object obj) throws Exception {
		// A payload of any other shape throws a ClassCastException on these casts.
		JAXBElement<?> schemaTypeElem = (JAXBElement<?>)obj;
		IsEmptyEntryServiceInterfaceRequestType schemaType = (IsEmptyEntryServiceInterfaceRequestType)schemaTypeElem.getValue();
		final String entryPathUrl = schemaType.getEntryPathUrl();
		final boolean ret = this.entryServiceInterface.isEmpty(entryPathUrl);
		final IsEmptyEntryServiceInterfaceResponseType retArg = new ObjectFactory().createIsEmptyEntryServiceInterfaceResponseType();
		// The result is stored through setEmpty, so this response type names the property
		// differently from the isDirectory responses.
		retArg.setEmpty(ret);
		final JAXBElement<IsEmptyEntryServiceInterfaceResponseType> retArgElem = new ObjectFactory().createIsEmptyEntryServiceInterfaceResponse(retArg);
		return retArgElem;
	}
}
