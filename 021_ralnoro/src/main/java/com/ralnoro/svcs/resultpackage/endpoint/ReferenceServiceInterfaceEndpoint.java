/*
 * Exposes the reference operations as Spring-WS endpoint methods, each selected by its
 * WS-Addressing action. Every method follows the same order: bind the incoming id to
 * StatefulServiceIdHolder, read a URI string stored in the session under that id and, if one
 * exists, give it to StickyRandomPolicy as the selection target. It then calls the matching
 * no-argument method on the injected delegate, clears the holder in a finally block, and wraps the
 * result for the response. The holder and the selection target are the state shared between the
 * setup steps and the delegate call, so both are set before the delegate runs.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.ReferenceServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapsList;
import com.ralnoro.svcs.resultpackage.client.types.ObjectFactory;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.soap.addressing.server.annotation.Action;

@Endpoint
public class ReferenceServiceInterfaceEndpoint {
	
	/**
	 * Delegate that does the work for every operation; it is injected through the setter, and
	 * every method dereferences it, so it must be set before any request arrives.
	 */
	private ReferenceServiceInterface referenceServiceInterface;

	public void setReferenceServiceInterface(ReferenceServiceInterface referenceServiceInterface) {
		this.referenceServiceInterface = referenceServiceInterface;
	}
	

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ReferenceServiceInterface/getReferenceType")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetReferenceTypeReferenceServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetReferenceTypeReferenceServiceInterfaceResponse")
    public JAXBElement<String> getReferenceType(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder{
		
        // Set before the session lookup and the delegate call; the matching clear happens only in
        // the finally block around the delegate.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        // The session entry must be a String, since any other object type fails this cast with a
        // ClassCastException; a missing entry gives null and skips setting the selection target.
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
        	try {
				// A malformed stored value makes this constructor throw URISyntaxException, which
				// is rethrown as an unchecked RuntimeException carrying the offending text; for
				// example, a stored "a b" fails here because of the space.
				URI uri = new URI(uriStr);
				// Set before the delegate runs, so the target is already in place for the
				// delegated call.
				StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e) {
        		throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        	}
        }			
		
		String ret;
		try {
			ret = referenceServiceInterface.getReferenceType();
		} finally {
        // Cleared only after the delegate finishes, so the id is held for the whole call.
        StatefulServiceIdHolder.clear();
		}
		// The delegate's result is passed unchanged to ObjectFactory.createString, which builds
		// the response element.
		JAXBElement<String> retDoc = new ObjectFactory().createString(ret);

        return retDoc;
	}
	

	/**
	 * Same flow as getReferenceType; only the delegate call differs, and the result uses the same
	 * createString wrapper.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ReferenceServiceInterface/getReference")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetReferenceReferenceServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetReferenceReferenceServiceInterfaceResponse")
    public JAXBElement<String> getReference(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder{
		
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
        	try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e) {
        		throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        	}
        }			
		
		String ret;
		try {
			ret = referenceServiceInterface.getReference();
		} finally {
        StatefulServiceIdHolder.clear();
		}
		JAXBElement<String> retDoc = new ObjectFactory().createString(ret);

        return retDoc;
	}
	
	
	/**
	 * Does the same session and target setup as the other operations, but declares no response
	 * element and returns nothing.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ReferenceServiceInterface/destroy")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}DestroyPackageEntryBaseServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    public void destroy(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder{
		
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
        	try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e) {
        		throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        	}
        }			
		
		try {
			referenceServiceInterface.destroy();
		} finally {
        StatefulServiceIdHolder.clear();
		}
	}
	
	
	/**
	 * Unlike getReferenceType, this method declares no checked exception, and it wraps its
	 * BigInteger result with createIndex rather than createString.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ReferenceServiceInterface/getIndex")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetIndexPackageEntryBaseServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetIndexPackageEntryBaseServiceInterfaceResponse")
    public JAXBElement<BigInteger> getIndex(String packageEntryBaseServiceInterfaceId){
		
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
        	try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e) {
        		throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        	}
        }			
		
		BigInteger ret;
		try {
			ret = referenceServiceInterface.getIndex();
		} finally {
        StatefulServiceIdHolder.clear();
		}
		JAXBElement<BigInteger> retDoc = new ObjectFactory().createIndex(ret);

        return retDoc;
	}
	
	
	/**
	 * Wrapped with createDescription, so the response element differs from the one used by the
	 * createString operations.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ReferenceServiceInterface/getDescription")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetDescriptionPackageEntryBaseServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetDescriptionPackageEntryBaseServiceInterfaceResponse")
    public JAXBElement<String> getDescription(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder{
		
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
        	try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e) {
        		throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        	}
        }			
		
		String ret;
		try {
			ret = referenceServiceInterface.getDescription();
		} finally {
        StatefulServiceIdHolder.clear();
		}
		JAXBElement<String> retDoc = new ObjectFactory().createDescription(ret);

        return retDoc;
	}
	
	
	/**
	 * Declares no ResponseSchemaElement and returns the NameValueMapsList object itself rather
	 * than a JAXBElement.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ReferenceServiceInterface/getNameValues")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetNameValuesPackageEntryBaseServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    public NameValueMapsList getNameValues(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder{
		
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
        	try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e) {
        		throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        	}
        }			
		
		List<NameValueMapType> ret;
		try {
			ret = referenceServiceInterface.getNameValues();
		} finally {
        StatefulServiceIdHolder.clear();
		}
		// The wrapper is created by the ObjectFactory and then filled with the delegate's list
		// through setNameValueMap.
		NameValueMapsList retArg = new ObjectFactory().createNameValueMapsList();
		
		retArg.setNameValueMap(ret);
		NameValueMapsList retArgElem = retArg;

        return retArgElem;
	}
	
	
	/**
	 * Like getIndex, this method declares no checked exception; its String result is wrapped by
	 * createString.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ReferenceServiceInterface/getEntryId")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEntryIdPackageEntryBaseServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEntryIdPackageEntryBaseServiceInterfaceResponse")
    public JAXBElement<String> getEntryId(String packageEntryBaseServiceInterfaceId){
		
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
        	try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e) {
        		throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        	}
        }			
		
		String ret;
		try {
			ret = referenceServiceInterface.getEntryId();
		} finally {
        StatefulServiceIdHolder.clear();
		}
		JAXBElement<String> retDoc = new ObjectFactory().createString(ret);

        return retDoc;
	}
	
}
