package com.ralnoro.svcs.commons.webservice.omrclient;

import com.ralnoro.framework.services.remoting.EndpointLocator;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;

/**
 * The service registry as a client of the metadata server finds it.
 */
public final class ServiceRegistryHelper {

	private ServiceRegistryHelper() {
	}

	/**
	 * The URL at which a client reaches the service registry that the metadata server of the
	 * user's connection registers, or null when it registers none.
	 */
	public static String getClientAccessURL(UserContextInterface userContext) throws ServiceException, RemoteException {
		return EndpointLocator.getServiceRegistryUrl(userContext);
	}
}
