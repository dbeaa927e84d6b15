/*
 * Exposes each operation of a language service as a SOAP payload handler that forwards to the
 * injected LanguageServiceInterface delegate. Every handler follows the same sequence: unwrap the
 * payload if there is one, store the stateful id in StatefulServiceIdHolder, look up a URI string
 * kept in the session under that id, and, if one is found, parse it and give it to
 * StickyRandomPolicy as the selection target. The handler then calls the delegate and clears the
 * holder in a finally block. Results are wrapped in JAXB elements from the matching ObjectFactory,
 * or returned directly when the delegate already yields a response type. The delegate must be
 * injected through the setter before any request arrives.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;
import com.ralnoro.svcs.workspace.client.types.ObjectFactory;

import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 * The LanguageServiceInterfaceEndpoint class routes calls to the LanguageServiceInterface
 * web service to a local instance of the target service. The business logic is implemented
 * by the LanguageServiceInterface service itself.<br/>
 * 
 *
 */
     
@Endpoint              
public class LanguageServiceInterfaceEndpoint {

	/**
	 * Delegate that every handler calls exactly once per request. It is assigned only through the
	 * setter below, so a request handled before injection fails with a NullPointerException inside
	 * the try block, and the id holder is still cleared on the way out.
	 */
	private LanguageServiceInterface languageServiceInterface;
	
	/**
	 * Setter injection point for the delegate. Each handler reads the field only at its delegate
	 * call, so a replacement made here affects any call that has not reached that point yet.
	 */
	public void setLanguageServiceInterface(
			LanguageServiceInterface languageServiceInterface) {
		this.languageServiceInterface = languageServiceInterface;
	}

	
 
	/**
	 * Routes the destroy request, which carries only the id, to the delegate. The String result is
	 * wrapped with createServiceID, and this element is also named as the response schema element.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/destroy")
    @PayloadRoot(localPart = "DestroyLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyLanguageServiceInterfaceResponse")
    public JAXBElement<String> destroy(String languageServiceInterfaceId) throws GeneralServiceExceptionHolder{

    	// The id is stored before the session lookup and outside the try. If setId itself throws,
    	// nothing has been stored yet, so no clearing is needed.
    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	java.lang.String ret;
    	try {
    	// Reads whatever the session keeps under this id. The cast means any stored object that is
    	// not a String raises ClassCastException; it is raised inside the try, so the finally
    	// block still clears the holder.
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	// A null lookup, for an id with no stored entry, skips target selection entirely. The
    	// delegate is still called, and this method sets no selection target for it.
    	if(uriStr != null) {
    	  try {
			// The stored string is parsed again on every request. A string that java.net.URI
			// rejects, such as "a b" with its embedded space, throws URISyntaxException here.
			URI uri = new URI(uriStr);
			// The target is set before the delegate call so that it is already in place when the
			// call is made. Moving this below the delegate call would change that order.
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			// The checked parse error is rethrown unchecked, with the offending text and the
			// original cause. For "a b" the message reads Syntax error in URI: a b. The delegate
			// is never reached, but the finally block still runs.
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// The result is held in ret rather than returned here, so the holder is cleared before the
    	// response element is built.
    	ret = languageServiceInterface.destroy();
    	} finally {
    	    // Clearing in finally releases the id on every exit path: a normal return, a delegate
    	    // exception, a ClassCastException from the lookup, or the wrapped URI error.
    	    StatefulServiceIdHolder.clear();
    	}

		// Wrapping runs after the id has been cleared, using a new ObjectFactory for this call. A
		// delegate exception skips this step entirely, because the finally block rethrows it.
		JAXBElement<java.lang.String> retDoc = (new ObjectFactory()).createServiceID(ret);
	    return retDoc;
    }

 
	/**
	 * Id-only request that returns the delegate's LanguageServiceInfo. Unlike destroy it declares
	 * no response schema element, yet it still returns a wrapped JAXB element.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/getInfo")
    @PayloadRoot(localPart = "GetInfoLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetInfoLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public JAXBElement<com.ralnoro.svcs.workspace.client.types.LanguageServiceInfo> getInfo(String languageServiceInterfaceId) throws GeneralServiceExceptionHolder{

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	com.ralnoro.svcs.workspace.client.types.LanguageServiceInfo ret;
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// Takes no arguments. Which service answers is decided only by the id and the selection
    	// target set just above.
    	ret = languageServiceInterface.getInfo();
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

		
		// createLanguageServiceInfo supplies the element name for the response. The returned value
		// is the delegate's object itself.
		JAXBElement<com.ralnoro.svcs.workspace.client.types.LanguageServiceInfo> retElem = (new ObjectFactory()).createLanguageServiceInfo(ret);
		return retElem;
    }

 
	/**
	 * Takes a JAXBElement payload and forwards only its SubmitType value. The method returns void,
	 * so it builds no response object.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/submit")
    @PayloadRoot(localPart = "SubmitLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SubmitLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public void submit(String languageServiceInterfaceId, JAXBElement<com.ralnoro.svcs.workspace.client.types.SubmitType> submitElem) throws GeneralServiceExceptionHolder{
    	
    	com.ralnoro.svcs.workspace.client.types.SubmitType submit = null;
  		// getValue runs before setId, so a null element throws NullPointerException before the
  		// holder or the session is touched. A null value inside the element is passed to the
  		// delegate unchanged.
  		submit = submitElem.getValue();
    

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// A GeneralServiceExceptionHolder from the delegate reaches the caller only after the
    	// finally block has cleared the id.
    	languageServiceInterface.submit(submit);
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

    }

 
	/**
	 * Same shape as submit, but the unwrapped value is a SubmitLinesType and goes to the
	 * delegate's submitLines.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/submitLines")
    @PayloadRoot(localPart = "SubmitLinesLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SubmitLinesLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public void submitLines(String languageServiceInterfaceId, JAXBElement<com.ralnoro.svcs.workspace.client.types.SubmitLinesType> submitLinesElem) throws GeneralServiceExceptionHolder{
    	
    	com.ralnoro.svcs.workspace.client.types.SubmitLinesType submitLines = null;
  		// Unwrapping comes first, so a failure here happens before any stateful setup. No clearing
  		// is needed in that case, because setId has not run.
  		submitLines = submitLinesElem.getValue();
    

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// The SubmitLinesType is forwarded without any check or change in this class.
    	languageServiceInterface.submitLines(submitLines);
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

    }

 
	/**
	 * Unlike most handlers here, the delegate already returns a FlushLogResponse. No ObjectFactory
	 * wrapping is done, and that object is returned as the response.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/flushLog")
    @PayloadRoot(localPart = "FlushLogLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FlushLogLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public com.ralnoro.svcs.workspace.client.types.FlushLogResponse flushLog(String languageServiceInterfaceId, JAXBElement<com.ralnoro.svcs.workspace.client.types.FlushLogType> flushLogElem) throws GeneralServiceExceptionHolder{
    	
    	com.ralnoro.svcs.workspace.client.types.FlushLogType flushLog = null;
  		// The FlushLogType is taken from its element before the id is stored, following the same
  		// order as the other payload handlers.
  		flushLog = flushLogElem.getValue();
    

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	com.ralnoro.svcs.workspace.client.types.FlushLogResponse ret;
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// ret is assigned only when the delegate returns normally. An exception skips the return
    	// statement below.
    	ret = languageServiceInterface.flushLog(flushLog);
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

		
		// This local only renames ret; the caller receives the delegate's own instance.
		com.ralnoro.svcs.workspace.client.types.FlushLogResponse retElem = ret;
		return retElem;
    }

 
	/**
	 * Accepts a FlushLinesInputType, the same input type as flushListLines. The LinesResponseType
	 * result is wrapped by createFlushLogLinesResponse, which gives it a different element name
	 * from the list variant.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/flushLogLines")
    @PayloadRoot(localPart = "FlushLogLinesLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FlushLogLinesLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public JAXBElement<com.ralnoro.svcs.workspace.client.types.LinesResponseType> flushLogLines(String languageServiceInterfaceId, JAXBElement<com.ralnoro.svcs.workspace.client.types.FlushLinesInputType> flushLogLinesElem) throws GeneralServiceExceptionHolder{
    	
    	com.ralnoro.svcs.workspace.client.types.FlushLinesInputType flushLogLines = null;
  		// Unwrapping happens outside the try, so a NullPointerException here escapes directly
  		// without touching the holder.
  		flushLogLines = flushLogLinesElem.getValue();
    

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	com.ralnoro.svcs.workspace.client.types.LinesResponseType ret;
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// Of the two handlers that share this input type, this one forwards to flushLogLines.
    	ret = languageServiceInterface.flushLogLines(flushLogLines);
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

		
		// A mistake in the factory method choice would only change the element name, not the type,
		// since both line variants share LinesResponseType.
		JAXBElement<com.ralnoro.svcs.workspace.client.types.LinesResponseType> retElem = (new ObjectFactory()).createFlushLogLinesResponse(ret);
		return retElem;
    }

 
	/**
	 * Mirrors flushLog: the delegate's FlushListResponse is returned as is, without a JAXB
	 * wrapper.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/flushList")
    @PayloadRoot(localPart = "FlushListLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FlushListLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public com.ralnoro.svcs.workspace.client.types.FlushListResponse flushList(String languageServiceInterfaceId, JAXBElement<com.ralnoro.svcs.workspace.client.types.FlushListType> flushListElem) throws GeneralServiceExceptionHolder{
    	
    	com.ralnoro.svcs.workspace.client.types.FlushListType flushList = null;
  		// The FlushListType value is unwrapped before any stateful setup.
  		flushList = flushListElem.getValue();
    

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	com.ralnoro.svcs.workspace.client.types.FlushListResponse ret;
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// The delegate's flushList receives the unwrapped FlushListType exactly as it arrived.
    	ret = languageServiceInterface.flushList(flushList);
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

		
		// This alias adds nothing; ret is returned directly.
		com.ralnoro.svcs.workspace.client.types.FlushListResponse retElem = ret;
		return retElem;
    }

 
	/**
	 * List counterpart of flushLogLines, taking the same FlushLinesInputType and returning
	 * LinesResponseType under its own element name.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/flushListLines")
    @PayloadRoot(localPart = "FlushListLinesLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FlushListLinesLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public JAXBElement<com.ralnoro.svcs.workspace.client.types.LinesResponseType> flushListLines(String languageServiceInterfaceId, JAXBElement<com.ralnoro.svcs.workspace.client.types.FlushLinesInputType> flushListLinesElem) throws GeneralServiceExceptionHolder{
    	
    	com.ralnoro.svcs.workspace.client.types.FlushLinesInputType flushListLines = null;
  		// As in the other payload handlers, the value is unwrapped before setId.
  		flushListLines = flushListLinesElem.getValue();
    

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	com.ralnoro.svcs.workspace.client.types.LinesResponseType ret;
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// Goes to flushListLines on the delegate, which is the only difference in the call from
    	// flushLogLines.
    	ret = languageServiceInterface.flushListLines(flushListLines);
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

		
		// createFlushListLinesResponse chooses the list-specific element for the shared
		// LinesResponseType.
		JAXBElement<com.ralnoro.svcs.workspace.client.types.LinesResponseType> retElem = (new ObjectFactory()).createFlushListLinesResponse(ret);
		return retElem;
    }

 
	/**
	 * Id-only request that returns a SASLogSummary. Its wrapping uses the ObjectFactory from the
	 * saslog types package, not the workspace one imported at the top.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/getSASLogSummary")
    @PayloadRoot(localPart = "GetSASLogSummaryLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetSASLogSummaryLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public JAXBElement<com.ralnoro.svcs.saslog.client.types.SASLogSummary> getSASLogSummary(String languageServiceInterfaceId) throws GeneralServiceExceptionHolder{

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	com.ralnoro.svcs.saslog.client.types.SASLogSummary ret;
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// Takes no arguments; the summary depends only on the service state behind this id.
    	ret = languageServiceInterface.getSASLogSummary();
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

		
		// The fully qualified saslog ObjectFactory is needed here because the short name
		// ObjectFactory refers to the workspace types factory.
		JAXBElement<com.ralnoro.svcs.saslog.client.types.SASLogSummary> retElem = (new com.ralnoro.svcs.saslog.client.types.ObjectFactory()).createSASLogSummary(ret);
		return retElem;
    }

 
	/**
	 * Shares the SASLogSummary wrapping with getSASLogSummary, but first hands the delegate a
	 * ReadSASLogListing taken from the request.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/getRequestedSASLogSummary")
    @PayloadRoot(localPart = "GetRequestedSASLogSummaryLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetRequestedSASLogSummaryLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public JAXBElement<com.ralnoro.svcs.saslog.client.types.SASLogSummary> getRequestedSASLogSummary(String languageServiceInterfaceId, JAXBElement<com.ralnoro.svcs.saslog.client.types.ReadSASLogListing> readSASLogListingElem) throws GeneralServiceExceptionHolder{
    	
    	com.ralnoro.svcs.saslog.client.types.ReadSASLogListing readSASLogListing = null;
  		// The ReadSASLogListing is unwrapped before setId, so a missing element fails before any
  		// stateful setup.
  		readSASLogListing = readSASLogListingElem.getValue();
    

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	com.ralnoro.svcs.saslog.client.types.SASLogSummary ret;
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// Both summary handlers return the same type; only this one forwards a request argument.
    	ret = languageServiceInterface.getRequestedSASLogSummary(readSASLogListing);
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

		
		// Built with the same saslog factory method as getSASLogSummary, so both responses use one
		// element definition.
		JAXBElement<com.ralnoro.svcs.saslog.client.types.SASLogSummary> retElem = (new com.ralnoro.svcs.saslog.client.types.ObjectFactory()).createSASLogSummary(ret);
		return retElem;
    }

 
	/**
	 * Forwards a LogListingDeleteRequest and returns void, so no response object is built.
	 * Delegate exceptions still propagate after the holder is cleared.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/deleteSASLogListing")
    @PayloadRoot(localPart = "DeleteSASLogListingLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DeleteSASLogListingLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public void deleteSASLogListing(String languageServiceInterfaceId, JAXBElement<com.ralnoro.svcs.saslog.client.types.LogListingDeleteRequest> logListingDeleteRequestElem) throws GeneralServiceExceptionHolder{
    	
    	com.ralnoro.svcs.saslog.client.types.LogListingDeleteRequest logListingDeleteRequest = null;
  		// A null element fails here with NullPointerException, before the id is stored.
  		logListingDeleteRequest = logListingDeleteRequestElem.getValue();
    

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// The delete request is passed through unchanged; this class adds no check of its own.
    	languageServiceInterface.deleteSASLogListing(logListingDeleteRequest);
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

    }

 
	/**
	 * Both segment handlers take the same LogListSegment payload. This one asks the delegate for
	 * log lines and returns them as a LogLineItemList.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/getSASLogSegment")
    @PayloadRoot(localPart = "GetSASLogSegmentLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetSASLogSegmentLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public JAXBElement<com.ralnoro.svcs.saslog.client.types.LogLineItemList> getSASLogSegment(String languageServiceInterfaceId, JAXBElement<com.ralnoro.svcs.saslog.client.types.LogListSegment> logListSegmentElem) throws GeneralServiceExceptionHolder{
    	
    	com.ralnoro.svcs.saslog.client.types.LogListSegment logListSegment = null;
  		// The LogListSegment is unwrapped before the id is stored, as in every payload handler.
  		logListSegment = logListSegmentElem.getValue();
    

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	com.ralnoro.svcs.saslog.client.types.LogLineItemList ret;
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// The segment bounds go to the delegate untouched, so any range checking happens there.
    	ret = languageServiceInterface.getSASLogSegment(logListSegment);
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

		
		// createLogLineItemList comes from the saslog factory, which matches the package of the
		// result type.
		JAXBElement<com.ralnoro.svcs.saslog.client.types.LogLineItemList> retElem = (new com.ralnoro.svcs.saslog.client.types.ObjectFactory()).createLogLineItemList(ret);
		return retElem;
    }

 
	/**
	 * Listing counterpart of getSASLogSegment. It takes the same LogListSegment but returns a
	 * LineItemList instead of a LogLineItemList.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/getSASListingSegment")
    @PayloadRoot(localPart = "GetSASListingSegmentLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetSASListingSegmentLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public JAXBElement<com.ralnoro.svcs.saslog.client.types.LineItemList> getSASListingSegment(String languageServiceInterfaceId, JAXBElement<com.ralnoro.svcs.saslog.client.types.LogListSegment> logListSegmentElem) throws GeneralServiceExceptionHolder{
    	
    	com.ralnoro.svcs.saslog.client.types.LogListSegment logListSegment = null;
  		// The segment value is extracted before setId, so a failure here leaves the holder
  		// untouched.
  		logListSegment = logListSegmentElem.getValue();
    

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	com.ralnoro.svcs.saslog.client.types.LineItemList ret;
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// The same kind of segment object drives a different delegate method here than in
    	// getSASLogSegment.
    	ret = languageServiceInterface.getSASListingSegment(logListSegment);
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

		
		// Wrapped with createLineItemList from the saslog factory.
		JAXBElement<com.ralnoro.svcs.saslog.client.types.LineItemList> retElem = (new com.ralnoro.svcs.saslog.client.types.ObjectFactory()).createLineItemList(ret);
		return retElem;
    }

 
	/**
	 * Id-only command with no payload and no result. Only routing and the delegate call happen
	 * between setId and clear.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/resetLogLineNumbers")
    @PayloadRoot(localPart = "ResetLogLineNumbersLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ResetLogLineNumbersLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public void resetLogLineNumbers(String languageServiceInterfaceId) throws GeneralServiceExceptionHolder{

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// The outcome is visible to the caller only through a thrown exception, because the method
    	// returns void.
    	languageServiceInterface.resetLogLineNumbers();
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

    }

 
	/**
	 * Another id-only void command. It goes through the same session lookup and target selection
	 * before calling continueExecution.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/continueExecution")
    @PayloadRoot(localPart = "ContinueExecutionLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ContinueExecutionLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public void continueExecution(String languageServiceInterfaceId) throws GeneralServiceExceptionHolder{

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// This delegate call is made only after any stored target has been set above.
    	languageServiceInterface.continueExecution();
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

    }

 
	/**
	 * Id-only void command that calls reset on the delegate.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/reset")
    @PayloadRoot(localPart = "ResetLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ResetLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public void reset(String languageServiceInterfaceId) throws GeneralServiceExceptionHolder{

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// A delegate exception still triggers the finally block below before it propagates.
    	languageServiceInterface.reset();
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

    }

 
	/**
	 * Id-only void command that calls cancel on the delegate, with the same routing as the other
	 * handlers.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/cancel")
    @PayloadRoot(localPart = "CancelLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}CancelLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public void cancel(String languageServiceInterfaceId) throws GeneralServiceExceptionHolder{

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// Called with no arguments; the request is identified only by the id and the routing set
    	// above.
    	languageServiceInterface.cancel();
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

    }

 
	/**
	 * Unlike the other payload handlers, the parameter is the SetAsync type itself, not a
	 * JAXBElement. There is no unwrapping step, and no GeneralServiceExceptionHolder is declared,
	 * so only unchecked exceptions can escape.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/setAsync")
    @PayloadRoot(localPart = "SetAsyncLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SetAsyncLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public void setAsync(String languageServiceInterfaceId, com.ralnoro.svcs.workspace.client.types.SetAsync setAsyncElem){
    	
    	com.ralnoro.svcs.workspace.client.types.SetAsync setAsync = null;
  		// A plain assignment replaces getValue, so a null argument is passed straight to the
  		// delegate instead of failing before setId.
  		setAsync = setAsyncElem;
    

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// The SetAsync object reaches the delegate exactly as it arrived.
    	languageServiceInterface.setAsync(setAsync);
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

    }

 
	/**
	 * Returns a GetAsyncResponse built in this method from the primitive boolean the delegate
	 * returns. It declares no checked exceptions.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/getAsync")
    @PayloadRoot(localPart = "GetAsyncLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetAsyncLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public com.ralnoro.svcs.workspace.client.types.GetAsyncResponse getAsync(String languageServiceInterfaceId){

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	// Declared as a primitive, so ret cannot be null once the delegate returns.
    	boolean ret;
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	ret = languageServiceInterface.getAsync();
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

		// An empty GetAsyncResponse is built and then filled by setAsync. For example, a delegate
		// result of true yields a response whose async value is true.
		com.ralnoro.svcs.workspace.client.types.GetAsyncResponse retArg = (new ObjectFactory()).createGetAsyncResponse();
    	retArg.setAsync(ret);
    	
		com.ralnoro.svcs.workspace.client.types.GetAsyncResponse retArgElem = retArg;
		return retArgElem;
    }

 
	/**
	 * Setter for the suspend-on-error flag, taking a JAXBElement of Boolean. It declares no
	 * checked exceptions.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/setSuspendOnError")
    @PayloadRoot(localPart = "SetSuspendOnErrorLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SetSuspendOnErrorLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public void setSuspendOnError(String languageServiceInterfaceId, JAXBElement<java.lang.Boolean> setSuspendOnErrorElem){
    	
    	// The Boolean is unboxed by getValue from its element. A null element throws
    	// NullPointerException here, before the id is stored.
    	java.lang.Boolean setSuspendOnError = null;
  		setSuspendOnError = setSuspendOnErrorElem.getValue();
    

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// The Boolean object is handed to the delegate unchanged.
    	languageServiceInterface.setSuspendOnError(setSuspendOnError);
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

    }

 
	/**
	 * Returns the suspend-on-error flag wrapped by createGetSuspendOnErrorResponse, which is also
	 * the declared response element.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/getSuspendOnError")
    @PayloadRoot(localPart = "GetSuspendOnErrorLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetSuspendOnErrorLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetSuspendOnErrorLanguageServiceInterfaceResponse")
    public JAXBElement<java.lang.Boolean> getSuspendOnError(String languageServiceInterfaceId){

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	// A primitive holder, so the delegate's result cannot be null.
    	boolean ret;
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	ret = languageServiceInterface.getSuspendOnError();
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

		// The primitive is autoboxed into a Boolean for the JAXB element.
		JAXBElement<java.lang.Boolean> retDoc = (new ObjectFactory()).createGetSuspendOnErrorResponse(ret);
	    return retDoc;
    }

 
	/**
	 * Setter for the line separator, taking a JAXBElement of String. It declares no checked
	 * exceptions.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/setLineSeparator")
    @PayloadRoot(localPart = "SetLineSeparatorLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SetLineSeparatorLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public void setLineSeparator(String languageServiceInterfaceId, JAXBElement<java.lang.String> setLineSeparatorElem){
    	
    	java.lang.String setLineSeparator = null;
  		// The separator string is extracted before setId; an empty or null value is not checked
  		// here.
  		setLineSeparator = setLineSeparatorElem.getValue();
    

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// The separator is forwarded as received, so any validation happens in the delegate.
    	languageServiceInterface.setLineSeparator(setLineSeparator);
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

    }

 
	/**
	 * Returns the delegate's line separator wrapped by createGetLineSeparatorResponse.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/getLineSeparator")
    @PayloadRoot(localPart = "GetLineSeparatorLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetLineSeparatorLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetLineSeparatorLanguageServiceInterfaceResponse")
    public JAXBElement<java.lang.String> getLineSeparator(String languageServiceInterfaceId){

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	java.lang.String ret;
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// The String result is kept in ret until the holder has been cleared.
    	ret = languageServiceInterface.getLineSeparator();
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

		// Whatever the delegate returns, the element wraps that value.
		JAXBElement<java.lang.String> retDoc = (new ObjectFactory()).createGetLineSeparatorResponse(ret);
	    return retDoc;
    }

 
	/**
	 * Forwards a LanguageServiceEventsProfileType taken from its element; the method returns void
	 * and may propagate GeneralServiceExceptionHolder.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/setEventsProfile")
    @PayloadRoot(localPart = "SetEventsProfileLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SetEventsProfileLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public void setEventsProfile(String languageServiceInterfaceId, JAXBElement<com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType> languageServiceEventsProfileElem) throws GeneralServiceExceptionHolder{
    	
    	com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType languageServiceEventsProfile = null;
  		// Unwrapped before the id is stored, so a missing element fails without touching the
  		// holder.
  		languageServiceEventsProfile = languageServiceEventsProfileElem.getValue();
    

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// The profile object goes to setEventsProfile unchanged.
    	languageServiceInterface.setEventsProfile(languageServiceEventsProfile);
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

    }

 
	/**
	 * Id-only request that returns an ArrayOfLanguageEventsType from the delegate.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/getLanguageEvents")
    @PayloadRoot(localPart = "GetLanguageEventsLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetLanguageEventsLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public JAXBElement<com.ralnoro.svcs.workspace.client.types.ArrayOfLanguageEventsType> getLanguageEvents(String languageServiceInterfaceId) throws GeneralServiceExceptionHolder{

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	com.ralnoro.svcs.workspace.client.types.ArrayOfLanguageEventsType ret;
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// No arguments are passed; which events come back depends on the delegate.
    	ret = languageServiceInterface.getLanguageEvents();
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

		
		// createGetLanguageEventsResponse wraps the delegate's event array.
		JAXBElement<com.ralnoro.svcs.workspace.client.types.ArrayOfLanguageEventsType> retElem = (new ObjectFactory()).createGetLanguageEventsResponse(ret);
		return retElem;
    }

 
	/**
	 * Returns the flush-log-per-step flag as a Boolean element, with a declared response schema
	 * element.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/getFlushLogPerStep")
    @PayloadRoot(localPart = "GetFlushLogPerStepLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetFlushLogPerStepLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetFlushLogPerStepLanguageServiceInterfaceResponse")
    public JAXBElement<java.lang.Boolean> getFlushLogPerStep(String languageServiceInterfaceId){

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	// A primitive holder, unlike the Boolean accepted by the setter below.
    	boolean ret;
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	ret = languageServiceInterface.getFlushLogPerStep();
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

		// Uses the factory method createFlushLogPerStep, which has no Response suffix unlike
		// createGetSuspendOnErrorResponse. The primitive is autoboxed.
		JAXBElement<java.lang.Boolean> retDoc = (new ObjectFactory()).createFlushLogPerStep(ret);
	    return retDoc;
    }

 
	/**
	 * Setter for the flush-log-per-step flag. It declares no checked exceptions.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LanguageServiceInterface/setFlushLogPerStep")
    @PayloadRoot(localPart = "SetFlushLogPerStepLanguageServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SetFlushLogPerStepLanguageServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LanguageServiceInterfaceId")
    public void setFlushLogPerStep(String languageServiceInterfaceId, JAXBElement<java.lang.Boolean> flushLogPerStepElem){
    	
    	java.lang.Boolean flushLogPerStep = null;
  		// The Boolean is unwrapped before setId, as in every payload handler.
  		flushLogPerStep = flushLogPerStepElem.getValue();
    

    	StatefulServiceIdHolder.setId(languageServiceInterfaceId);
    	try {
    	String uriStr = (String)SessionUtils.getObjectFromSession(languageServiceInterfaceId);
    	if(uriStr != null) {
    	  try {
			URI uri = new URI(uriStr);
			StickyRandomPolicy.setSelectionTarget(uri);
		} catch (URISyntaxException e) {
			throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		}
    	}

    	
    	// The flag is passed to the delegate in the same form it arrived in the element.
    	languageServiceInterface.setFlushLogPerStep(flushLogPerStep);
    	} finally {
    	    StatefulServiceIdHolder.clear();
    	}

    }

}
