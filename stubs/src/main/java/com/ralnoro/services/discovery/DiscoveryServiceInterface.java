/*
 * Stand-in for the platform's discovery service: finds a deployed platform service.
 */
package com.ralnoro.services.discovery;

import com.ralnoro.services.InitializationException;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface DiscoveryServiceInterface
{
    Object findService(ServiceTemplate template)
            throws InitializationException, ServiceNotAvailableException, ServiceException, RemoteException;
}
