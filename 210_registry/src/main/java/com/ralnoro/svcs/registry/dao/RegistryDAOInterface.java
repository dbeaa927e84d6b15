package com.ralnoro.svcs.registry.dao;

import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceParameters;

import java.util.List;

/**
 * The store of registered services.
 */
public interface RegistryDAOInterface
{
    /** Reloads the services from the store. */
    void reload();

    List<RegisteredService> getAll();

    List<RegisteredService> getSoapServices();

    /** @return the services that have the keyword */
    List<RegisteredService> getServices(String keyword);

    /** @return the service that the parameters describe, or null */
    RegisteredService getService(ServiceParameters parameters);

    void register(RegisteredService service);

    void unregister(RegisteredService service);
}
