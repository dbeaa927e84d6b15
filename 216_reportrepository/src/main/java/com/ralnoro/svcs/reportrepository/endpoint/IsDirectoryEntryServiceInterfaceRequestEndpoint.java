/*
 * Answers whether an entry path URL names a directory by asking the injected entry service, rather
 * than the directory service that the directory-based isDirectory endpoint uses. The entry path
 * from the request is passed unchanged, and the boolean result is wrapped in a new response
 * element. The service must be set through the setter before requests arrive.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.IsDirectoryEntryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.IsDirectoryEntryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class IsDirectoryEntryServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {

	private EntryServiceInterface entryServiceInterface;
	
	public void setEntryServiceInterface(
			EntryServiceInterface entryServiceInterface) {
		this.entryServiceInterface = entryServiceInterface;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object invokeInternal(Object obj) throws Exception {
		
		// Any payload other than a JAXBElement holding the request type fails on this cast or the
		// next with a ClassCastException.
		JAXBElement<?> schemaTypeElem = (JAXBElement<?>)obj;
		IsDirectoryEntryServiceInterfaceRequestType schemaType = (IsDirectoryEntryServiceInterfaceRequestType)schemaTypeElem.getValue();
		final String entryPathUrl = schemaType.getEntryPathUrl();
		final boolean ret = this.entryServiceInterface.isDirectory(entryPathUrl);
		final IsDirectoryEntryServiceInterfaceResponseType retArg = new ObjectFactory().createIsDirectoryEntryServiceInterfaceResponseType();
		retArg.setIsDirectory(ret);
		final JAXBElement<IsDirectoryEntryServiceInterfaceResponseType> retArgElem = new ObjectFactory().createIsDirectoryEntryServiceInterfaceResponse(retArg);
		return retArgElem;		
	}
}
