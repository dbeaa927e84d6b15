package com.ralnoro.svcs.registry.client;

import java.io.Serializable;

/**
 * Filters services by serviceType.  Returns a boolean value indicating whether 
 * the service should be filtered out (true) or not (false).  Services with a serviceType
 * of SOAP will NOT be filtered out.
 *
 */
public class SOAPServiceFilter implements ServiceFilterInterface, Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Only SOAP services pass; a service whose type is null is filtered out.
	 */
	public boolean isFiltered(RegisteredService service) {
		return service.getServiceType() != ServiceType.SOAP;
	}
}
