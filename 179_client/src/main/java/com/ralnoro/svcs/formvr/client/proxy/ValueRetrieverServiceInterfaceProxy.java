/*
 * Implements the value retriever interface by sending each call either to a remoting bean or to a
 * SOAP endpoint, chosen once at construction and kept in useHttpInvokerRemoting. The registry-URL
 * constructor picks the mode: SOAP mode looks up the endpoint and prepares a ProxyHelperNew, and
 * remoting mode fetches the bean from ProxyHelperHttpInvokerHolder. In SOAP mode each method wraps
 * its parameters in a JAXBElement, posts it with a fixed SOAP action and unwraps the reply.
 * Service faults of type ValueRetrieverException come back as the checked
 * ValueRetrieverExceptionHolder, and any other failure comes back as a RuntimeException.
 */
package com.ralnoro.svcs.formvr.client.proxy;

import com.ralnoro.svcs.commons.webservice.client.ProxyHelperException;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperHttpInvokerHolder;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperNew;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.commons.webservice.client.ServiceRegistryClient;
import com.ralnoro.svcs.formvr.client.ValueRetrieverServiceInterface;
import com.ralnoro.svcs.formvr.client.types.CloseParameters;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsListParameters;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsListResponse;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsTreeParameters;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsTreeResponse;
import com.ralnoro.svcs.formvr.client.types.InitParameters;
import com.ralnoro.svcs.formvr.client.types.ObjectFactory;

import jakarta.xml.bind.JAXBElement;

public class ValueRetrieverServiceInterfaceProxy implements java.io.Serializable, com.ralnoro.svcs.formvr.client.ValueRetrieverServiceInterface {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The url of the endpoint
	 */
	private String url;
	
	/**
	 * Whether we use HttpInvoker/Remoting or Web Services
	 */
	private boolean useHttpInvokerRemoting;
	
	/**
	 * The local bean we use when using HttpInvoker/Remoting
	 */
	private ValueRetrieverServiceInterface bean; 
	
	/**
	 * The proxy helper used to consume the web service
	 */
	private ProxyHelperNew helper;
	
	/**
	 * The service token client used to acquire service credentials
	 */
	private SecurityTokenServiceClient stsClient;
	
	
	
	/**
	 * The check is a case-sensitive substring test: a URL containing SASWIPSoapServices takes the
	 * SOAP branch, while null or any other URL takes remoting, where null is passed on to the
	 * holder as the registry URL.
	 */
	public ValueRetrieverServiceInterfaceProxy(String serviceRegistryURL) {
		//determine whether we use web services or HttpInvoker/Remoting
		if (serviceRegistryURL != null && serviceRegistryURL.contains("SASWIPSoapServices")) {
			// SOAP mode leaves bean null, so none of the remoting branches below may run on this
			// instance.
			useHttpInvokerRemoting = false;
			// The registry client exists only here; only the resolved endpoint is kept, in url.
			ServiceRegistryClient srClient = new ServiceRegistryClient(serviceRegistryURL);
			// The registry is queried before the service URL is read from it.
			srClient.obtainServices();
			// Every SOAP call in this class posts to this one endpoint.
			url = srClient.getServiceURL("ValueRetrieverService");
			helper = new ProxyHelperNew();
			// The policy is set once on this helper, and the same helper object serves every later
			// call.
			helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
		}
		else {
			// Remoting mode leaves helper and url null, so none of the SOAP paths below may run on
			// this instance.
			useHttpInvokerRemoting = true;
			// The bean is looked up by the name valueRetrieverService from the holder obtained for
			// wip and this registry URL.
			bean = (com.ralnoro.svcs.formvr.client.ValueRetrieverServiceInterface)ProxyHelperHttpInvokerHolder.
					getInstance("wip", serviceRegistryURL, null).getBean("valueRetrieverService");
		}	
	}

    /**
     * Constructor
     */
    public ValueRetrieverServiceInterfaceProxy() {
    	//if no service registry url is passed, we MUST be using serialization. 
    	useHttpInvokerRemoting = true;
    }
    
    
    
	/**
	 * Gets the bean to use when using serialization.
	 * @return Returns the bean.
	 */
	public com.ralnoro.svcs.formvr.client.ValueRetrieverServiceInterface getBean() {
		// In remoting mode every operation calls through this; after the no-argument constructor
		// it stays null until setBean runs.
		return bean;
	}

	/**
	 * Sets the bean to use when using serialization.
	 * @param bean The bean to set.
	 */
	public void setBean(com.ralnoro.svcs.formvr.client.ValueRetrieverServiceInterface bean) {
		// Needed after the no-argument constructor, before any operation is called.
		this.bean = bean;
	}
	
	/**
	 * Set the service token client used to acquire service credentials
	 * @param stsClient The service token client
	 */
	public void setStsClient(SecurityTokenServiceClient stsClient) {
		// helper is created only by the SOAP branch of the registry constructor, so this may be
		// called only on an instance built that way.
		helper.setSecurityTokenServiceClient(stsClient);
		this.stsClient = stsClient;
	}

        
        
    /**
     * Returns the values as a list of tree nodes.
     *
     * @param getValuesAsTree the parameters to the getValuesAsTree() method
     * @return the tree nodes taken from the com.ralnoro.svcs.formvr.client.types.GetValuesAsTreeResponse
     * 
	 * @throws com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder
     */
	public java.util.List<com.ralnoro.storage.vr.dto.MetadataTreeNode> getValuesAsTree(com.ralnoro.svcs.formvr.client.types.GetValuesAsTreeParameters getValuesAsTree) throws com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder
	 {
		//if we're using serialization, call the bean
		if (useHttpInvokerRemoting) {
			// Remoting path: the bean's list is returned as received, without unwrapping.
			java.util.List<com.ralnoro.storage.vr.dto.MetadataTreeNode> retArg = getBean().getValuesAsTree(getValuesAsTree);
			return retArg;
		}
		
		//else she be using web services.
		
	    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3/wsdl/ValueRetrieverServiceInterface/getValuesAsTree";	
		// GetValuesAsTreeParameters has only @XmlType and no root element, so ObjectFactory wraps
		// it to give JAXB an element name to marshal.
		JAXBElement<GetValuesAsTreeParameters> argDoc = 
								(new ObjectFactory()).createGetValuesAsTree(getValuesAsTree);
        // Casts and other runtime errors inside this try fall into the RuntimeException handler
        // below.
        try{
	        // The last argument names two packages separated by a colon, the form of a JAXB
	        // context path.
	        Object retDoc = helper.call(url, action, argDoc, "jaxbMarshaller", "com.ralnoro.storage.vr.dto" + 
			":com.ralnoro.svcs.formvr.client.types");
        	
        // The reply is expected to be a JAXBElement holding a GetValuesAsTreeResponse; any other
        // shape fails the cast.
        JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
	      GetValuesAsTreeResponse retType = (GetValuesAsTreeResponse) retDocType.getValue();
	      // getMetadataTreeNode creates a list when none was unmarshalled, so a reply with no
	      // nodes yields an empty list, not null.
	      java.util.List<com.ralnoro.storage.vr.dto.MetadataTreeNode> retArg = retType.getMetadataTreeNode();
		  return retArg;
	        }
	        catch(ProxyHelperException phe)
	        {
	            // Only a fault of this type becomes a checked exception the caller can catch by
	            // type.
	            if(phe.getFault() instanceof com.ralnoro.svcs.formvr.client.types.ValueRetrieverException) {
	            	com.ralnoro.svcs.formvr.client.types.ValueRetrieverException exDoc = (com.ralnoro.svcs.formvr.client.types.ValueRetrieverException)phe.getFault();
					com.ralnoro.svcs.formvr.client.types.ValueRetrieverException ex = (com.ralnoro.svcs.formvr.client.types.ValueRetrieverException)exDoc;
					// The holder carries the service fault object so the caller can inspect it.
					com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder e = new com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder();
					e.setValueRetrieverException(ex);
					throw e;
	            }
	            // This throw comes from a catch block, so the RuntimeException handler of the same
	            // try does not catch it again.
	            throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
	        }
	        catch(RuntimeException e)
	        {
	            // The new exception keeps only the message, so the original exception type and
	            // cause are not passed on.
	            throw new RuntimeException(e.getMessage());
	        }
	}

        
    /**
     * Initializes the remote value retriever 
     */
	public void init() throws com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder
	 {
		//if we're using serialization, call the bean
		if (useHttpInvokerRemoting) {
			// The return skips the SOAP path, which would fail on the null helper.
			getBean().init();
			return;
		}

		//else she be using web services.
		
	    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3/wsdl/ValueRetrieverServiceInterface/init";	
		// InitParameters has no fields, so the request carries only its element name.
		InitParameters arg = (new ObjectFactory()).createInitParameters();
		JAXBElement<InitParameters> argDoc = 
								(new ObjectFactory()).createInit(arg);
        try{
	        // The reply is ignored; success means only that no exception was raised.
	        helper.call(url, action, argDoc, "jaxbMarshaller", "com.ralnoro.storage.vr.dto" + 
			":com.ralnoro.svcs.formvr.client.types");
	        }
	        catch(ProxyHelperException phe)
	        {
	            // Same fault mapping as getValuesAsTree.
	            if(phe.getFault() instanceof com.ralnoro.svcs.formvr.client.types.ValueRetrieverException) {
	            	com.ralnoro.svcs.formvr.client.types.ValueRetrieverException exDoc = (com.ralnoro.svcs.formvr.client.types.ValueRetrieverException)phe.getFault();
					com.ralnoro.svcs.formvr.client.types.ValueRetrieverException ex = (com.ralnoro.svcs.formvr.client.types.ValueRetrieverException)exDoc;
					com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder e = new com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder();
					e.setValueRetrieverException(ex);
					throw e;
	            }
	            throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
	        }
	        catch(RuntimeException e)
	        {
	            throw new RuntimeException(e.getMessage());
	        }
	}

        
    /**
     * Closes the remote value retriever 
     */
	public void close() throws com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder
	 {
		//if we're using serialization, call the bean
		if (useHttpInvokerRemoting) {
			// As in init, the remoting path returns before the SOAP code runs.
			getBean().close();
			return;
		}

		//else she be using web services.
		
	    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3/wsdl/ValueRetrieverServiceInterface/close";	
		// The field-less CloseParameters makes the request an empty element.
		CloseParameters arg = (new ObjectFactory()).createCloseParameters();
		JAXBElement<CloseParameters> argDoc = 
								(new ObjectFactory()).createClose(arg);
        try{
	        // The reply is discarded, as in init.
	        helper.call(url, action, argDoc, "jaxbMarshaller", "com.ralnoro.storage.vr.dto" + 
			":com.ralnoro.svcs.formvr.client.types");
	        }
	        catch(ProxyHelperException phe)
	        {
	            // Same fault mapping as getValuesAsTree.
	            if(phe.getFault() instanceof com.ralnoro.svcs.formvr.client.types.ValueRetrieverException) {
	            	com.ralnoro.svcs.formvr.client.types.ValueRetrieverException exDoc = (com.ralnoro.svcs.formvr.client.types.ValueRetrieverException)phe.getFault();
					com.ralnoro.svcs.formvr.client.types.ValueRetrieverException ex = (com.ralnoro.svcs.formvr.client.types.ValueRetrieverException)exDoc;
					com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder e = new com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder();
					e.setValueRetrieverException(ex);
					throw e;
	            }
	            throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
	        }
	        catch(RuntimeException e)
	        {
	            throw new RuntimeException(e.getMessage());
	        }
	}


	/**
	 * Returns the values wrapped in the service response.
	 *
	 * @param getValuesAsList the parameters to the getValues() method
	 * @return the value unwrapped from the returned JAXB Element
	 *
	 * @throws com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder
	 */
	public Object getValues(com.ralnoro.svcs.formvr.client.types.GetValuesAsListParameters getValuesAsList)
			throws com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder {
		//if we're using serialization, call the bean
		if (useHttpInvokerRemoting) {
			// The bean's result is passed through untyped, just as the SOAP path returns it.
			Object retArg = getBean().getValues(getValuesAsList);
			return retArg;
		}
		
		//else she be using web services.

		String action = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3/wsdl/ValueRetrieverServiceInterface/getValues";
		
		// The two arrays are filled pairwise at index 0: the single request document and the
		// binding name used to marshal it.
		Object[] inParams = new Object[1];
		String[] inParamBindings = new String[1];
		
		// The list parameters type is reused here, sent under the getValues SOAP action.
		JAXBElement<GetValuesAsListParameters> getValuesAsListDoc = 
			(new ObjectFactory()).createGetValuesAsList(getValuesAsList);
		
		inParams[0] = getValuesAsListDoc;
		inParamBindings[0] = "jaxbMarshaller";
		try{
			// This overload of call also takes the qualified names of the request and response
			// elements, written as {namespace}localName.
			Object retDoc = helper.call(url, action, 
					"{http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3-generated}GetValuesValueRetrieverServiceInterfaceRequest",
					inParams, inParamBindings, 
					"{http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3-generated}GetValuesValueRetrieverServiceInterfaceResponse", 
					"jaxbMarshaller", "jaxbMarshaller", 
					"com.ralnoro.storage.vr.dto" + 
			":com.ralnoro.svcs.formvr.client.types");

			// The JAXBElement wrapper is removed, but its value is returned without a cast, so the
			// caller gets whatever type was unmarshalled.
			JAXBElement<?> retObj = (JAXBElement<?>)retDoc;
			Object retDocType = retObj.getValue();
			return retDocType;
		}
		catch(ProxyHelperException phe)
		{
			// Same fault mapping as getValuesAsTree.
			if(phe.getFault() instanceof com.ralnoro.svcs.formvr.client.types.ValueRetrieverException) {
				com.ralnoro.svcs.formvr.client.types.ValueRetrieverException exDoc = (com.ralnoro.svcs.formvr.client.types.ValueRetrieverException)phe.getFault();
				com.ralnoro.svcs.formvr.client.types.ValueRetrieverException ex = (com.ralnoro.svcs.formvr.client.types.ValueRetrieverException)exDoc;
				com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder e = new com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder();
				e.setValueRetrieverException(ex);
				throw e;
			}
			// Like the other methods, a fault of another type ends as an unchecked exception that
			// the caller is not forced to handle.
			throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
		}
		catch(RuntimeException e)
		{
			// Any RuntimeException from the try, including a failed cast, is rethrown with only
			// its message.
			throw new RuntimeException(e.getMessage());
		}
	}

	
    	/**
     * Returns the values as a list of column value items.
     *
    	 * @param getValuesAsList the parameters to the getValuesAsList() method
     * @return the items taken from the com.ralnoro.svcs.formvr.client.types.GetValuesAsListResponse
     * 
     * @throws com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder
     */
	public java.util.List<com.ralnoro.storage.vr.dto.ColumnValueItem> getValuesAsList(com.ralnoro.svcs.formvr.client.types.GetValuesAsListParameters getValuesAsList)
			throws com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder {
		//if we're using serialization, call the bean
		if (useHttpInvokerRemoting) {
			// Remoting path: the list comes straight from the bean.
			java.util.List<com.ralnoro.storage.vr.dto.ColumnValueItem> retArg = getBean().getValuesAsList(getValuesAsList);
			return retArg;
		}
		
		//else she be using web services.

		String action = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3/wsdl/ValueRetrieverServiceInterface/getValuesAsList";
		
		// Built the same way as in getValues.
		Object[] inParams = new Object[1];
		String[] inParamBindings = new String[1];
		
		JAXBElement<GetValuesAsListParameters> getValuesAsListDoc = 
			(new ObjectFactory()).createGetValuesAsList(getValuesAsList);
		
		inParams[0] = getValuesAsListDoc;
		inParamBindings[0] = "jaxbMarshaller";
		try{
			// Same overload as getValues, but null is passed where getValues names the response
			// element.
			Object retDoc = helper.call(url, action, 
					"{http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3-generated}GetValuesAsListValueRetrieverServiceInterfaceRequest",
					inParams, inParamBindings, null, 
					"jaxbMarshaller", "jaxbMarshaller", 
					"com.ralnoro.storage.vr.dto" + 
			":com.ralnoro.svcs.formvr.client.types");

			// The value must be a GetValuesAsListResponse, or the cast fails and is rethrown by
			// the RuntimeException handler.
			JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
			GetValuesAsListResponse retType = (GetValuesAsListResponse) retDocType.getValue();
			// getColumnValueItem never returns null; a reply with no items gives an empty list.
			java.util.List<com.ralnoro.storage.vr.dto.ColumnValueItem> retArg = retType.getColumnValueItem();
			return retArg;
		}
		catch(ProxyHelperException phe)
		{
			// Same fault mapping as getValuesAsTree.
			if(phe.getFault() instanceof com.ralnoro.svcs.formvr.client.types.ValueRetrieverException) {
				com.ralnoro.svcs.formvr.client.types.ValueRetrieverException exDoc = (com.ralnoro.svcs.formvr.client.types.ValueRetrieverException)phe.getFault();
				com.ralnoro.svcs.formvr.client.types.ValueRetrieverException ex = (com.ralnoro.svcs.formvr.client.types.ValueRetrieverException)exDoc;
				com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder e = new com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder();
				e.setValueRetrieverException(ex);
				throw e;
			}
			// The message embeds the fault's string form.
			throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
		}
		catch(RuntimeException e)
		{
			// The original exception type and cause are dropped here, as in the other methods.
			throw new RuntimeException(e.getMessage());
		}
	}
}
