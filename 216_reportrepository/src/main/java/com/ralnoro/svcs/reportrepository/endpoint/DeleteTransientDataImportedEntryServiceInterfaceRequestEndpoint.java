/*
 * Unwraps a delete-transient-data request and forwards its entry path to the injected imported
 * entry service's deleteTransientData, then returns null.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.ImportedEntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.DeleteTransientDataImportedEntryServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

public class DeleteTransientDataImportedEntryServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {
	private ImportedEntryServiceInterface importedEntryServiceInterface;

	public void setImportedEntryServiceInterface(
			ImportedEntryServiceInterface importedEntryServiceInterface) {
		this.importedEntryServiceInterface = importedEntryServiceInterface;
	}

	public Object invokeInternal(Object obj)
			throws Exception {	
		// The payload must be a JAXBElement wrapping the delete-transient-data request type, or a
		// ClassCastException is thrown.
		JAXBElement schemaTypeElem = (JAXBElement) obj;
		DeleteTransientDataImportedEntryServiceInterfaceRequestType schemaType = (DeleteTransientDataImportedEntryServiceInterfaceRequestType) schemaTypeElem.getValue();
		String entryPathUrl = schemaType.getEntryPathUrl();
		// This goes to the imported entry service, a different interface from the one the other
		// entry deletions use, and it is supplied through its own setter.
		importedEntryServiceInterface.deleteTransientData( entryPathUrl);
		return null;
		
	}
}
