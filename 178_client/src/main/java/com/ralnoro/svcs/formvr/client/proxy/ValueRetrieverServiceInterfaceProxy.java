/*
 * Client proxy that forwards each ValueRetriever operation (getValues, getValuesAsList,
 * getValuesAsTree, init, close) to a remote service over one of two transports, chosen once when
 * the object is built. If the registry URL contains the SOAP marker, the constructor looks up the
 * service endpoint and builds a SOAP helper with a digest security policy. Any other URL,
 * including null, and the no-argument constructor both select HTTP invoker remoting through a
 * bean. Every operation checks useHttpInvokerRemoting first; on that path it installs secContext
 * if set and delegates to the bean, and otherwise it wraps its argument in a JAXB element, calls
 * the helper, unwraps the response and maps service faults to ValueRetrieverExceptionHolder.
 */
package com.ralnoro.svcs.formvr.client.proxy;

import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperException;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperHttpInvokerHolder;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperNew;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.commons.webservice.client.ServiceRegistryClient;
import com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder;
import com.ralnoro.svcs.formvr.client.ValueRetrieverServiceInterface;
import com.ralnoro.svcs.formvr.client.types.ObjectFactory;
import com.ralnoro.svcs.formvr.client.types.ValueRetrieverException;

import java.io.Serializable;

/**
 * Proxy for the ValueRetriever service.
 */
public class ValueRetrieverServiceInterfaceProxy implements Serializable, ValueRetrieverServiceInterface {
	
    private static final long serialVersionUID = 1L;
   
	/**
	 * Endpoint looked up from the service registry; it is set only on the SOAP path and is passed
	 * to every helper call.
	 */
	private String url;
	/**
	 * Picks the transport for every operation; it stays false only when the SOAP branch of the
	 * one-argument constructor ran.
	 */
	private boolean useHttpInvokerRemoting;
	/**
	 * Remote delegate for the HTTP invoker path; it is null after the SOAP constructor, and after
	 * the no-argument constructor until setBean is called.
	 */
	private ValueRetrieverServiceInterface bean;
	/**
	 * Created only on the SOAP path, so it is null whenever useHttpInvokerRemoting is true.
	 */
	private ProxyHelperNew helper;
	
	private SecurityTokenServiceClient stsClient;
	/**
	 * Only the HTTP invoker path reads this; when it is null, calls leave whatever
	 * SecurityContextHolder already holds.
	 */
	private SecurityContext secContext;
	
	/**
	 * The transport is decided here by a substring test on the registry URL; a null URL fails the
	 * test and takes the HTTP invoker branch, which passes that null to the holder.
	 */
	public ValueRetrieverServiceInterfaceProxy(String serviceRegistryURL) {
		
		/*
		 * Supports SOAP services of the SAS Web Infrastructure Platform as well as
		 * HTTP invoker remoting; every call checks useHttpInvokerRemoting.
		 */
	
        if (serviceRegistryURL != null && serviceRegistryURL.contains("SASWIPSoapServices")) {
		
        	// create ServiceRegistryClient
        	ServiceRegistryClient srClient = new ServiceRegistryClient(serviceRegistryURL);
    
        	// obtain services description from registry into client
        	srClient.obtainServices();
        	
        	// obtain ValueRetrieverService service URL
        	url = srClient.getServiceURL("ValueRetrieverService");	
        	
        	// The helper must exist before setStsClient is called, since that setter writes
        	// through to it.
        	helper = new ProxyHelperNew();
    	    helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
	    
        } else {
	        useHttpInvokerRemoting = true;
	        // The bean is fetched by name from a holder keyed by the registry URL; url and helper
	        // stay null on this path.
	        bean = (ValueRetrieverServiceInterface) ProxyHelperHttpInvokerHolder.getInstance("wip", serviceRegistryURL, null)
	    		.getBean("valueRetrieverService");
		}
	}
	
	/**
	 * Leaves bean null, so setBean must be called before any operation, or getBean() returns null
	 * and the delegated call throws a NullPointerException.
	 */
	public ValueRetrieverServiceInterfaceProxy() {
	    useHttpInvokerRemoting = true;	
	}
	
	public ValueRetrieverServiceInterface getBean() {
		return bean;
	}

	public void setBean(ValueRetrieverServiceInterface bean) {
		this.bean = bean;
	}
	
	public void setStsClient(SecurityTokenServiceClient stsClient) {
		// Forwards to helper before storing the field, so this is only valid on an instance built
		// through the SOAP branch; on an HTTP invoker instance helper is null and the call fails
		// before anything is stored.
		helper.setSecurityTokenServiceClient(stsClient);
		this.stsClient = stsClient;
	}
	
	public void setSecContext(SecurityContext secContext) {
		this.secContext = secContext;
	}

	public Object getValues(com.ralnoro.svcs.formvr.client.types.GetValuesAsListParameters getValuesAsList) throws ValueRetrieverExceptionHolder {
		
		if (useHttpInvokerRemoting) {
		    // setSecurityContext only for useHttpInvokerRemoting, SOAP services use always user from password digest (SecurityTokenServiceClient) 
		    if (secContext != null) SecurityContextHolder.setSecurityContext(secContext); 
		    // Returns whatever the bean returns; no fault mapping happens on this path, so
		    // exceptions from the bean propagate unchanged.
		    Object retArg = getBean().getValues(getValuesAsList);
		    return retArg;
		} 	
                String action = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3/wsdl/ValueRetrieverServiceInterface/getValues";
		
		// The request is wrapped in the same GetValuesAsList element that getValuesAsList uses;
		// only the action and the request/response element names passed to the helper differ.
		javax.xml.bind.JAXBElement<com.ralnoro.svcs.formvr.client.types.GetValuesAsListParameters> getValuesAsListDoc = new ObjectFactory().createGetValuesAsList( getValuesAsList );
		
		
		// The helper takes parallel arrays: inParams[i] is marshalled with the binding named in
		// inParamBindings[i]. Here there is one element with one JAXB marshaller.
		Object[] inParams = new Object[1]; 
		 String[] inParamBindings = new String[1]; 
		 inParams[0] = getValuesAsListDoc; 
		 inParamBindings[0] = "jaxbMarshaller"; 
		
		try {
			
			// This call names the expected response element. The last argument is a
			// colon-separated package list, the form of a JAXB context path, and covers both the
			// request types and the storage DTOs.
			Object retDoc = helper.call(
                            url,
                            action,
                        "{http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3-generated}GetValuesValueRetrieverServiceInterfaceRequest",
                            inParams,
                            inParamBindings,
                      "{http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3-generated}GetValuesValueRetrieverServiceInterfaceResponse", 
                            "jaxbMarshaller",
                            "jaxbMarshaller",
                            "com.ralnoro.svcs.formvr.client.types:com.ralnoro.storage.vr.dto");
			
		    // The helper returns a JAXBElement; getValue strips the wrapper, so callers get the
		    // bare payload typed only as Object.
		    javax.xml.bind.JAXBElement<?> retObj = (javax.xml.bind.JAXBElement<?>) retDoc;
		    Object retDocType = retObj.getValue();
		
				return retDocType;
		} catch(ProxyHelperException phe) {
	        // A fault of the service's declared type becomes ValueRetrieverExceptionHolder. Any
	        // other fault becomes a RuntimeException whose message includes the fault's string
	        // form.
	        if (phe.getFault() instanceof ValueRetrieverException)  {
	            ValueRetrieverException exDoc = (ValueRetrieverException) phe.getFault();
	            ValueRetrieverExceptionHolder e = new ValueRetrieverExceptionHolder();
	            e.setValueRetrieverException(exDoc);
	            throw e;
	        }
	        throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
        } catch(RuntimeException e) {
            // Catches runtime failures from the try block only, such as a ClassCastException when
            // the response is not a JAXBElement, and rethrows a plain RuntimeException with just
            // the message, so the original type and stack trace are dropped. Exceptions thrown
            // from the catch above do not pass through here.
            throw new RuntimeException(e.getMessage());
        }						
	}

	public java.util.List<com.ralnoro.storage.vr.dto.ColumnValueItem> getValuesAsList(com.ralnoro.svcs.formvr.client.types.GetValuesAsListParameters getValuesAsList) throws ValueRetrieverExceptionHolder {
		
		if (useHttpInvokerRemoting) {
		    // setSecurityContext only for useHttpInvokerRemoting, SOAP services use always user from password digest (SecurityTokenServiceClient) 
		    if (secContext != null) SecurityContextHolder.setSecurityContext(secContext); 
		    java.util.List<com.ralnoro.storage.vr.dto.ColumnValueItem> retArg = getBean().getValuesAsList(getValuesAsList);
		    return retArg;
		 }
		 	
                String action = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3/wsdl/ValueRetrieverServiceInterface/getValuesAsList";
		
		//Preparation of request as JAXBElement
		javax.xml.bind.JAXBElement<com.ralnoro.svcs.formvr.client.types.GetValuesAsListParameters> getValuesAsListDoc = new ObjectFactory().createGetValuesAsList( getValuesAsList );
		
		Object[] inParams = new Object[1]; 
		 String[] inParamBindings = new String[1]; 
		 inParams[0] = getValuesAsListDoc; 
		 inParamBindings[0] = "jaxbMarshaller"; 
	
		try {
			
			// Passes null where getValues names the response element; the cast below then expects
			// the payload to be a GetValuesAsListResponse.
			Object retDoc = helper.call(
                            url,
                            action,
                        "{http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3-generated}GetValuesAsListValueRetrieverServiceInterfaceRequest",
                            inParams,
                            inParamBindings,
                            null, 
                            "jaxbMarshaller",
                            "jaxbMarshaller",
                            "com.ralnoro.svcs.formvr.client.types:com.ralnoro.storage.vr.dto");
			
		    javax.xml.bind.JAXBElement<?> retDocType = (javax.xml.bind.JAXBElement<?>) retDoc;
			// If the payload has another type, this cast throws ClassCastException, which the
			// RuntimeException catch rethrows as a plain RuntimeException.
			com.ralnoro.svcs.formvr.client.types.GetValuesAsListResponse retType = (com.ralnoro.svcs.formvr.client.types.GetValuesAsListResponse) retDocType.getValue();
		
			java.util.List<com.ralnoro.storage.vr.dto.ColumnValueItem> retArg = retType.getColumnValueItem();
		
				return retArg;
		} catch(ProxyHelperException phe) {
	        if (phe.getFault() instanceof ValueRetrieverException)  {
	            ValueRetrieverException exDoc = (ValueRetrieverException) phe.getFault();
	            ValueRetrieverExceptionHolder e = new ValueRetrieverExceptionHolder();
	            e.setValueRetrieverException(exDoc);
	            throw e;
	        }
	        throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
        } catch(RuntimeException e) {
            throw new RuntimeException(e.getMessage());
        }						
	}

	public java.util.List<com.ralnoro.storage.vr.dto.MetadataTreeNode> getValuesAsTree( com.ralnoro.svcs.formvr.client.types.GetValuesAsTreeParameters getValuesAsTree) throws ValueRetrieverExceptionHolder {

            if (useHttpInvokerRemoting) {
		    // setSecurityContext only for useHttpInvokerRemoting, SOAP services use always user from password digest (SecurityTokenServiceClient) 
		    if (secContext != null) SecurityContextHolder.setSecurityContext(secContext); 
		    java.util.List<com.ralnoro.storage.vr.dto.MetadataTreeNode> retArg = getBean().getValuesAsTree(getValuesAsTree);
		    return retArg;
		 } 
		
                String action = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3/wsdl/ValueRetrieverServiceInterface/getValuesAsTree";
		
		//Preparation of request as JAXBElement
                javax.xml.bind.JAXBElement<com.ralnoro.svcs.formvr.client.types.GetValuesAsTreeParameters> argDoc = new ObjectFactory().createGetValuesAsTree( getValuesAsTree );
	
		
		try {
		    // Uses the shorter helper overload, which takes the wrapped request directly with one
		    // marshaller name, instead of the parallel arrays and explicit element names used by
		    // the two getValues methods.
		    Object retDoc = helper.call(url, action, argDoc, "jaxbMarshaller", "com.ralnoro.svcs.formvr.client.types:com.ralnoro.storage.vr.dto");
		    javax.xml.bind.JAXBElement<?> retDocType = (javax.xml.bind.JAXBElement<?>) retDoc;
			// Same unwrap-and-cast as getValuesAsList, here expecting GetValuesAsTreeResponse and
			// returning its node list.
			com.ralnoro.svcs.formvr.client.types.GetValuesAsTreeResponse retType = (com.ralnoro.svcs.formvr.client.types.GetValuesAsTreeResponse) retDocType.getValue();
		
			java.util.List<com.ralnoro.storage.vr.dto.MetadataTreeNode> retArg = retType.getMetadataTreeNode();
		
				return retArg;
		} catch(ProxyHelperException phe) {
	        if (phe.getFault() instanceof ValueRetrieverException)  {
	            ValueRetrieverException exDoc = (ValueRetrieverException) phe.getFault();
	            ValueRetrieverExceptionHolder e = new ValueRetrieverExceptionHolder();
	            e.setValueRetrieverException(exDoc);
	            throw e;
	        }
	        throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
        } catch(RuntimeException e) {
            throw new RuntimeException(e.getMessage());
        }						
	}

	/**
	 * Like init, this sends a parameter object with nothing set on it and ignores any response.
	 */
	public void close() throws ValueRetrieverExceptionHolder {
		
		if (useHttpInvokerRemoting) {
		    // setSecurityContext only for useHttpInvokerRemoting, SOAP services use always user from password digest (SecurityTokenServiceClient) 
		    if (secContext != null) SecurityContextHolder.setSecurityContext(secContext); 
		    getBean().close();
		    return;
		 }
		 
                String action = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3/wsdl/ValueRetrieverServiceInterface/close";
		
        // The freshly created CloseParameters is sent as is, so the request is identified only by
        // its element name and action.
        com.ralnoro.svcs.formvr.client.types.CloseParameters arg = new com.ralnoro.svcs.formvr.client.types.ObjectFactory().createCloseParameters();
				
                javax.xml.bind.JAXBElement<com.ralnoro.svcs.formvr.client.types.CloseParameters> argDoc = new ObjectFactory().createClose( arg );
		try {
		    // The helper's return value is discarded; success means only that no
		    // ProxyHelperException or RuntimeException was thrown.
		    helper.call(url, action, argDoc, "jaxbMarshaller", "com.ralnoro.svcs.formvr.client.types:com.ralnoro.storage.vr.dto");
			return;
		} catch(ProxyHelperException phe) {
	        if (phe.getFault() instanceof ValueRetrieverException)  {
	            ValueRetrieverException exDoc = (ValueRetrieverException) phe.getFault();
	            ValueRetrieverExceptionHolder e = new ValueRetrieverExceptionHolder();
	            e.setValueRetrieverException(exDoc);
	            throw e;
	        }
	        throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
        } catch(RuntimeException e) {
            throw new RuntimeException(e.getMessage());
        }		
	}

	/**
	 * Built the same way as close, with a freshly created InitParameters wrapped in the init
	 * element; nothing in this class enforces calling init before the other operations.
	 */
	public void init() throws ValueRetrieverExceptionHolder {

           if (useHttpInvokerRemoting) {
		    // setSecurityContext only for useHttpInvokerRemoting, SOAP services use always user from password digest (SecurityTokenServiceClient) 
		    if (secContext != null) SecurityContextHolder.setSecurityContext(secContext); 
		    getBean().init();
		    return;
		 }
				
	       String action = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3/wsdl/ValueRetrieverServiceInterface/init";
	        com.ralnoro.svcs.formvr.client.types.InitParameters arg = new com.ralnoro.svcs.formvr.client.types.ObjectFactory().createInitParameters();
				
                javax.xml.bind.JAXBElement<com.ralnoro.svcs.formvr.client.types.InitParameters> argDoc = new ObjectFactory().createInit( arg );
				
					try {
		    // As in close, the result is discarded and only a thrown exception signals failure,
		    // with faults mapped by the same rules as the other operations.
		    helper.call(url, action, argDoc, "jaxbMarshaller", "com.ralnoro.svcs.formvr.client.types:com.ralnoro.storage.vr.dto");
			return;
		} catch(ProxyHelperException phe) {
	        
            if (phe.getFault() instanceof ValueRetrieverException)  {
	            ValueRetrieverException exDoc = (ValueRetrieverException) phe.getFault();
	            ValueRetrieverExceptionHolder e = new ValueRetrieverExceptionHolder();
	            e.setValueRetrieverException(exDoc);
	            throw e;
	        }
	        throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
        } catch(RuntimeException e) {
            throw new RuntimeException(e.getMessage());
        }
	}
}
