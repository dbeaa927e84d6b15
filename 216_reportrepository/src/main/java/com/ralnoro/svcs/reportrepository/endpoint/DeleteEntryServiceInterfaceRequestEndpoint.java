/*
 * Unwraps a delete-entry request and forwards its entry path to the injected entry service's
 * delete, then returns null.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.DeleteEntryServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class DeleteEntryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private EntryServiceInterface entryServiceInterface;

	public void setEntryServiceInterface(
			EntryServiceInterface entryServiceInterface) {
		this.entryServiceInterface = entryServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		// Expects a JAXBElement wrapping the delete-entry request type; otherwise the casts throw
		// ClassCastException.
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		DeleteEntryServiceInterfaceRequestType schemaType = (DeleteEntryServiceInterfaceRequestType) schemaTypeElem.getValue();
		String entryPathUrl = schemaType.getEntryPathUrl();
		// Calls delete on the entry service, not deleteContent, which the delete-content endpoint
		// calls on the same interface.
		entryServiceInterface.delete( entryPathUrl);
		return null;
		
	}
}
