package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.svcs.commons.webservice.client.ProxyHelper;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.commons.webservice.client.ServiceRegistryClient;
import com.ralnoro.svcs.reportrepository.client.CacheSetServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.CacheNameListType;
import com.ralnoro.svcs.reportrepository.client.domain.CreateCacheCacheSetServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ExceptionType;
import com.ralnoro.svcs.reportrepository.client.domain.ExistsCacheCacheSetServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ExistsCacheCacheSetServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ListCachesCacheSetServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;

import javax.xml.bind.JAXBElement;

import java.io.Serializable;

/**
 * CacheSetServiceInterfaceProxy is a proxy for the CacheSetServiceInterface service. 
 */
public class CacheSetServiceInterfaceProxy implements Serializable,CacheSetServiceInterface     { 

	/**
	 * The class is Serializable with a fixed version id, so the two instance fields below are its
	 * serialized form and must keep their names and types to stay readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is the target endpoint, read on every call, so setServiceUrl affects only later
	 * requests.
	 */
	private String url;
	/**
	 * This stays null after the registry constructor until setStsClient is called. Each call
	 * passes its current value to a fresh helper.
	 */
	private SecurityTokenServiceClient stsClient;

    /**
     * Proxy constructor.
     * 
     * Uses the put the URL of the service registry webservice.
     * 
     * @param  serviceRegistryUrl  The URL of the service registry webservice.
     */
    public CacheSetServiceInterfaceProxy(String serviceRegistryUrl){
		// The registry is consulted once, at construction. The resolved URL is fixed until
		// setServiceUrl replaces it.
		ServiceRegistryClient srClient = new ServiceRegistryClient(serviceRegistryUrl);
		srClient.obtainServices();
		// Only the ReportRepositoryService entry is kept; the registry client is not retained.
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
	public CacheSetServiceInterfaceProxy(String serviceUrl, SecurityTokenServiceClient stsClient){
		// This path makes no lookup; the given URL is used exactly as passed.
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
	 * createCache

	 * @param  entryPathUrl	 
	 * @param  cacheName	 
	
     * @returns  java.lang.Void	
	 
	 * @throws RepositoryIllegalNameExceptionHolder
	 * @throws RepositoryLockedExceptionHolder
	 * @throws RepositoryDuplicateNameExceptionHolder
	 * @throws RepositoryExceptionHolder
	 */
								    public void createCache(String entryPathUrl,String cacheName) throws RepositoryIllegalNameExceptionHolder,RepositoryLockedExceptionHolder,RepositoryDuplicateNameExceptionHolder,RepositoryExceptionHolder   { 
		// The SOAP action is the schema namespace also used in the fault names, then the interface
		// name, then the operation. For example: namespace +
		// "/CacheSetServiceInterface/createCache".
		String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/CacheSetServiceInterface/createCache";

		//Build the request
		CreateCacheCacheSetServiceInterfaceRequestType arg =	(new ObjectFactory()).createCreateCacheCacheSetServiceInterfaceRequestType();
																												arg.setEntryPathUrl(entryPathUrl);
																												arg.setCacheName(cacheName);
																																																		
		// The request type is wrapped in its root element so the domain-package marshaller can
		// write it.
		JAXBElement argDoc = (new ObjectFactory()).createCreateCacheCacheSetServiceInterfaceRequest(arg);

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
								// fault value carries the server's detail into the checked holder
								// this method declares.
								JAXBElement exDoc = (JAXBElement)helper.getFault();
								ExceptionType ex = (ExceptionType)exDoc.getValue();
								
								RepositoryIllegalNameExceptionHolder e = new RepositoryIllegalNameExceptionHolder();
																														e.setExceptionType(ex);
																														throw e;
								} //Endif exception      
else					    if  (helper.getFault() instanceof JAXBElement && ((JAXBElement)helper.getFault()).getName().equals(new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2","RepositoryLockedException"))) {
								// A locked repository is reported as its own checked exception,
								// separate from the generic repository fault.
								JAXBElement exDoc = (JAXBElement)helper.getFault();
								ExceptionType ex = (ExceptionType)exDoc.getValue();
								
								RepositoryLockedExceptionHolder e = new RepositoryLockedExceptionHolder();
																														e.setExceptionType(ex);
																														throw e;
								} //Endif exception      
else					    if  (helper.getFault() instanceof JAXBElement && ((JAXBElement)helper.getFault()).getName().equals(new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2","RepositoryDuplicateNameException"))) {
								// Names are matched exactly, so the order of these four branches
								// does not decide which holder is thrown.
								JAXBElement exDoc = (JAXBElement)helper.getFault();
								ExceptionType ex = (ExceptionType)exDoc.getValue();
								
								RepositoryDuplicateNameExceptionHolder e = new RepositoryDuplicateNameExceptionHolder();
																														e.setExceptionType(ex);
																														throw e;
								} //Endif exception      
else					    if  (helper.getFault() instanceof JAXBElement && ((JAXBElement)helper.getFault()).getName().equals(new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2","RepositoryException"))) {
								JAXBElement exDoc = (JAXBElement)helper.getFault();
								ExceptionType ex = (ExceptionType)exDoc.getValue();
								
								RepositoryExceptionHolder e = new RepositoryExceptionHolder();
																														e.setExceptionType(ex);
																														throw e;
								} //Endif exception      
    																									    			    			    									    			    		    // All branches above throw, so this if is reached
    																									    			    			    									    			    		    // only when the fault matched none of the four
    																									    			    			    									    			    		    // declared names.
    																									    			    			    									    			    		    if  (helper.getFault() instanceof RuntimeException) {
									    			    			    			    			
							    			    			    			    			// Only the message survives; the original exception
							    			    			    			    			// type and stack trace are dropped.
							    			    			    			    			throw new RuntimeException(((RuntimeException) helper.getFault()).getMessage());
						    			    			    			    			
				    			    			    			    				    								    			    													
									} //end if fault
				else														
										{
										// Any other fault ends here, including a JAXBElement with
										// a name this operation does not declare.
										throw new RuntimeException("Unknown Exception thrown: " + helper.getFault().toString());
										} //else fault
				
		} //else body

    }

    //returns java.util.List
	/**
	 * listCaches

	 * @param  entryPathUrl	 
	
     * @returns  java.util.List	
	 
	 * @throws RepositoryExceptionHolder
	 */
								    public java.util.List listCaches(String entryPathUrl) throws RepositoryExceptionHolder   { 
		// The action has the same shape, ending in "/CacheSetServiceInterface/listCaches".
		String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/CacheSetServiceInterface/listCaches";

		//Build the request
		ListCachesCacheSetServiceInterfaceRequestType arg =	(new ObjectFactory()).createListCachesCacheSetServiceInterfaceRequestType();
																												arg.setEntryPathUrl(entryPathUrl);
																									
		JAXBElement argDoc = (new ObjectFactory()).createListCachesCacheSetServiceInterfaceRequest(arg);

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
		// The reply is read only when no fault was set. It must be the response element; anything
		// else fails with a ClassCastException.
		JAXBElement retDocType = (JAXBElement)retDoc;
		CacheNameListType retType = (CacheNameListType) retDocType.getValue();
			// The raw list holds the cache names as unmarshalled from the reply.
			java.util.List retArg = retType.getCacheName();
			return retArg;
							    				
							    	        } //end if body
		else	{
				//If Fault
							    if  (helper.getFault() instanceof JAXBElement && ((JAXBElement)helper.getFault()).getName().equals(new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2","RepositoryException"))) {
								// Only RepositoryException is declared here; other named faults
								// reach the generic branches below.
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

    //returns boolean
	/**
	 * existsCache

	 * @param  entryPathUrl	 
	 * @param  cacheName	 
	
     * @returns  boolean	
	 
	 * @throws RepositoryExceptionHolder
	 */
								    public boolean existsCache(String entryPathUrl,String cacheName) throws RepositoryExceptionHolder   { 
		String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/CacheSetServiceInterface/existsCache";

		//Build the request
		ExistsCacheCacheSetServiceInterfaceRequestType arg =	(new ObjectFactory()).createExistsCacheCacheSetServiceInterfaceRequestType();
																												arg.setEntryPathUrl(entryPathUrl);
																												arg.setCacheName(cacheName);
																																																		
		JAXBElement argDoc = (new ObjectFactory()).createExistsCacheCacheSetServiceInterfaceRequest(arg);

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
		// The reply is read only after the fault check. It is cast to the existence response; any
		// other object raises a ClassCastException.
		ExistsCacheCacheSetServiceInterfaceResponseType retType = (ExistsCacheCacheSetServiceInterfaceResponseType) retDocType.getValue();
			// False is a normal answer meaning the name was not found; it is not reported as a
			// fault.
			boolean retArg = retType.isCacheNameExists();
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

}
