package com.ralnoro.svcs.registry.client;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.List;
import java.util.Map;

/**
 * The SOAP interface to the service registry client.
 * 
 * Each method requires the client to provide a security context.
 * 
 */
public interface SoapRegistryInterface {
	
	/**
	 * Returns all services  accessible given the SecurityContext
	 * @param context  SecurityContext established on the client
	 */
	public Map<String, RegisteredService> getSoapServices(SecurityContext context);
	
	/**
	 * Returns filtered list of services.  Refer to the ServiceFilterInterface 
	 * example for implementation of filters.  Pass a list of these filters for each service to be filtered.
	 * @param context The SecurityContext established on the client
	 * @param filters The filters to apply to the services
	 */
	public Map<String, RegisteredService> getSoapServices(SecurityContext context, List<ServiceFilterInterface> filters);
	
	/**
	 * Returns the registered service with the given name
	 * @param context  SecurityContext established on the client
	 * @param name  The name of the service you are looking for
	 */
	public RegisteredService getSoapService(SecurityContext context, String name);
	
	/**
	 * Allows for finer grain search on the service
	 * @param context
	 * @param sp - You may query for name and service type
	 */
	public RegisteredService getSoapService(SecurityContext context, ServiceParameters sp);
	
	/**
	 * Returns all SOAP services accessible to the current user
	 */
	public Map<String, RegisteredService> getSoapServices();

	/**
	 * Returns the SOAP services accessible to the current user that no filter leaves out
	 * @param filters The filters to apply to the services
	 */
	public Map<String, RegisteredService> getSoapServices(List<ServiceFilterInterface> filters);

	/**
	 * Returns the registered SOAP service with the given name
	 * @param name  The name of the service you are looking for
	 */
	public RegisteredService getSoapService(String name);

	/**
	 * Allows for finer grain search on the SOAP service
	 * @param sp - You may query for name and keywords
	 */
	public RegisteredService getSoapService(ServiceParameters sp);
}
