/*
 * Declares the registry lookups a client can make, each returning the JAXB types defined in this
 * package.
 */
package com.ralnoro.svcs.registry.ws.client;

import java.util.List;

public interface ServiceRegistryInterface {

	/**
	 * Returns the response wrapper, where the other lookups return services directly.
	 */
	public GetServicesResponse getServices();
	
	public List<RegisteredService> getServicesEx();
	
	public List<RegisteredService> getServicesFilteredByKeyword(List<String> params);
	
	public RegisteredService getService(String serviceName);
	
	public RegisteredService getServiceEx(ServiceParameters parameters);

}
