/*
 * Exposes each operation of a ResultSetViewerInterface delegate as a SOAP operation. Spring-WS
 * routes each request to its method by the request's payload root element and its WS-Addressing
 * action. The method unwraps any JAXB arguments, forwards them to the delegate and wraps the
 * result in a JAXBElement built by the generated ObjectFactory. Every operation method follows the
 * same order: record the caller's viewer id in StatefulServiceIdHolder, look up a URI string
 * stored in the session under that id, hand it to StickyRandomPolicy as the selection target if
 * found, call the delegate, then clear the holder. The delegate is the instance's only field and
 * must be injected before any request arrives.
 */
package com.ralnoro.svcs.resultsetviewing.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.EndpointSecureOptional;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.resultsetviewing.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ObjectFactory;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.SortByColumnType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 * Web Service Endpoint class for the ResultSetViewerInterface.
 */
@EndpointSecureOptional
public class ResultSetViewerInterfaceEndpoint {

	/**
	* The client side stub
	*/
	private ResultSetViewerInterface resultSetViewerInterface;

	/**
	 * Setter injection point for the delegate. Until it is called the field is null, and every
	 * operation fails with a NullPointerException at its delegate call, after the session and URI
	 * steps have already run.
	 */
	public void setResultSetViewerInterface(ResultSetViewerInterface resultSetViewerInterface) {
		this.resultSetViewerInterface = resultSetViewerInterface;
	}
	
    /**
     * getDataSource operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getDataSource")
    @PayloadRoot(localPart="GetDataSourceResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetDataSourceResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    public JAXBElement<DataSourceType> getDataSource(String resultSetViewerInterfaceId)     {
  

    	// The id goes into the holder first, so it is present for the session lookup and the
    	// delegate call, and it is cleared only after the delegate returns. The same id string is
    	// also the session key read on the next line.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// A null lookup means nothing is stored under this id, so the selection step is skipped
    	// and the delegate is called without a target being set here. The cast above throws
    	// ClassCastException if the session holds a non-String under this key.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// Wraps the checked URISyntaxException in an unchecked RuntimeException because
    			// getDataSource declares no checked exceptions. The message carries the offending
    			// string and the cause keeps the parse detail. At this point the delegate has not
    			// been called.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // The delegate method takes no argument, so the viewer id is not passed to it directly.
        // The only per-request state set before this call is the holder entry and, when a URI was
        // found, the selection target.
        DataSourceType ret =resultSetViewerInterface.getDataSource();        
        
        // Runs after the delegate returns and before the response is built. The wrapping below
        // does not read the holder.
        StatefulServiceIdHolder.clear();

        // createDataSource puts the delegate's result inside a JAXBElement that carries the
        // response element name, which gives the marshaller a root element to write.
        JAXBElement<DataSourceType> retElem = (new ObjectFactory()).createDataSource(ret) ;         
        
        return retElem;
    
    }

    /**
     * getDatabaseMetadata operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getDatabaseMetadata")
    @PayloadRoot(localPart="GetDatabaseMetadataResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetDatabaseMetadataResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    public JAXBElement<DatabaseMetadataType> getDatabaseMetadata(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder   {
  

    	// Same order as getDataSource: the id is set before the session lookup and the delegate
    	// call.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// Without a stored URI the delegate is called with no target set by this method.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// This method declares ResultSetViewingServiceExceptionHolder, yet a malformed
    			// stored URI still surfaces as an unchecked RuntimeException, not as that declared
    			// type.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // A ResultSetViewingServiceExceptionHolder thrown here propagates unchanged out of the
        // method, as its throws clause allows.
        DatabaseMetadataType ret =resultSetViewerInterface.getDatabaseMetadata();        
        
        // Reached only when the delegate returns normally.
        StatefulServiceIdHolder.clear();

        // createDatabaseMetadata supplies the element name for the metadata response.
        JAXBElement<DatabaseMetadataType> retElem = (new ObjectFactory()).createDatabaseMetadata(ret) ;         
        
        return retElem;
    
    }

    /**
     * getQuery operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getQuery")
    @PayloadRoot(localPart="GetQueryResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetQueryResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetQueryResultSetViewerInterfaceResponse") 
    public JAXBElement<String> getQuery(String resultSetViewerInterfaceId)     {
  

    	// This operation also carries @ResponseSchemaElement, which names its response element
    	// explicitly. The request handling that follows is the same as in the other operations.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// When the session has no entry for the id, the lookup yields null and the delegate is
    	// called without setting a target.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// A parse failure stops the request here, before the delegate is called and before
    			// the holder is cleared.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // The query comes back as a plain String with no element name of its own.
        String ret =resultSetViewerInterface.getQuery();        
        
        // Cleared before wrapping, as in every operation method.
        StatefulServiceIdHolder.clear();

         // createQuery supplies the element name for the String. A null query from the delegate is
         // still wrapped, giving an element whose value is null.
         JAXBElement<String> retDoc = (new ObjectFactory()).createQuery(ret) ;
         
        return  retDoc;
    
    }

    /**
     * getResultSetMetadata operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getResultSetMetadata")
    @PayloadRoot(localPart="GetResultSetMetadataResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetResultSetMetadataResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    public JAXBElement<ResultSetMetadataType> getResultSetMetadata(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder   {
  

    	// The id is recorded first so it is in place for the lookup and the delegate call below.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// Only a non-null stored value is parsed and passed on as the selection target.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// This method declares ResultSetViewingServiceExceptionHolder, but the URI failure
    			// is reported as an unchecked RuntimeException instead.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // Any ResultSetViewingServiceExceptionHolder from the delegate passes straight through to
        // the caller.
        ResultSetMetadataType ret =resultSetViewerInterface.getResultSetMetadata();        
        
        StatefulServiceIdHolder.clear();

        // createResultSetMetadata names the response element for the metadata object.
        JAXBElement<ResultSetMetadataType> retElem = (new ObjectFactory()).createResultSetMetadata(ret) ;         
        
        return retElem;
    
    }

    /**
     * setCellContentVersion operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/setCellContentVersion")
    @PayloadRoot(localPart="SetCellContentVersionResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SetCellContentVersionResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")

    public void setCellContentVersion(String resultSetViewerInterfaceId, JAXBElement<BigInteger> cellContentVersionElem)     {
  

    	// getValue runs before the id is set. A null element therefore fails with a
    	// NullPointerException before any holder or session state is touched.
    	BigInteger cellContentVersion = cellContentVersionElem.getValue() ;
    	// The id is set only after the argument has been unwrapped, unlike the no-argument
    	// operations where setting the id comes first.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// A missing session entry skips selection, and the delegate is still called.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// Parse failure stops the request before the new version reaches the delegate.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // Forwards the BigInteger unchanged. This method does no range or sign check on it.
        resultSetViewerInterface.setCellContentVersion(cellContentVersion);        
        
        // The method returns void, so after clearing the holder the endpoint produces no response
        // payload.
        StatefulServiceIdHolder.clear();

    
    }

    /**
     * getCellContentVersion operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getCellContentVersion")
    @PayloadRoot(localPart="GetCellContentVersionResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetCellContentVersionResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetCellContentVersionResultSetViewerInterfaceResponse") 
    public JAXBElement<BigInteger> getCellContentVersion(String resultSetViewerInterfaceId)     {
  

    	// Same bracketing as the other getters: set the id, select the target, call the delegate,
    	// then clear.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// No stored URI means no selection target is set here.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// The RuntimeException wraps the parse error together with the offending string.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // Reads the current value from the delegate as a BigInteger.
        BigInteger ret =resultSetViewerInterface.getCellContentVersion();        
        
        StatefulServiceIdHolder.clear();

         // createCellContentVersion wraps the BigInteger under its response element name.
         JAXBElement<BigInteger> retDoc = (new ObjectFactory()).createCellContentVersion(ret) ;
         
        return  retDoc;
    
    }

    /**
     * setViewSize operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/setViewSize")
    @PayloadRoot(localPart="SetViewSizeResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SetViewSizeResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")

    public void setViewSize(String resultSetViewerInterfaceId, JAXBElement<BigInteger> viewSizeElem) throws IllegalArgumentExceptionHolder   {
  

    	// The value is unwrapped before the id is set, so a null element throws
    	// NullPointerException before the holder is set.
    	BigInteger viewSize = viewSizeElem.getValue() ;
    	// The id is recorded after unwrapping and before the session lookup below.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// The delegate is reached with or without a stored target.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// Declared exceptions do not cover this case, so the unchecked wrapper is used.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // The size is forwarded unchanged. An IllegalArgumentExceptionHolder thrown by the
        // delegate, which this method declares, propagates to the caller.
        resultSetViewerInterface.setViewSize(viewSize);        
        
        // Void result, so no response payload follows.
        StatefulServiceIdHolder.clear();

    
    }

    /**
     * getViewSize operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getViewSize")
    @PayloadRoot(localPart="GetViewSizeResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetViewSizeResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetViewSizeResultSetViewerInterfaceResponse") 
    public JAXBElement<BigInteger> getViewSize(String resultSetViewerInterfaceId)     {
  

    	// The id is set before the lookup, matching the setter counterpart setViewSize.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// Null means no stored URI string for this id.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// Same wrapping of the parse error as in every operation method.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // Returns the size the delegate currently holds.
        BigInteger ret =resultSetViewerInterface.getViewSize();        
        
        StatefulServiceIdHolder.clear();

         // createViewSize wraps the BigInteger. A null result still yields an element with a null
         // value.
         JAXBElement<BigInteger> retDoc = (new ObjectFactory()).createViewSize(ret) ;
         
        return  retDoc;
    
    }

    /**
     * setViewByRow operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/setViewByRow")
    @PayloadRoot(localPart="SetViewByRowResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SetViewByRowResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")

    public void setViewByRow(String resultSetViewerInterfaceId, JAXBElement<Boolean> viewByRowElem)     {
  

    	// The element's value is a Boolean object and is forwarded to the delegate as it is.
    	Boolean viewByRow = viewByRowElem.getValue() ;
    	// The id is set after the argument is unwrapped, so a null element fails before the holder
    	// is set.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// Only a non-null session value leads to a selection target.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// A malformed stored URI ends the request here.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // Hands the Boolean flag to the delegate.
        resultSetViewerInterface.setViewByRow(viewByRow);        
        
        // Void result, so no response payload.
        StatefulServiceIdHolder.clear();

    
    }

    /**
     * isViewByRow operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/isViewByRow")
    @PayloadRoot(localPart="IsViewByRowResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByRowResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByRowResultSetViewerInterfaceResponse") 
    public JAXBElement<Boolean> isViewByRow(String resultSetViewerInterfaceId)     {
  

    	// The id is set before the lookup, as in every operation method.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// Skips selection when no URI string is stored under the id.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// Parse failure becomes an unchecked exception carrying the bad string.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // The delegate returns a primitive boolean here, so the value cannot be null.
        boolean ret =resultSetViewerInterface.isViewByRow();        
        
        StatefulServiceIdHolder.clear();

         // Boolean.valueOf boxes the primitive for the JAXBElement, returning Boolean.TRUE or
         // Boolean.FALSE.
         JAXBElement<Boolean> retDoc = (new ObjectFactory()).createViewByRow(Boolean.valueOf(ret)) ;
         
        return  retDoc;
    
    }

    /**
     * setViewByColumn operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/setViewByColumn")
    @PayloadRoot(localPart="SetViewByColumnResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SetViewByColumnResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")

    public void setViewByColumn(String resultSetViewerInterfaceId, JAXBElement<Boolean> viewByColumnElem)     {
  

    	// Unwraps the Boolean before the id is set. A null element throws NullPointerException
    	// first.
    	Boolean viewByColumn = viewByColumnElem.getValue() ;
    	// The holder is set only once the argument is in hand.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// No stored URI means the delegate is called without a target set here.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// The failure stops the request before the flag reaches the delegate.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // The flag is passed as a Boolean object, unchanged.
        resultSetViewerInterface.setViewByColumn(viewByColumn);        
        
        // Void result, so no response payload.
        StatefulServiceIdHolder.clear();

    
    }

    /**
     * isViewByColumn operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/isViewByColumn")
    @PayloadRoot(localPart="IsViewByColumnResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByColumnResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByColumnResultSetViewerInterfaceResponse") 
    public JAXBElement<Boolean> isViewByColumn(String resultSetViewerInterfaceId)     {
  

    	// The same sequence as isViewByRow, applied to the column flag.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// Selection happens only for a non-null stored value.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// The parse error is wrapped in a RuntimeException with the offending string.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // A primitive boolean result, so boxing below always has a value.
        boolean ret =resultSetViewerInterface.isViewByColumn();        
        
        StatefulServiceIdHolder.clear();

         // createViewByColumn wraps the boxed flag under its response element name.
         JAXBElement<Boolean> retDoc = (new ObjectFactory()).createViewByColumn(Boolean.valueOf(ret)) ;
         
        return  retDoc;
    
    }

    /**
     * getResultSetRowCount operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getResultSetRowCount")
    @PayloadRoot(localPart="GetResultSetRowCountResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetResultSetRowCountResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetResultSetRowCountResultSetViewerInterfaceResponse") 
    public JAXBElement<BigInteger> getResultSetRowCount(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder   {
  

    	// The id is set before the lookup so the delegate call runs with it in the holder.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// Absent entries skip selection.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// The method declares ResultSetViewingServiceExceptionHolder, but a URI failure is
    			// thrown as an unchecked RuntimeException.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // A ResultSetViewingServiceExceptionHolder from the delegate passes straight through.
        BigInteger ret =resultSetViewerInterface.getResultSetRowCount();        
        
        StatefulServiceIdHolder.clear();

         // The factory method is createRowCount, not named after the operation. The response
         // element is whatever createRowCount produces, so a client must expect that name.
         JAXBElement<BigInteger> retDoc = (new ObjectFactory()).createRowCount(ret) ;
         
        return  retDoc;
    
    }

    /**
     * viewAbsolute operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/viewAbsolute")
    @PayloadRoot(localPart="ViewAbsoluteResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ViewAbsoluteResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    public JAXBElement<ResultSetViewType> viewAbsolute(String resultSetViewerInterfaceId, JAXBElement<BigInteger> viewAnchorElem) throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder   {
  

    	// Unwraps the anchor before the id is set. A null element throws NullPointerException
    	// before any holder state changes.
    	BigInteger viewAnchor = viewAnchorElem.getValue() ;
    	// The id is recorded after unwrapping, then used as the session key below.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// A stored URI, if present, becomes the selection target before the delegate is called.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// A parse failure ends the request before the anchor reaches the delegate.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // The anchor is forwarded unchanged. Either declared holder type,
        // ResultSetViewingServiceExceptionHolder or IllegalArgumentExceptionHolder, can propagate
        // from the delegate.
        ResultSetViewType ret =resultSetViewerInterface.viewAbsolute(viewAnchor);        
        
        StatefulServiceIdHolder.clear();

        // createResultSetView is shared by viewAbsolute, viewNext, viewPrevious, getCurrentView
        // and sortView, so all five answer with the same response element.
        JAXBElement<ResultSetViewType> retElem = (new ObjectFactory()).createResultSetView(ret) ;         
        
        return retElem;
    
    }

    /**
     * viewNext operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/viewNext")
    @PayloadRoot(localPart="ViewNextResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ViewNextResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    public JAXBElement<ResultSetViewType> viewNext(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder   {
  

    	// The id is set before the lookup. viewNext sends no argument besides the id.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// No stored URI means the delegate is called without a target set here.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// The parse error is wrapped in a RuntimeException carrying the stored string.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // The delegate takes no arguments. The view it returns is the only thing sent back.
        ResultSetViewType ret =resultSetViewerInterface.viewNext();        
        
        StatefulServiceIdHolder.clear();

        // Wrapped with the same element name as the other view-returning operations.
        JAXBElement<ResultSetViewType> retElem = (new ObjectFactory()).createResultSetView(ret) ;         
        
        return retElem;
    
    }

    /**
     * viewPrevious operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/viewPrevious")
    @PayloadRoot(localPart="ViewPreviousResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ViewPreviousResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    public JAXBElement<ResultSetViewType> viewPrevious(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder   {
  

    	// Same bracketing as viewNext, for the opposite direction.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// Selection is skipped when the lookup yields null.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// A parse failure surfaces before the delegate is called.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // A ResultSetViewingServiceExceptionHolder from the delegate propagates unchanged.
        ResultSetViewType ret =resultSetViewerInterface.viewPrevious();        
        
        StatefulServiceIdHolder.clear();

        // createResultSetView again supplies the shared view element name.
        JAXBElement<ResultSetViewType> retElem = (new ObjectFactory()).createResultSetView(ret) ;         
        
        return retElem;
    
    }

    /**
     * getCurrentView operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getCurrentView")
    @PayloadRoot(localPart="GetCurrentViewResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetCurrentViewResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    public JAXBElement<ResultSetViewType> getCurrentView(String resultSetViewerInterfaceId)     {
  

    	// The id is set before the lookup. This operation declares no checked exceptions.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// A non-null stored value is parsed and used as the selection target.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// Because getCurrentView declares no checked exceptions, the parse failure must be
    			// unchecked.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // Fetches the delegate's current view without any argument.
        ResultSetViewType ret =resultSetViewerInterface.getCurrentView();        
        
        StatefulServiceIdHolder.clear();

        // Shares its response element with viewNext and the other view-returning operations.
        JAXBElement<ResultSetViewType> retElem = (new ObjectFactory()).createResultSetView(ret) ;         
        
        return retElem;
    
    }

    /**
     * sortView operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/sortView")
    @PayloadRoot(localPart="SortViewResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SortViewResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    public JAXBElement<ResultSetViewType> sortView(String resultSetViewerInterfaceId, JAXBElement<ResultSetViewType> resultSetViewElem, JAXBElement<SortByColumnType> sortByColumnElem) throws IllegalArgumentExceptionHolder   {
  

    	// Both arguments are unwrapped before the id is set. If either element is null, a
    	// NullPointerException is thrown and the holder is never set.
    	ResultSetViewType resultSetView = resultSetViewElem.getValue() ;
    	SortByColumnType sortByColumn = sortByColumnElem.getValue() ;
    	// The id is set only after both values are unwrapped.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// Selection follows the same null check as every operation method.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// The failure is reported before either argument reaches the delegate.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // Passes the client's view and sort column to the delegate. The value wrapped below is
        // what the delegate returns, not the input view.
        ResultSetViewType ret =resultSetViewerInterface.sortView(resultSetView, sortByColumn);        
        
        // Reached only on normal return. An IllegalArgumentExceptionHolder from the delegate skips
        // it.
        StatefulServiceIdHolder.clear();

        // The response uses the shared view element, the same element type as the first argument.
        JAXBElement<ResultSetViewType> retElem = (new ObjectFactory()).createResultSetView(ret) ;         
        
        return retElem;
    
    }

    /**
     * beforeFirst operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/beforeFirst")
    @PayloadRoot(localPart="BeforeFirstResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}BeforeFirstResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")

    public void beforeFirst(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder   {
  

    	// The id is set first. The operation carries no other input.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// No stored URI means no selection target is set by this method.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// Parse failure stops the request before the delegate is called.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // The delegate call has no return value, and ResultSetViewingServiceExceptionHolder may
        // propagate from it.
        resultSetViewerInterface.beforeFirst();        
        
        // Void result, so no response payload.
        StatefulServiceIdHolder.clear();

    
    }

    /**
     * afterLast operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/afterLast")
    @PayloadRoot(localPart="AfterLastResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}AfterLastResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")

    public void afterLast(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder   {
  

    	// Same sequence as beforeFirst.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// Selection happens only when a URI string was stored.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// Wrapped as an unchecked exception, not as the declared holder type.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // Any ResultSetViewingServiceExceptionHolder from the delegate reaches the caller
        // unchanged.
        resultSetViewerInterface.afterLast();        
        
        // Void result, so no response payload.
        StatefulServiceIdHolder.clear();

    
    }

    /**
     * isBeforeFirst operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/isBeforeFirst")
    @PayloadRoot(localPart="IsBeforeFirstResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsBeforeFirstResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsBeforeFirstResultSetViewerInterfaceResponse") 
    public JAXBElement<Boolean> isBeforeFirst(String resultSetViewerInterfaceId)     {
  

    	// The id is set before the lookup, as in every operation method.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// The lookup yields null when no entry exists, and selection is then skipped.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// Parse failure surfaces as a RuntimeException with the offending string.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // A primitive boolean, never null.
        boolean ret =resultSetViewerInterface.isBeforeFirst();        
        
        StatefulServiceIdHolder.clear();

         // Boxed with Boolean.valueOf and wrapped by createBeforeFirst.
         JAXBElement<Boolean> retDoc = (new ObjectFactory()).createBeforeFirst(Boolean.valueOf(ret)) ;
         
        return  retDoc;
    
    }

    /**
     * isAfterLast operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/isAfterLast")
    @PayloadRoot(localPart="IsAfterLastResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsAfterLastResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsAfterLastResultSetViewerInterfaceResponse") 
    public JAXBElement<Boolean> isAfterLast(String resultSetViewerInterfaceId)     {
  

    	// Same sequence as isBeforeFirst.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// No stored URI means no selection target is set here.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// The request ends here on a malformed stored URI.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // A primitive boolean result from the delegate.
        boolean ret =resultSetViewerInterface.isAfterLast();        
        
        StatefulServiceIdHolder.clear();

         // createAfterLast wraps the boxed value under its response element name.
         JAXBElement<Boolean> retDoc = (new ObjectFactory()).createAfterLast(Boolean.valueOf(ret)) ;
         
        return  retDoc;
    
    }

    /**
     * getWarnings operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getWarnings")
    @PayloadRoot(localPart="GetWarningsResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetWarningsResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    public JAXBElement<WarningListType> getWarnings(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder   {
  

    	// The id is set before the lookup and the delegate call.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// Selection is skipped on a null lookup.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// The parse failure is unchecked even though the method declares
    			// ResultSetViewingServiceExceptionHolder.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // Reads the warning list from the delegate. This method makes no copy of it and does no
        // filtering.
        WarningListType ret =resultSetViewerInterface.getWarnings();        
        
        StatefulServiceIdHolder.clear();

        // createWarningList wraps the list under its response element name.
        JAXBElement<WarningListType> retElem = (new ObjectFactory()).createWarningList(ret) ;         
        
        return retElem;
    
    }

    /**
     * clearWarnings operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/clearWarnings")
    @PayloadRoot(localPart="ClearWarningsResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ClearWarningsResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")

    public void clearWarnings(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder   {
  

    	// Same bracketing as getWarnings, with no value to return.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// A missing session entry leaves no selection target set here.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// The failure occurs before the delegate is called.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // Any ResultSetViewingServiceExceptionHolder from the delegate propagates unchanged.
        resultSetViewerInterface.clearWarnings();        
        
        // Void result, so no response payload.
        StatefulServiceIdHolder.clear();

    
    }

    /**
     * store operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/store")
    @PayloadRoot(localPart="StoreResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}StoreResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")    
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}StoreResultSetViewerInterfaceResponse") 
    public JAXBElement<String> store(String resultSetViewerInterfaceId, JAXBElement<BigInteger> timeoutMillisElem) throws ResultSetViewingServiceExceptionHolder   {
  

    	// timeoutMillis is unwrapped before the id is set. A null element throws
    	// NullPointerException before any holder state changes.
    	BigInteger timeoutMillis = timeoutMillisElem.getValue() ;
    	// The id is set after unwrapping, then used as the session key.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// Selection happens only for a non-null stored value.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// A parse failure ends the request before the timeout reaches the delegate.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // The timeout is forwarded unchanged, with no range check here. The delegate returns a
        // String.
        String ret =resultSetViewerInterface.store(timeoutMillis);        
        
        StatefulServiceIdHolder.clear();

         // The response element comes from createDropBoxKey, not from a factory method named after
         // the operation.
         JAXBElement<String> retDoc = (new ObjectFactory()).createDropBoxKey(ret) ;
         
        return  retDoc;
    
    }

    /**
     * close operation
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/close")
    @PayloadRoot(localPart="CloseResultSetViewerInterfaceRequest",namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CloseResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId")

    public void close(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder   {
  

    	// The id is set before the lookup, as in every operation method.
    	StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
    	// set target URL based on session. Object will be string rep of URI    
    	String uriStr = (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    	// No stored URI means the delegate is called without a target set here.
    	if(uriStr != null) {
    		try {
    			URI uri = new URI(uriStr);
    		    StickyRandomPolicy.setSelectionTarget(uri);
    		} catch(URISyntaxException e) {
    			// The parse error is wrapped in a RuntimeException carrying the stored string.
    			throw new RuntimeException("Syntax error in URI: "+uriStr, e);
    		}
    	}
        
        // Delegates the close. This method does not itself remove the session entry stored under
        // the id.
        resultSetViewerInterface.close();        
        
        // Void result, so no response payload.
        StatefulServiceIdHolder.clear();

    
    }
    
}
