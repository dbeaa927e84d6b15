/*
 * Unwraps a delete-content request and passes its single entry path to the injected entry
 * service's deleteContent, then returns null.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.DeleteContentEntryServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class DeleteContentEntryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private EntryServiceInterface entryServiceInterface;

	public void setEntryServiceInterface(
			EntryServiceInterface entryServiceInterface) {
		this.entryServiceInterface = entryServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		// Expects a JAXBElement whose value is the delete-content request type; other payloads
		// throw ClassCastException.
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		DeleteContentEntryServiceInterfaceRequestType schemaType = (DeleteContentEntryServiceInterfaceRequestType) schemaTypeElem.getValue();
		String entryPathUrl = schemaType.getEntryPathUrl();
		// Only the entry path is read, and it is forwarded unchecked, so null or empty values
		// reach the service.
		entryServiceInterface.deleteContent( entryPathUrl);
		return null;
		
	}
}
