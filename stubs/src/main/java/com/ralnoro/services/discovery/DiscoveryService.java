/*
 * Stand-in for the platform's discovery service: the platform services deployed in this process
 * (none is, unless the program adds one), found by the interfaces they implement.
 */
package com.ralnoro.services.discovery;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryService implements DiscoveryServiceInterface
{
    private static final DiscoveryService DEFAULT = new DiscoveryService();

    private final List<Object> services = new CopyOnWriteArrayList<Object>();

    public static DiscoveryServiceInterface defaultInstance()
    {
        return DEFAULT;
    }

    /** Deploys a service in this process. */
    public void addService(Object service)
    {
        services.add(service);
    }

    @Override
    public Object findService(ServiceTemplate template) throws ServiceNotAvailableException
    {
        for (Object service : services)
        {
            if (template.matches(service))
            {
                return service;
            }
        }
        throw new ServiceNotAvailableException("No service deployed for " + template + ".");
    }
}
