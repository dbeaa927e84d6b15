/*
 * Exposes a stateful result-package service as SOAP operations. Each handler takes the caller's
 * instance id and publishes it in StatefulServiceIdHolder. It then looks up a URI string stored in
 * the session under that id and, when one is present, hands it to StickyRandomPolicy as the
 * selection target. Next it calls the injected ResultPackageServiceInterface and clears the id
 * holder in a finally block. Plain getters wrap the delegate's value in a JAXB element or list
 * type. Handlers that yield a new object ignore the delegate's return value, read the new id from
 * StatefulServiceResultIdHolder and store StickyRandomPolicy's random choice in the session under
 * that id, so a later request carrying it starts from the same target.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.resultpackage.client.EntryTypeMismatchExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.ResultPackageServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.AddEntry;
import com.ralnoro.svcs.resultpackage.client.types.EntryDescriptionList;
import com.ralnoro.svcs.resultpackage.client.types.EntryDescriptionType;
import com.ralnoro.svcs.resultpackage.client.types.FileEntryDescriptorType;
import com.ralnoro.svcs.resultpackage.client.types.HTMLEntryDescriptor;
import com.ralnoro.svcs.resultpackage.client.types.LibraryMemberEntryDescriptor;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapsList;
import com.ralnoro.svcs.resultpackage.client.types.NameValuePairsList;
import com.ralnoro.svcs.resultpackage.client.types.ObjectFactory;
import com.ralnoro.svcs.resultpackage.client.types.PublishGeneric;
import com.ralnoro.svcs.resultpackage.client.types.ReferenceEntryDescriptor;
import com.ralnoro.svcs.resultpackage.client.types.ViewerEntryDescriptor;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

@Endpoint 
public class ResultPackageServiceInterfaceEndpoint  { 

	/**
	 * Delegate that performs every operation. It stays null until the setter runs. A handler
	 * called before then fails with NullPointerException at the delegate call, after its id holder
	 * was set, and the finally block still clears that holder.
	 */
	private ResultPackageServiceInterface resultPackageServiceInterface;
	
	/**
	 * Injection point for the delegate. The field is shared by every handler, so replacing it
	 * affects all requests that start afterwards.
	 */
	public void setResultPackageServiceInterface(
			ResultPackageServiceInterface resultPackageServiceInterface) {
		this.resultPackageServiceInterface = resultPackageServiceInterface;
	}

     /**
      * Destroys the addressed instance by routing to it and calling the delegate's destroy. The
      * handler returns void, so no response payload is produced. It neither reads
      * StatefulServiceResultIdHolder nor writes to the session, so any URI stored under this id
      * stays in the session.
      */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/destroy")
     @PayloadRoot(localPart="DestroyResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}DestroyResultPackageServiceInterfaceRequest")
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
     public void destroy(
		   String resultPackageServiceInterfaceId)
throws
			 GeneralServiceExceptionHolder {
	  
	   // The id is published before the session lookup and before the delegate call, so code
	   // reached during that call can find the addressed instance through StatefulServiceIdHolder.
	   // Every other handler in the class keeps this same order.
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   // All work after setId sits in this try, so the finally block clears the id on every exit
	   // path: a malformed stored URI, a failed cast, or an exception from the delegate.
	   try {
	   // Handlers in this class store URI text under each id they return, and this reads it back
	   // for the incoming id. A value of any other type under the id fails this cast with
	   // ClassCastException, which still passes through the finally block.
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   // A null means no target was recorded under this id, for example an id that no storing
	   // handler here returned, or one whose random choice was null. This handler then sets no
	   // selection target, and the delegate call proceeds on its own.
	   if(uriStr != null){
	     try{
             // Worked trace: an earlier getTextFileEntry returned id "B" and stored its random
             // choice u as u.toString(). A destroy request carrying "B" reads that text here,
             // rebuilds u with new URI, and passes it to setSelectionTarget before the delegate
             // runs.
             URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       // Malformed stored text is rethrown as an unchecked RuntimeException with the text in
	       // its message, rather than as the declared GeneralServiceExceptionHolder. The delegate
	       // is then never called.
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	   
	   // Any GeneralServiceExceptionHolder thrown by the delegate propagates unchanged to the
	   // framework once the finally block has run.
	   resultPackageServiceInterface.destroy(  );
	   } finally {
	   	// Clearing in finally keeps this request's instance id from staying visible in the holder
	   	// after the handler returns or throws.
	   	StatefulServiceIdHolder.clear();
	   }

         }

	/**
	 * Returns the instance's creation time. It routes exactly as destroy does, and wraps the
	 * delegate's Calendar only after the finally block, so the wrapper is built only when the call
	 * succeeded.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getCreationTime")
	@PayloadRoot(localPart="GetCreationTimeResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetCreationTimeResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetCreationTimeResultPackageServiceInterfaceResponse") 
	public JAXBElement<Calendar> getCreationTime(
		   String resultPackageServiceInterfaceId)
throws
			 GeneralServiceExceptionHolder {
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   // Declared outside the try so it can be read after the finally block. Java's
	   // definite-assignment rule is met because any path that skips the assignment ends in an
	   // exception before the wrapper line.
	   java.util.Calendar ret;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	ret = 
	  resultPackageServiceInterface.getCreationTime(  );
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   }

    // A new ObjectFactory is created per call, and its createDateTime wraps the Calendar as the
    // JAXB element that Spring-WS marshals as the response. The delegate's Calendar is passed into
    // the wrapper as it is, with no conversion.
    JAXBElement<Calendar> retDoc = new ObjectFactory().createDateTime(ret);
    return retDoc; }

	/**
	 * Mirrors getCreationTime, including the createDateTime wrapper. Only the delegate method and
	 * the request and response elements it is bound to differ.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getExpirationTime")
	@PayloadRoot(localPart="GetExpirationTimeResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetExpirationTimeResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetExpirationTimeResultPackageServiceInterfaceResponse") 
	public JAXBElement<Calendar> getExpirationTime(
		   String resultPackageServiceInterfaceId)
throws
			 GeneralServiceExceptionHolder {
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   // Same pattern as getCreationTime: assigned inside the try and read only after the finally
	   // block has cleared the id.
	   java.util.Calendar ret;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	ret = 
	  resultPackageServiceInterface.getExpirationTime(  );
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   }

    // Both time getters share createDateTime, so a change to that factory method changes both
    // responses.
    JAXBElement<Calendar> retDoc = new ObjectFactory().createDateTime(ret);
    return retDoc; }

	/**
	 * Returns the instance's description string, routed like destroy. The delegate's String is
	 * wrapped with createDescription after the id holder is cleared.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getDescription")
	@PayloadRoot(localPart="GetDescriptionResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetDescriptionResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetDescriptionResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> getDescription(
		   String resultPackageServiceInterfaceId)
throws
			 GeneralServiceExceptionHolder {
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   // Holds the delegate's description until it is wrapped after the finally block.
	   String ret;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	ret = 
		resultPackageServiceInterface.getDescription();
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   }

    // createDescription is the factory method shared by four handlers: getDescription,
    // getAbstractDescription, getTransport and getTransportInformation. Changing it changes all
    // four responses.
    JAXBElement<String> retDoc = new ObjectFactory().createDescription(ret);
    return retDoc; }

	/**
	 * Same shape as getDescription, including the createDescription wrapper. Only the delegate
	 * method and the bound request and response elements differ.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getAbstractDescription")
	@PayloadRoot(localPart="GetAbstractDescriptionResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetAbstractDescriptionResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetAbstractDescriptionResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> getAbstractDescription(
		   String resultPackageServiceInterfaceId)
throws
			 GeneralServiceExceptionHolder {
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   // Assigned inside the try, so it is read only when the delegate returned normally.
	   String ret;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	ret = 
		resultPackageServiceInterface.getAbstractDescription();
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   }

    JAXBElement<String> retDoc = new ObjectFactory().createDescription(ret);
    return retDoc; }

	/**
	 * Returns whether the instance is browse-only, routed like destroy, and wraps the answer with
	 * createBoolean.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/isBrowseOnly")
	@PayloadRoot(localPart="IsBrowseOnlyResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}IsBrowseOnlyResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}IsBrowseOnlyResultPackageServiceInterfaceResponse") 
	public JAXBElement<Boolean> isBrowseOnly(
		   String resultPackageServiceInterfaceId)
throws
			 GeneralServiceExceptionHolder {
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   // A primitive local cannot hold null, so the value reaching createBoolean is always true or
	   // false.
	   boolean ret;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	ret = 
		resultPackageServiceInterface.isBrowseOnly();
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   }

    JAXBElement<Boolean> retDoc = new ObjectFactory().createBoolean(ret);
    return retDoc; }

	/**
	 * Returns the number of entries in the package. The count stays a BigInteger from the delegate
	 * to createCount, so it is never narrowed to int or long here.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getEntryCount")
	@PayloadRoot(localPart="GetEntryCountResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEntryCountResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEntryCountResultPackageServiceInterfaceResponse") 
	public JAXBElement<BigInteger> getEntryCount(
		   String resultPackageServiceInterfaceId)
throws
			 GeneralServiceExceptionHolder {
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   // Receives the delegate's count, which is wrapped unchanged after the finally block.
	   BigInteger ret;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	ret = 
		resultPackageServiceInterface.getEntryCount();
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   }

    JAXBElement<BigInteger> retDoc = new ObjectFactory().createCount(ret);
    return retDoc; }

	/**
	 * Returns the transport value as a String. Unlike the handlers above, this one declares no
	 * checked exception. Java therefore requires the delegate's getTransport to throw none the
	 * handler would have to declare, so failures reach the framework only as unchecked exceptions.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getTransport")
	@PayloadRoot(localPart="GetTransportResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetTransportResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetTransportResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> getTransport(
		   String resultPackageServiceInterfaceId) {
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   // Wrapped after the finally block with createDescription, the same factory method the
	   // description getters use.
	   String ret;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	ret = 
		resultPackageServiceInterface.getTransport();
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   }

    JAXBElement<String> retDoc = new ObjectFactory().createDescription(ret);
    return retDoc; }

	/**
	 * Same as getTransport, with no checked exceptions declared, but it calls the delegate's
	 * getTransportInformation. The result is also wrapped with createDescription.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getTransportInformation")
	@PayloadRoot(localPart="GetTransportInformationResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetTransportInformationResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetTransportInformationResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> getTransportInformation(
		   String resultPackageServiceInterfaceId) {
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   // Read only after the finally block, once the id holder is cleared.
	   String ret;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	ret = 
		resultPackageServiceInterface.getTransportInformation();
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   }

    JAXBElement<String> retDoc = new ObjectFactory().createDescription(ret);
    return retDoc; }

     /**
      * Returns the delegate's NameValuePairsList object itself, with no JAXBElement wrapper and no
      * new list, so that object is what Spring-WS marshals as the response.
      */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getProperties")
     @PayloadRoot(localPart="GetPropertiesResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetPropertiesResultPackageServiceInterfaceRequest")
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
     public NameValuePairsList getProperties(
	String resultPackageServiceInterfaceId)
throws
			 GeneralServiceExceptionHolder {
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   // Declared before the try so the value can outlive the finally block.
	   NameValuePairsList ret;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	ret = 
	  resultPackageServiceInterface.getProperties(  );
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   }

    // The alias adds nothing; ret is returned exactly as the delegate produced it.
    NameValuePairsList retElem = ret;
    return retElem; }

     /**
      * Returns the instance's name/value maps. The delegate yields a plain List of
      * NameValueMapType, and JAXB cannot marshal a bare List as a document root, so the handler
      * places the list in a NameValueMapsList before returning it.
      */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getNameValuePairs")
     @PayloadRoot(localPart="GetNameValuePairsResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetNameValuePairsResultPackageServiceInterfaceRequest")
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
     public NameValueMapsList getNameValuePairs(
	String resultPackageServiceInterfaceId)
throws
			 GeneralServiceExceptionHolder {
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   // A raw List rather than a JAXB root type, which is why it gets wrapped below.
	   List<NameValueMapType> ret;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	ret = 
		resultPackageServiceInterface.getNameValuePairs();
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   }

    // A new NameValueMapsList is made per call through ObjectFactory, and the delegate's list is
    // handed to setNameValueMap.
    NameValueMapsList retArg = new ObjectFactory().createNameValueMapsList();
    retArg.setNameValueMap(ret);
    NameValueMapsList retArgElem = retArg;	 
    return retArgElem; }

     /**
      * Lists the instance's entry descriptions, passing the caller's filter text through to the
      * delegate. The resulting List of EntryDescriptionType is wrapped in a new
      * EntryDescriptionList so it can be marshalled as the response root.
      */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/listEntries")
     @PayloadRoot(localPart="ListEntriesResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ListEntriesResultPackageServiceInterfaceRequest")
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
     public EntryDescriptionList listEntries(
	String resultPackageServiceInterfaceId
,
	JAXBElement<String> filterElem)
throws
			 GeneralServiceExceptionHolder {
	  // The filter is unwrapped before setId and outside the try. A null filterElem therefore
	  // throws NullPointerException before any holder or session state is touched. A null value
	  // inside the element reaches the delegate as null.
	  String filter = filterElem.getValue();
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   // Declared before the try, assigned from listEntries, and wrapped only after the id holder
	   // is cleared.
	   List<EntryDescriptionType> ret;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	ret = 
	resultPackageServiceInterface.listEntries( filter );
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   }

    // The list holder is created per call, and setEntryDescription receives the delegate's list.
    EntryDescriptionList retArg = new ObjectFactory().createEntryDescriptionList();
    retArg.setEntryDescription(ret);
    EntryDescriptionList retArgElem = retArg;	 
    return retArgElem; }

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getNestedPackageEntry")
	@PayloadRoot(localPart="GetNestedPackageEntryResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetNestedPackageEntryResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetNestedPackageEntryResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> getNestedPackageEntry(
		   String resultPackageServiceInterfaceId,
		   JAXBElement<BigInteger> indexElem)
throws
			 EntryTypeMismatchExceptionHolder,GeneralServiceExceptionHolder {
	// Unwrapped outside the try, so a null indexElem fails before any holder is set. The
	// BigInteger is passed on unchanged, leaving any range or type checks to the delegate, which
	// may throw EntryTypeMismatchExceptionHolder.
	BigInteger index = indexElem.getValue();
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	// Whatever the delegate returns is discarded. The id of the new object is taken from
	// StatefulServiceResultIdHolder instead.
	resultPackageServiceInterface.getNestedPackageEntry(  index);
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   }
        // Here the result id is read and cleared after the finally block, so these two steps run
        // only when the delegate returned normally. The entry handlers below do the same inside
        // their finally blocks.
        String retElem = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();

	   
	   // remember choice from selection policy for subsequent requests that operate on the same session
	   URI uri = StickyRandomPolicy.getRandomChoice();
	   // getRandomChoice is read after the id holder has been cleared. When it returns null,
	   // nothing is stored, so later requests carrying the new id find no recorded target and set
	   // none.
	   if(uri != null){
	     // The key is the new id, not the incoming one, so the incoming id's stored target is left
	     // as it was. The stored text is what the lookup at the start of each handler parses back
	     // with new URI.
	     SessionUtils.putObjectInSession(retElem, uri.toString());
	   } 
	   
    // Built directly rather than through ObjectFactory: a String element in the service's
    // generated namespace, with a null scope, holding the new id.
    JAXBElement<String> retDoc = 
      new JAXBElement<String>
        ( new QName
	    ( "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated"
	    , "ResultPackageServiceInterfaceId"
	    )
        , String.class
        , null
        , retElem
        );
    
    return retDoc; }

	/**
	 * Opens the HTML-set entry at the index and returns its id under the qualified name
	 * PackageEntryBaseServiceInterfaceId. That name differs from the one this endpoint accepts as
	 * its own id. After the call it records the random choice under the new id, as
	 * getNestedPackageEntry does.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getHTMLSetEntry")
	@PayloadRoot(localPart="GetHTMLSetEntryResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetHTMLSetEntryResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetHTMLSetEntryResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> getHTMLSetEntry(
		   String resultPackageServiceInterfaceId,
		   JAXBElement<BigInteger> indexElem)
throws
			 EntryTypeMismatchExceptionHolder,GeneralServiceExceptionHolder {
	BigInteger index = indexElem.getValue();
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   // Left unassigned until the finally block, which sets it on every path. Only the normal
	   // path reaches the code that reads it.
	   String retElem;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	// The return value is ignored, as in the other handlers that yield a new object.
	resultPackageServiceInterface.getHTMLSetEntry(  index);
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   	// Reading the result id inside finally means it is also cleared when the delegate throws.
	   	// The exception then propagates, and the session and reply steps below are skipped.
	   	retElem = StatefulServiceResultIdHolder.getId();
	   	StatefulServiceResultIdHolder.clear();
	   }

	   
	   // remember choice from selection policy for subsequent requests that operate on the same session
	   URI uri = StickyRandomPolicy.getRandomChoice();
	   if(uri != null){
	     // Worked trace: the incoming id "A" maps to nothing, the delegate leaves new id "B" in
	     // the result holder, and getRandomChoice returns u. The session then holds u.toString()
	     // under "B", and a later request with "B" restores u as its selection target.
	     SessionUtils.putObjectInSession(retElem, uri.toString());
	   } 
	   
    // Same construction as the nested-package reply, except for the local name, which marks the
    // value as an entry id.
    JAXBElement<String> retDoc = 
      new JAXBElement<String>
        ( new QName
	    ( "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated"
	    , "PackageEntryBaseServiceInterfaceId"
	    )
        , String.class
        , null
        , retElem
        );
    
    return retDoc; }

	/**
	 * Opens the library member entry at the index and returns its id as a
	 * PackageEntryBaseServiceInterfaceId element. The flow matches getHTMLSetEntry: route, call,
	 * take the result id in finally, then record the sticky target.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getLibraryMemberEntry")
	@PayloadRoot(localPart="GetLibraryMemberEntryResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetLibraryMemberEntryResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetLibraryMemberEntryResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> getLibraryMemberEntry(
		   String resultPackageServiceInterfaceId,
		   JAXBElement<BigInteger> indexElem)
throws
			 EntryTypeMismatchExceptionHolder,GeneralServiceExceptionHolder {
	// A null indexElem throws here, outside the try, before the session or holders are touched.
	BigInteger index = indexElem.getValue();
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   String retElem;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	resultPackageServiceInterface.getLibraryMemberEntry(  index);
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   	// Taken inside finally, as in getHTMLSetEntry, so the result holder is emptied even when
	   	// the delegate throws.
	   	retElem = StatefulServiceResultIdHolder.getId();
	   	StatefulServiceResultIdHolder.clear();
	   }

	   
	   // remember choice from selection policy for subsequent requests that operate on the same session
	   URI uri = StickyRandomPolicy.getRandomChoice();
	   if(uri != null){
	     // Stores the random choice under the entry's id only when getRandomChoice returned one.
	     SessionUtils.putObjectInSession(retElem, uri.toString());
	   } 
	   
    JAXBElement<String> retDoc = 
      new JAXBElement<String>
        ( new QName
	    ( "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated"
	    , "PackageEntryBaseServiceInterfaceId"
	    )
        , String.class
        , null
        , retElem
        );
    
    return retDoc; }

	/**
	 * Opens the text-file entry at the index and returns its id. Besides
	 * GeneralServiceExceptionHolder it declares EntryTypeMismatchExceptionHolder, which reaches
	 * the caller unchanged from the delegate call.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getTextFileEntry")
	@PayloadRoot(localPart="GetTextFileEntryResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetTextFileEntryResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetTextFileEntryResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> getTextFileEntry(
		   String resultPackageServiceInterfaceId,
		   JAXBElement<BigInteger> indexElem)
throws
			 EntryTypeMismatchExceptionHolder,GeneralServiceExceptionHolder {
	// The index is unwrapped before setId, so unwrapping cannot leave a stale id in the holder.
	BigInteger index = indexElem.getValue();
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   String retElem;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	resultPackageServiceInterface.getTextFileEntry(  index);
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   	// The result id is read after StatefulServiceIdHolder is cleared, so the two holders are
	   	// independent: one carries the incoming id, the other the produced id.
	   	retElem = StatefulServiceResultIdHolder.getId();
	   	StatefulServiceResultIdHolder.clear();
	   }

	   
	   // remember choice from selection policy for subsequent requests that operate on the same session
	   URI uri = StickyRandomPolicy.getRandomChoice();
	   if(uri != null){
	     // Keyed by the produced id, so each returned entry id gets its own recorded target.
	     SessionUtils.putObjectInSession(retElem, uri.toString());
	   } 
	   
    JAXBElement<String> retDoc = 
      new JAXBElement<String>
        ( new QName
	    ( "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated"
	    , "PackageEntryBaseServiceInterfaceId"
	    )
        , String.class
        , null
        , retElem
        );
    
    return retDoc; }

	/**
	 * Opens the binary-file entry at the index and returns its id as a
	 * PackageEntryBaseServiceInterfaceId element. Routing, result-id pickup and the session write
	 * match the text-file handler.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getBinaryFileEntry")
	@PayloadRoot(localPart="GetBinaryFileEntryResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetBinaryFileEntryResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetBinaryFileEntryResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> getBinaryFileEntry(
		   String resultPackageServiceInterfaceId,
		   JAXBElement<BigInteger> indexElem)
throws
			 EntryTypeMismatchExceptionHolder,GeneralServiceExceptionHolder {
	// The BigInteger index goes to the delegate as is; no bounds check happens in this handler.
	BigInteger index = indexElem.getValue();
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   String retElem;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	resultPackageServiceInterface.getBinaryFileEntry(  index);
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   	// Assigned in finally on every path, so retElem is definitely assigned for the code after
	   	// the try.
	   	retElem = StatefulServiceResultIdHolder.getId();
	   	StatefulServiceResultIdHolder.clear();
	   }

	   
	   // remember choice from selection policy for subsequent requests that operate on the same session
	   URI uri = StickyRandomPolicy.getRandomChoice();
	   if(uri != null){
	     SessionUtils.putObjectInSession(retElem, uri.toString());
	   } 
	   
    // Reply element shared with every entry handler, so all produced entry ids come back under the
    // same qualified name.
    JAXBElement<String> retDoc = 
      new JAXBElement<String>
        ( new QName
	    ( "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated"
	    , "PackageEntryBaseServiceInterfaceId"
	    )
        , String.class
        , null
        , retElem
        );
    
    return retDoc; }

	/**
	 * Opens the reference entry at the index and returns its id. If the entry at that index has
	 * another type, the delegate may throw EntryTypeMismatchExceptionHolder, which passes through
	 * after the finally block.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getReferenceEntry")
	@PayloadRoot(localPart="GetReferenceEntryResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetReferenceEntryResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetReferenceEntryResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> getReferenceEntry(
		   String resultPackageServiceInterfaceId,
		   JAXBElement<BigInteger> indexElem)
throws
			 EntryTypeMismatchExceptionHolder,GeneralServiceExceptionHolder {
	// Unwrapped before any holder is set; a null element throws NullPointerException here.
	BigInteger index = indexElem.getValue();
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   String retElem;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	resultPackageServiceInterface.getReferenceEntry(  index);
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   	// The result holder is read and cleared in finally so its content does not outlast this
	   	// request, even on failure.
	   	retElem = StatefulServiceResultIdHolder.getId();
	   	StatefulServiceResultIdHolder.clear();
	   }

	   
	   // remember choice from selection policy for subsequent requests that operate on the same session
	   URI uri = StickyRandomPolicy.getRandomChoice();
	   if(uri != null){
	     // With no random choice, nothing is stored, and the returned id has no recorded target.
	     SessionUtils.putObjectInSession(retElem, uri.toString());
	   } 
	   
    JAXBElement<String> retDoc = 
      new JAXBElement<String>
        ( new QName
	    ( "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated"
	    , "PackageEntryBaseServiceInterfaceId"
	    )
        , String.class
        , null
        , retElem
        );
    
    return retDoc; }

	/**
	 * Opens the viewer entry at the index and returns its id under
	 * PackageEntryBaseServiceInterfaceId. It follows the same steps as the other index-based entry
	 * handlers.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/getViewerEntry")
	@PayloadRoot(localPart="GetViewerEntryResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetViewerEntryResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetViewerEntryResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> getViewerEntry(
		   String resultPackageServiceInterfaceId,
		   JAXBElement<BigInteger> indexElem)
throws
			 EntryTypeMismatchExceptionHolder,GeneralServiceExceptionHolder {
	// Same precondition as the other index handlers: the wrapper element must be non-null.
	BigInteger index = indexElem.getValue();
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   String retElem;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	resultPackageServiceInterface.getViewerEntry(  index);
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   	// The result id comes from the holder, not from the delegate's return value.
	   	retElem = StatefulServiceResultIdHolder.getId();
	   	StatefulServiceResultIdHolder.clear();
	   }

	   
	   // remember choice from selection policy for subsequent requests that operate on the same session
	   URI uri = StickyRandomPolicy.getRandomChoice();
	   if(uri != null){
	     // Session key and value: the produced id maps to the URI text that later lookups parse
	     // back.
	     SessionUtils.putObjectInSession(retElem, uri.toString());
	   } 
	   
    JAXBElement<String> retDoc = 
      new JAXBElement<String>
        ( new QName
	    ( "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated"
	    , "PackageEntryBaseServiceInterfaceId"
	    )
        , String.class
        , null
        , retElem
        );
    
    return retDoc; }

	/**
	 * Adds an entry described by an AddEntry payload and returns the new entry's id. The payload
	 * arrives as the request object itself, not as a JAXBElement, so nothing is unwrapped. This is
	 * the only handler that declares IllegalArgumentExceptionHolder.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/addEntry")
	@PayloadRoot(localPart="AddEntryResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}AddEntryResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}AddEntryResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> addEntry(
		   String resultPackageServiceInterfaceId,
		   AddEntry addEntryElem)
throws
			 GeneralServiceExceptionHolder,IllegalArgumentExceptionHolder {
	// The fully qualified local is the same object as the parameter; no copy is made.
	com.ralnoro.svcs.resultpackage.client.types.AddEntry addEntry = addEntryElem;
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   String retElem;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	// Any IllegalArgumentExceptionHolder or GeneralServiceExceptionHolder from the delegate
	// propagates after the finally block has cleared both holders.
	resultPackageServiceInterface.addEntry(  addEntry);
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   	retElem = StatefulServiceResultIdHolder.getId();
	   	StatefulServiceResultIdHolder.clear();
	   }

	   
	   // remember choice from selection policy for subsequent requests that operate on the same session
	   URI uri = StickyRandomPolicy.getRandomChoice();
	   if(uri != null){
	     // Records the random choice under the new entry's id so later requests on that entry
	     // start from the same target.
	     SessionUtils.putObjectInSession(retElem, uri.toString());
	   } 
	   
    JAXBElement<String> retDoc = 
      new JAXBElement<String>
        ( new QName
	    ( "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated"
	    , "PackageEntryBaseServiceInterfaceId"
	    )
        , String.class
        , null
        , retElem
        );
    
    return retDoc; }

	/**
	 * Adds a file entry and returns the new entry's id. Unlike the other add handlers, the
	 * descriptor arrives wrapped in a JAXBElement and is unwrapped before routing.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/addFileEntry")
	@PayloadRoot(localPart="AddFileEntryResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}AddFileEntryResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}AddFileEntryResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> addFileEntry(
		   String resultPackageServiceInterfaceId,
		   JAXBElement<FileEntryDescriptorType> fileEntryDescriptorElem)
throws
			 GeneralServiceExceptionHolder {
	// Unwrapped outside the try, so a null fileEntryDescriptorElem fails before any holder or
	// session state changes.
	FileEntryDescriptorType fileEntryDescriptor = fileEntryDescriptorElem.getValue();
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   String retElem;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	resultPackageServiceInterface.addFileEntry(  fileEntryDescriptor);
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   	// Taken in finally; only the normal path uses it, below.
	   	retElem = StatefulServiceResultIdHolder.getId();
	   	StatefulServiceResultIdHolder.clear();
	   }

	   
	   // remember choice from selection policy for subsequent requests that operate on the same session
	   URI uri = StickyRandomPolicy.getRandomChoice();
	   if(uri != null){
	     // Nothing is stored when getRandomChoice is null.
	     SessionUtils.putObjectInSession(retElem, uri.toString());
	   } 
	   
    JAXBElement<String> retDoc = 
      new JAXBElement<String>
        ( new QName
	    ( "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated"
	    , "PackageEntryBaseServiceInterfaceId"
	    )
        , String.class
        , null
        , retElem
        );
    
    return retDoc; }

	/**
	 * Adds an HTML entry from an HTMLEntryDescriptor passed as the request object and returns the
	 * new entry's id. It follows the add-handler flow.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/addHTMLEntry")
	@PayloadRoot(localPart="AddHTMLEntryResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}AddHTMLEntryResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}AddHTMLEntryResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> addHTMLEntry(
		   String resultPackageServiceInterfaceId,
	HTMLEntryDescriptor hTMLEntryDescriptorElem)
throws
			 GeneralServiceExceptionHolder {
	// Alias of the parameter under its fully qualified type; it refers to the same instance.
	com.ralnoro.svcs.resultpackage.client.types.HTMLEntryDescriptor hTMLEntryDescriptor = hTMLEntryDescriptorElem;
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   String retElem;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	resultPackageServiceInterface.addHTMLEntry(  hTMLEntryDescriptor);
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   	// Result id pickup in finally, matching the other add handlers.
	   	retElem = StatefulServiceResultIdHolder.getId();
	   	StatefulServiceResultIdHolder.clear();
	   }

	   
	   // remember choice from selection policy for subsequent requests that operate on the same session
	   URI uri = StickyRandomPolicy.getRandomChoice();
	   if(uri != null){
	     // Sticky target recorded under the new id, not the package id.
	     SessionUtils.putObjectInSession(retElem, uri.toString());
	   } 
	   
    JAXBElement<String> retDoc = 
      new JAXBElement<String>
        ( new QName
	    ( "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated"
	    , "PackageEntryBaseServiceInterfaceId"
	    )
        , String.class
        , null
        , retElem
        );
    
    return retDoc; }

	/**
	 * Adds a library member entry from its descriptor and returns the new entry's id. Only
	 * GeneralServiceExceptionHolder is declared as a checked exception.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/addLibraryMemberEntry")
	@PayloadRoot(localPart="AddLibraryMemberEntryResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}AddLibraryMemberEntryResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}AddLibraryMemberEntryResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> addLibraryMemberEntry(
		   String resultPackageServiceInterfaceId,
	LibraryMemberEntryDescriptor libraryMemberEntryDescriptorElem)
throws
			 GeneralServiceExceptionHolder {
	// Same object as the parameter, held under its fully qualified type name.
	com.ralnoro.svcs.resultpackage.client.types.LibraryMemberEntryDescriptor libraryMemberEntryDescriptor = libraryMemberEntryDescriptorElem;
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   String retElem;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	resultPackageServiceInterface.addLibraryMemberEntry(  libraryMemberEntryDescriptor);
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   	// The holder is cleared right after reading, so a stale id cannot be reused.
	   	retElem = StatefulServiceResultIdHolder.getId();
	   	StatefulServiceResultIdHolder.clear();
	   }

	   
	   // remember choice from selection policy for subsequent requests that operate on the same session
	   URI uri = StickyRandomPolicy.getRandomChoice();
	   if(uri != null){
	     // Stores URI text that the lookup at the start of each handler turns back into a URI.
	     SessionUtils.putObjectInSession(retElem, uri.toString());
	   } 
	   
    JAXBElement<String> retDoc = 
      new JAXBElement<String>
        ( new QName
	    ( "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated"
	    , "PackageEntryBaseServiceInterfaceId"
	    )
        , String.class
        , null
        , retElem
        );
    
    return retDoc; }

	/**
	 * Adds a reference entry from a ReferenceEntryDescriptor and returns the new entry's id. The
	 * flow matches the other add handlers.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/addReferenceEntry")
	@PayloadRoot(localPart="AddReferenceEntryResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}AddReferenceEntryResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}AddReferenceEntryResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> addReferenceEntry(
		   String resultPackageServiceInterfaceId,
	ReferenceEntryDescriptor referenceEntryDescriptorElem)
throws
			 GeneralServiceExceptionHolder {
	// Parameter alias; no conversion or copy.
	com.ralnoro.svcs.resultpackage.client.types.ReferenceEntryDescriptor referenceEntryDescriptor = referenceEntryDescriptorElem;
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   String retElem;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	resultPackageServiceInterface.addReferenceEntry(  referenceEntryDescriptor);
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   	// The result id is set only if code reached during the delegate call placed one in the
	   	// holder.
	   	retElem = StatefulServiceResultIdHolder.getId();
	   	StatefulServiceResultIdHolder.clear();
	   }

	   
	   // remember choice from selection policy for subsequent requests that operate on the same session
	   URI uri = StickyRandomPolicy.getRandomChoice();
	   if(uri != null){
	     // Skipped when getRandomChoice is null.
	     SessionUtils.putObjectInSession(retElem, uri.toString());
	   } 
	   
    JAXBElement<String> retDoc = 
      new JAXBElement<String>
        ( new QName
	    ( "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated"
	    , "PackageEntryBaseServiceInterfaceId"
	    )
        , String.class
        , null
        , retElem
        );
    
    return retDoc; }

	/**
	 * Adds a viewer entry from a ViewerEntryDescriptor and returns its id. expandViewer takes the
	 * same descriptor type but calls a different delegate method.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/addViewerEntry")
	@PayloadRoot(localPart="AddViewerEntryResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}AddViewerEntryResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}AddViewerEntryResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> addViewerEntry(
		   String resultPackageServiceInterfaceId,
	ViewerEntryDescriptor viewerEntryDescriptorElem)
throws
			 GeneralServiceExceptionHolder {
	// Alias of the request object under its fully qualified type.
	com.ralnoro.svcs.resultpackage.client.types.ViewerEntryDescriptor viewerEntryDescriptor = viewerEntryDescriptorElem;
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   String retElem;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	resultPackageServiceInterface.addViewerEntry(  viewerEntryDescriptor);
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   	// Read after the id holder is cleared, as in every handler that yields an id.
	   	retElem = StatefulServiceResultIdHolder.getId();
	   	StatefulServiceResultIdHolder.clear();
	   }

	   
	   // remember choice from selection policy for subsequent requests that operate on the same session
	   URI uri = StickyRandomPolicy.getRandomChoice();
	   if(uri != null){
	     // Records the random choice for the new viewer entry's id.
	     SessionUtils.putObjectInSession(retElem, uri.toString());
	   } 
	   
    JAXBElement<String> retDoc = 
      new JAXBElement<String>
        ( new QName
	    ( "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated"
	    , "PackageEntryBaseServiceInterfaceId"
	    )
        , String.class
        , null
        , retElem
        );
    
    return retDoc; }

	/**
	 * Expands a viewer described by a ViewerEntryDescriptor and returns a
	 * PackageEntryBaseServiceInterfaceId, so the result is treated like the other created entries.
	 * It routes, records and replies just as addViewerEntry does.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/expandViewer")
	@PayloadRoot(localPart="ExpandViewerResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ExpandViewerResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ExpandViewerResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> expandViewer(
		   String resultPackageServiceInterfaceId,
	ViewerEntryDescriptor viewerEntryDescriptorElem)
throws
			 GeneralServiceExceptionHolder {
	// Same descriptor type and aliasing as addViewerEntry.
	com.ralnoro.svcs.resultpackage.client.types.ViewerEntryDescriptor viewerEntryDescriptor = viewerEntryDescriptorElem;
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   String retElem;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	resultPackageServiceInterface.expandViewer(  viewerEntryDescriptor);
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   	// The id of the expanded result comes from the result holder; the delegate's return value
	   	// is ignored.
	   	retElem = StatefulServiceResultIdHolder.getId();
	   	StatefulServiceResultIdHolder.clear();
	   }

	   
	   // remember choice from selection policy for subsequent requests that operate on the same session
	   URI uri = StickyRandomPolicy.getRandomChoice();
	   if(uri != null){
	     // Later requests carrying the returned id restore this target.
	     SessionUtils.putObjectInSession(retElem, uri.toString());
	   } 
	   
    JAXBElement<String> retDoc = 
      new JAXBElement<String>
        ( new QName
	    ( "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated"
	    , "PackageEntryBaseServiceInterfaceId"
	    )
        , String.class
        , null
        , retElem
        );
    
    return retDoc; }

     /**
      * Publishes the package according to the PublishGeneric payload and returns nothing. Like
      * destroy, it neither reads the result holder nor writes to the session.
      */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/publish")
     @PayloadRoot(localPart="PublishResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PublishResultPackageServiceInterfaceRequest")
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
     public void publish(
		   String resultPackageServiceInterfaceId
,
		   PublishGeneric publishGenericElem)
throws
			 GeneralServiceExceptionHolder {
	// The payload is the request object itself and is passed to the delegate unchanged.
	com.ralnoro.svcs.resultpackage.client.types.PublishGeneric publishGeneric = publishGenericElem;
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	// On failure, GeneralServiceExceptionHolder propagates after finally clears the id.
	resultPackageServiceInterface.publish( publishGeneric );
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   }

         }

	/**
	 * Publishes like publish, but returns an id under ResultPackageServiceInterfaceId, the name
	 * this endpoint accepts as its own id. Unlike getNestedPackageEntry, which returns the same
	 * element, it reads the result holder inside finally.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ResultPackageServiceInterface/publishAndReturn")
	@PayloadRoot(localPart="PublishAndReturnResultPackageServiceInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PublishAndReturnResultPackageServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ResultPackageServiceInterfaceId") 
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PublishAndReturnResultPackageServiceInterfaceResponse") 
	public JAXBElement<String> publishAndReturn(
		   String resultPackageServiceInterfaceId,
	PublishGeneric publishGenericElem)
throws
			 GeneralServiceExceptionHolder {
	// Same PublishGeneric handling as publish.
	com.ralnoro.svcs.resultpackage.client.types.PublishGeneric publishGeneric = publishGenericElem;
	  
	   StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
	   String retElem;
	   try {
	   String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
	   if(uriStr != null){
	     try{
	       URI uri = new URI(uriStr);
	       StickyRandomPolicy.setSelectionTarget(uri);
	     }catch(URISyntaxException e){
	       throw new RuntimeException("Syntax error in URI: "+uriStr, e);
	     }
	   }

	   
	resultPackageServiceInterface.publishAndReturn(  publishGeneric);
	   } finally {
	   	StatefulServiceIdHolder.clear();
	   	// Cleared on every path, so the result holder is empty once this handler ends.
	   	retElem = StatefulServiceResultIdHolder.getId();
	   	StatefulServiceResultIdHolder.clear();
	   }

	   
	   // remember choice from selection policy for subsequent requests that operate on the same session
	   URI uri = StickyRandomPolicy.getRandomChoice();
	   // Only a non-null random choice is recorded under the returned id.
	   if(uri != null){
	     SessionUtils.putObjectInSession(retElem, uri.toString());
	   } 
	   
    // Returned under the same qualified name as getNestedPackageEntry's reply, so the value can
    // address this endpoint directly on later calls.
    JAXBElement<String> retDoc = 
      new JAXBElement<String>
        ( new QName
	    ( "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated"
	    , "ResultPackageServiceInterfaceId"
	    )
        , String.class
        , null
        , retElem
        );
    
    return retDoc; }


}
