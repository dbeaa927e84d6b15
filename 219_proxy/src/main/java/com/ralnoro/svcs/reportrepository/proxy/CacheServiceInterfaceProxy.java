package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.svcs.commons.webservice.client.ProxyHelper;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.commons.webservice.client.ServiceRegistryClient;
import com.ralnoro.svcs.reportrepository.client.CacheServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.CacheItemNameListType;
import com.ralnoro.svcs.reportrepository.client.domain.CreateCacheItemCacheServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.DeleteCacheServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ExceptionType;
import com.ralnoro.svcs.reportrepository.client.domain.ExistsCacheItemCacheServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ExistsCacheItemCacheServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ListCacheItemsCacheServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;

import javax.xml.bind.JAXBElement;

import java.io.Serializable;

/**
 * CacheServiceInterfaceProxy is a proxy for the CacheServiceInterface service. 
 */
public class CacheServiceInterfaceProxy implements Serializable,CacheServiceInterface     { 

	/**
	 * The class is Serializable with a fixed version id, so its two instance fields are its
	 * serialized form. Renaming or retyping them stops objects stored in the old shape from being
	 * read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is the target endpoint. Every operation reads it afresh, so a call to setServiceUrl
	 * takes effect on the next request.
	 */
	private String url;
	/**
	 * With the registry constructor this stays null until setStsClient is called. Whatever it
	 * holds is handed as is to the helper built for each call.
	 */
	private SecurityTokenServiceClient stsClient;

    /**
     * Proxy constructor.
     * 
     * Uses the put the URL of the service registry webservice.
     * 
     * @param  serviceRegistryUrl  The URL of the service registry webservice.
     */
    public CacheServiceInterfaceProxy(String serviceRegistryUrl){
		// The registry is queried only here, once. Later changes in the registry are not seen
		// unless setServiceUrl is called.
		ServiceRegistryClient srClient = new ServiceRegistryClient(serviceRegistryUrl);
		srClient.obtainServices();
		// Only the ReportRepositoryService entry is kept; the registry client is dropped after
		// construction.
		url = srClient.getServiceURL("ReportRepositoryService");
	}
    

    /**
     * Proxy constructor.
     * 
     * Uses the put the URL of the service itself.
     * 
     * @param  serviceUrl  The URL of the service.
     * @param  stsClient   The WSSE client to sign the requests with.
     */
	public CacheServiceInterfaceProxy(String serviceUrl, SecurityTokenServiceClient stsClient){
		// No registry lookup is made on this path; the URL is used exactly as given.
		this.url = serviceUrl;
		this.stsClient = stsClient;
	}
	

	/**
	 * @param  stsClient  The WebService security client to use to sign the messages for the STS
	 */
	public void setStsClient(SecurityTokenServiceClient stsClient) {
		this.stsClient = stsClient;
	}
    

	/**
	 * @param   serviceUrl	The service to use for the proxy settings.
	 */
	public void setServiceUrl(String serviceUrl) {
		this.url = serviceUrl;
	}



    //returns java.lang.Void
	/**
	 * createCacheItem

	 * @param  entryPathUrl	 
	 * @param  cacheName	 
	 * @param  cacheItemName	 
	
     * @returns  java.lang.Void	
	 
	 * @throws RepositoryIllegalNameExceptionHolder
	 * @throws RepositoryDuplicateNameExceptionHolder
	 * @throws RepositoryExceptionHolder
	 */
								    public void createCacheItem(String entryPathUrl,String cacheName,String cacheItemName) throws RepositoryIllegalNameExceptionHolder,RepositoryDuplicateNameExceptionHolder,RepositoryExceptionHolder   { 
		// The SOAP action is the schema namespace also used in the fault names below, then the
		// interface name, then the operation. For example: namespace +
		// "/CacheServiceInterface/createCacheItem".
		String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/CacheServiceInterface/createCacheItem";

		//Build the request
		CreateCacheItemCacheServiceInterfaceRequestType arg =	(new ObjectFactory()).createCreateCacheItemCacheServiceInterfaceRequestType();
																												// Arguments go into the request unchecked. Name
																												// rules are enforced by the service and come back as
																												// the faults handled below.
																												arg.setEntryPathUrl(entryPathUrl);
																												arg.setCacheName(cacheName);
																												arg.setCacheItemName(cacheItemName);
																									
		// The request type is wrapped in its root element so the marshaller for the domain package
		// can write it.
		JAXBElement argDoc = (new ObjectFactory()).createCreateCacheItemCacheServiceInterfaceRequest(arg);

    	//GET THE PROXY HELPER
    	ProxyHelper helper = new ProxyHelper("jaxbMarshaller", "com.ralnoro.svcs.reportrepository.client.domain");    				    	
    	//Set the STS Client, if applicable
    	helper.setSecurityTokenServiceClient(stsClient);
    	//Set the Security Policy
    	helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
    	//CALL THE SERVICE
    	helper.call(url, action, argDoc); 
    	//If no fault handle the return
    	if  (helper.getFault() == null) {
	    								} //end if body
		else	{
				//If Fault
							    if  (helper.getFault() instanceof JAXBElement && ((JAXBElement)helper.getFault()).getName().equals(new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2","RepositoryIllegalNameException"))) {
								// This branch is reached only for the illegal-name fault. The
								// fault's value carries the server's detail, which is wrapped in
								// the checked exception this method declares.
								JAXBElement exDoc = (JAXBElement)helper.getFault();
								ExceptionType ex = (ExceptionType)exDoc.getValue();
								
								RepositoryIllegalNameExceptionHolder e = new RepositoryIllegalNameExceptionHolder();
																														e.setExceptionType(ex);
																														throw e;
								} //Endif exception      
else					    if  (helper.getFault() instanceof JAXBElement && ((JAXBElement)helper.getFault()).getName().equals(new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2","RepositoryDuplicateNameException"))) {
								// Fault names are compared exactly, so the order of these branches
								// does not change which holder is thrown.
								JAXBElement exDoc = (JAXBElement)helper.getFault();
								ExceptionType ex = (ExceptionType)exDoc.getValue();
								
								RepositoryDuplicateNameExceptionHolder e = new RepositoryDuplicateNameExceptionHolder();
																														e.setExceptionType(ex);
																														throw e;
								} //Endif exception      
else					    if  (helper.getFault() instanceof JAXBElement && ((JAXBElement)helper.getFault()).getName().equals(new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2","RepositoryException"))) {
								// This is the generic repository fault. It is matched by its own
								// name, not as a catch-all for the two branches above.
								JAXBElement exDoc = (JAXBElement)helper.getFault();
								ExceptionType ex = (ExceptionType)exDoc.getValue();
								
								RepositoryExceptionHolder e = new RepositoryExceptionHolder();
																														e.setExceptionType(ex);
																														throw e;
								} //Endif exception      
    																									    			    			    									    			    		    // Every branch above throws, so this plain if is
    																									    			    			    									    			    		    // reached only when the fault matched none of the
    																									    			    			    									    			    		    // declared names.
    																									    			    			    									    			    		    if  (helper.getFault() instanceof RuntimeException) {
									    			    			    			    			
							    			    			    			    			// Only the message is carried over into a new
							    			    			    			    			// RuntimeException; the original exception type and
							    			    			    			    			// stack trace are not kept.
							    			    			    			    			throw new RuntimeException(((RuntimeException) helper.getFault()).getMessage());
						    			    			    			    			
				    			    			    			    				    								    			    													
									} //end if fault
				else														
										{
										// This catches any other fault, including a JAXBElement
										// whose name is not declared for this operation.
										throw new RuntimeException("Unknown Exception thrown: " + helper.getFault().toString());
										} //else fault
				
		} //else body

    }

    //returns boolean
	/**
	 * existsCacheItem

	 * @param  entryPathUrl	 
	 * @param  cacheName	 
	 * @param  cacheItemName	 
	
     * @returns  boolean	
	 
	 * @throws RepositoryExceptionHolder
	 */
								    public boolean existsCacheItem(String entryPathUrl,String cacheName,String cacheItemName) throws RepositoryExceptionHolder   { 
		String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/CacheServiceInterface/existsCacheItem";

		//Build the request
		ExistsCacheItemCacheServiceInterfaceRequestType arg =	(new ObjectFactory()).createExistsCacheItemCacheServiceInterfaceRequestType();
																												arg.setEntryPathUrl(entryPathUrl);
																												arg.setCacheName(cacheName);
																												arg.setCacheItemName(cacheItemName);
																									
		JAXBElement argDoc = (new ObjectFactory()).createExistsCacheItemCacheServiceInterfaceRequest(arg);

    	//GET THE PROXY HELPER
    	ProxyHelper helper = new ProxyHelper("jaxbMarshaller", "com.ralnoro.svcs.reportrepository.client.domain");    				    	
    	//Set the STS Client, if applicable
    	helper.setSecurityTokenServiceClient(stsClient);
    	//Set the Security Policy
    	helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
    	//CALL THE SERVICE
    	Object retDoc = helper.call(url, action, argDoc); 
    	//If no fault handle the return
    	if  (helper.getFault() == null) {
		// The reply is used only after the fault check. With no fault it must be the response
		// element; any other object fails here with a ClassCastException.
		JAXBElement retDocType = (JAXBElement)retDoc;
		ExistsCacheItemCacheServiceInterfaceResponseType retType = (ExistsCacheItemCacheServiceInterfaceResponseType) retDocType.getValue();
			// False is a normal answer from the service, not a fault.
			boolean retArg = retType.isCacheItemExists();
			return retArg;
							    				
							    	        } //end if body
		else	{
				//If Fault
							    if  (helper.getFault() instanceof JAXBElement && ((JAXBElement)helper.getFault()).getName().equals(new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2","RepositoryException"))) {
								// This operation declares only RepositoryException, so any other
								// named fault falls through to the generic branches below.
								JAXBElement exDoc = (JAXBElement)helper.getFault();
								ExceptionType ex = (ExceptionType)exDoc.getValue();
								
								RepositoryExceptionHolder e = new RepositoryExceptionHolder();
																														e.setExceptionType(ex);
																														throw e;
								} //Endif exception      
    																									    			    			    									    			    		    if  (helper.getFault() instanceof RuntimeException) {
									    			    			    			    			
							    			    			    			    			throw new RuntimeException(((RuntimeException) helper.getFault()).getMessage());
						    			    			    			    			
				    			    			    			    				    								    			    													
									} //end if fault
				else														
										{
										throw new RuntimeException("Unknown Exception thrown: " + helper.getFault().toString());
										} //else fault
				
		} //else body

    }

    //returns java.util.List
	/**
	 * listCacheItems

	 * @param  entryPathUrl	 
	 * @param  cacheName	 
	
     * @returns  java.util.List	
	 
	 * @throws RepositoryExceptionHolder
	 */
								    public java.util.List listCacheItems(String entryPathUrl,String cacheName) throws RepositoryExceptionHolder   { 
		String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/CacheServiceInterface/listCacheItems";

		//Build the request
		ListCacheItemsCacheServiceInterfaceRequestType arg =	(new ObjectFactory()).createListCacheItemsCacheServiceInterfaceRequestType();
																												arg.setEntryPathUrl(entryPathUrl);
																												arg.setCacheName(cacheName);
																																																		
		JAXBElement argDoc = (new ObjectFactory()).createListCacheItemsCacheServiceInterfaceRequest(arg);

    	//GET THE PROXY HELPER
    	ProxyHelper helper = new ProxyHelper("jaxbMarshaller", "com.ralnoro.svcs.reportrepository.client.domain");    				    	
    	//Set the STS Client, if applicable
    	helper.setSecurityTokenServiceClient(stsClient);
    	//Set the Security Policy
    	helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
    	//CALL THE SERVICE
    	Object retDoc = helper.call(url, action, argDoc); 
    	//If no fault handle the return
    	if  (helper.getFault() == null) {
		JAXBElement retDocType = (JAXBElement)retDoc;
		CacheItemNameListType retType = (CacheItemNameListType) retDocType.getValue();
			// The raw list holds the cache item names as unmarshalled from the reply.
			java.util.List retArg = retType.getCacheItemName();
			return retArg;
							    				
							    	        } //end if body
		else	{
				//If Fault
							    if  (helper.getFault() instanceof JAXBElement && ((JAXBElement)helper.getFault()).getName().equals(new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2","RepositoryException"))) {
								JAXBElement exDoc = (JAXBElement)helper.getFault();
								ExceptionType ex = (ExceptionType)exDoc.getValue();
								
								RepositoryExceptionHolder e = new RepositoryExceptionHolder();
																														e.setExceptionType(ex);
																														throw e;
								} //Endif exception      
    																									    			    			    									    			    		    if  (helper.getFault() instanceof RuntimeException) {
									    			    			    			    			
							    			    			    			    			throw new RuntimeException(((RuntimeException) helper.getFault()).getMessage());
						    			    			    			    			
				    			    			    			    				    								    			    													
									} //end if fault
				else														
										{
										throw new RuntimeException("Unknown Exception thrown: " + helper.getFault().toString());
										} //else fault
				
		} //else body

    }

    //returns java.lang.Void
	/**
	 * delete

	 * @param  entryPathUrl	 
	 * @param  cacheName	 
	
     * @returns  java.lang.Void	
	 
	 * @throws RepositoryExceptionHolder
	 */
								    public void delete(String entryPathUrl,String cacheName) throws RepositoryExceptionHolder   { 
		// The action follows the same pattern, ending in "/CacheServiceInterface/delete". On
		// success nothing is returned; failure shows only as an exception.
		String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/CacheServiceInterface/delete";

		//Build the request
		DeleteCacheServiceInterfaceRequestType arg =	(new ObjectFactory()).createDeleteCacheServiceInterfaceRequestType();
																												arg.setEntryPathUrl(entryPathUrl);
																												arg.setCacheName(cacheName);
																																																		
		JAXBElement argDoc = (new ObjectFactory()).createDeleteCacheServiceInterfaceRequest(arg);

    	//GET THE PROXY HELPER
    	ProxyHelper helper = new ProxyHelper("jaxbMarshaller", "com.ralnoro.svcs.reportrepository.client.domain");    				    	
    	//Set the STS Client, if applicable
    	helper.setSecurityTokenServiceClient(stsClient);
    	//Set the Security Policy
    	helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
    	//CALL THE SERVICE
    	helper.call(url, action, argDoc); 
    	//If no fault handle the return
    	if  (helper.getFault() == null) {
	    								} //end if body
		else	{
				//If Fault
							    if  (helper.getFault() instanceof JAXBElement && ((JAXBElement)helper.getFault()).getName().equals(new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2","RepositoryException"))) {
								JAXBElement exDoc = (JAXBElement)helper.getFault();
								ExceptionType ex = (ExceptionType)exDoc.getValue();
								
								RepositoryExceptionHolder e = new RepositoryExceptionHolder();
																														e.setExceptionType(ex);
																														throw e;
								} //Endif exception      
    																									    			    			    									    			    		    if  (helper.getFault() instanceof RuntimeException) {
									    			    			    			    			
							    			    			    			    			throw new RuntimeException(((RuntimeException) helper.getFault()).getMessage());
						    			    			    			    			
				    			    			    			    				    								    			    													
									} //end if fault
				else														
										{
										throw new RuntimeException("Unknown Exception thrown: " + helper.getFault().toString());
										} //else fault
				
		} //else body

    }

}
