package com.ralnoro.svcs.registry.client;

import java.io.Serializable;

/**
 *  This is a simple filter that implements the {@link ServiceFilterInterface} interface.
 *  The filter selects any service that is not an XML service. Use it to locate only XML services.
 */
public class XMLServiceFilter implements ServiceFilterInterface, Serializable
{ /** serial version **/   	
             
	private static final long serialVersionUID = 1L;

	/**
     *  This method is used to filter services that are not XML services.
     *  
	 * 	@param service - the RegisteredService instance to be tested.
     *
     *  @return boolean - <code>true</code> if the specified service is <b>not</b> an XML service.
 	 */
    public boolean isFiltered(RegisteredService service)
    {
        // A true result removes the service, so only XML services remain. A service with no type
        // set also counts as not XML and is removed.
        return (service.getServiceType()!=ServiceType.XML);
    }
}
