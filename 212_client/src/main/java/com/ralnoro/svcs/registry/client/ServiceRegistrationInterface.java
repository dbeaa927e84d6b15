package com.ralnoro.svcs.registry.client;

/**
 * Adds services to the registry and removes them, under the application that the service names.
 */
public interface ServiceRegistrationInterface
{
	void register(RegisteredService service);

	void unregister(RegisteredService service);
}
