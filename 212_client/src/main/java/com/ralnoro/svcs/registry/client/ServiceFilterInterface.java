package com.ralnoro.svcs.registry.client;

/**
 * Decides whether a service is left out of a registry lookup.
 */
public interface ServiceFilterInterface
{
	/**
	 * @param service the service to test
	 * @return <code>true</code> if the service is to be left out
	 */
	boolean isFiltered(RegisteredService service);
}
