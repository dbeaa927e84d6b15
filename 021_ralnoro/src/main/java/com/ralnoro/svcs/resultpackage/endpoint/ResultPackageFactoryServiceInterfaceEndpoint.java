/*
 * Creates result packages through the injected factory and returns the id that the factory left in
 * StatefulServiceResultIdHolder as a ResultPackageServiceInterfaceId element. Both operations
 * clear StatefulServiceIdHolder first, call the factory, then read and clear the result id. When
 * StickyRandomPolicy offers a random choice, they store that URI's text in the session under the
 * new id. Storing the URI as a string matches the reads elsewhere in this package, which cast the
 * session entry to String and parse it as a URI.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.resultpackage.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.ResultPackageFactoryServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.ResultPackageSpecifier;

import java.net.URI;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

@Endpoint
public class ResultPackageFactoryServiceInterfaceEndpoint {
	
	/**
	 * Factory delegate; any return value from its calls is ignored, and the created id is taken
	 * from StatefulServiceResultIdHolder after each call.
	 */
	private ResultPackageFactoryServiceInterface resultPackageFactoryServiceInterface;

	public void setResultPackageFactoryServiceInterface(ResultPackageFactoryServiceInterface resultPackageFactoryServiceInterface) {
		this.resultPackageFactoryServiceInterface = resultPackageFactoryServiceInterface;
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageFactoryServiceInterface/browseResultPackage")
	@PayloadRoot(namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", localPart="BrowseResultPackage")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}BrowseResultPackageResultPackageFactoryServiceInterfaceResponse")
    public JAXBElement<String> browseResultPackage(JAXBElement<ResultPackageSpecifier> objElem) throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder, ConnectionExceptionHolder, MissingIdentityForDomainException{
		
		// A null element makes this call throw NullPointerException before any holder is touched.
		ResultPackageSpecifier obj = objElem.getValue();
        
		// Cleared so the factory call runs with no id left on the holder from earlier.
		StatefulServiceIdHolder.clear();
		
		resultPackageFactoryServiceInterface.browseResultPackage(obj); 
		
		// Read straight after the factory call and cleared on the next step, so a later read of
		// the holder does not return this id.
		String retElem = StatefulServiceResultIdHolder.getId();
		
        StatefulServiceResultIdHolder.clear();
        
    	// If the choice is null, nothing is stored, and later session lookups for this id find no
    	// entry.
    	URI uri = StickyRandomPolicy.getRandomChoice();
    	if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
    	}
    	
		// Built directly from the QName, with declared type String and no scope; a null retElem
		// gives an element with a null value.
		JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated", "ResultPackageServiceInterfaceId"), String.class, null, retElem);

        return retDoc;

	}
	
	/**
	 * Follows the same sequence as browseResultPackage, with a drop-box key string in place of the
	 * specifier.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageFactoryServiceInterface/retrieveResultPackage")
	@PayloadRoot(namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated", localPart="RetrieveResultPackageResultPackageFactoryServiceInterfaceRequest")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}RetrieveResultPackageResultPackageFactoryServiceInterfaceRequest")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}RetrieveResultPackageResultPackageFactoryServiceInterfaceResponse")
    public JAXBElement<String> retrieveResultPackage(JAXBElement<String> dropBoxKeyElem) throws GeneralServiceExceptionHolder{
		
		String dropBoxKey = dropBoxKeyElem.getValue();
        
		StatefulServiceIdHolder.clear();
		resultPackageFactoryServiceInterface.retrieveResultPackage(dropBoxKey); 
		
		String retElem = StatefulServiceResultIdHolder.getId();
		
        StatefulServiceResultIdHolder.clear();
        
    	URI uri = StickyRandomPolicy.getRandomChoice();
    	if (uri != null) {
        	SessionUtils.putObjectInSession(retElem, uri.toString());
    	}

		JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated", "ResultPackageServiceInterfaceId"), String.class, null, retElem);

    	return retDoc;
	}
}
