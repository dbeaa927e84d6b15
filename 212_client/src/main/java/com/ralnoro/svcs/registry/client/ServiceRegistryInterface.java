package com.ralnoro.svcs.registry.client;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.List;
import java.util.Map;

/**
 * The interface to the service registry client.  It provides methods for clients to
 * retrieve service information from the registry.
 * 
 * Each method requires the client to provide a security context.
 * 
 */
public interface ServiceRegistryInterface {
	
	/**
	 * Returns all services accessible given the SecurityContext
	 * @param context  SecurityContext established on the client
	 */
	public Map<String, RegisteredService> getAllServices(SecurityContext context);
	
	/**
	 * Returns all services with the given keyword accessible
	 * given the SecurityContext
	 * @param context  SecurityContext established on the client
	 * @param keyword The keyword that you want to search for
	 */
	public Map<String, RegisteredService> getServices(SecurityContext context, String keyword);
	
	/**
	 * Returns filtered list of services.  Refer to the ServiceFilterInterface 
	 * example for implementation of filters.  Pass a list of these filters 
	 * for each service to be filtered.
	 * @param context The SecurityContext established on the client
	 * @param filters The filters to apply to the services
	 */
	public Map<String, RegisteredService> getServices(SecurityContext context, List<ServiceFilterInterface> filters);
	
	/**
	 * Returns the registered service with the given name
	 * @param context  SecurityContext established on the client
	 * @param name  The name of the service you are looking for
	 */
	public RegisteredService getService(SecurityContext context, String name);
	
	/**
	 * Allows for finer grain search on the service
	 * @param context
	 * @param sp - You may query for name and service type
	 */
	public RegisteredService getService(SecurityContext context, ServiceParameters sp);

	/**
	 * Returns first registered service found that implements the passed in serviceInterface name
	 * @param context  SecurityContext established on the client
	 * @param serviceInterface The name of the service interface you want to search for
	 */
	public RegisteredService getServiceByInterface(SecurityContext context, String serviceInterface);
	
	/**
	 * Returns all services accessible to the current user
	 */
	public Map<String, RegisteredService> getAllServices();

	/**
	 * Returns all services with the given keyword accessible to the current user
	 * @param keyword The keyword that you want to search for
	 */
	public Map<String, RegisteredService> getServices(String keyword);

	/**
	 * Returns the services accessible to the current user that no filter leaves out
	 * @param filters The filters to apply to the services
	 */
	public Map<String, RegisteredService> getServices(List<ServiceFilterInterface> filters);

	/**
	 * Returns the registered service with the given name
	 * @param name  The name of the service you are looking for
	 */
	public RegisteredService getService(String name);

	/**
	 * Allows for finer grain search on the service
	 * @param sp - You may query for name and service type
	 */
	public RegisteredService getService(ServiceParameters sp);

	/**
	 * Returns the registered service that implements the passed in serviceInterface name
	 * @param serviceInterface The name of the service interface you want to search for
	 */
	public RegisteredService getServiceByInterface(String serviceInterface);

	/**
	 * Reload the cache with all known services from the registry.
	 */
	public void reload();
}
