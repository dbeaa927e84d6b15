package com.ralnoro.svcs.registry.client;

import java.io.Serializable;

/**
 *  This is a simple filter that implements the {@link ServiceFilterInterface} interface.
 *  The filter selects any service that is not a REST service. Use it to locate only REST services.
 */
public class RESTServiceFilter implements ServiceFilterInterface, Serializable
{			/** serial version **/   	
	
	private static final long serialVersionUID = 1L;

	/**
     *  This method is used to filter services that are not REST services.
     *  
	 * 	@param service - The RegisteredService instance to be tested.
     *
     *  @return boolean - <code>true</code> if the specified service is <b>not</b> a REST service.
 	 */
    public boolean isFiltered(RegisteredService service)
    {
        // A true result drops the service, so only REST services pass. A service whose type was
        // never set is dropped too.
        return (service.getServiceType()!=ServiceType.REST);
    }
}
