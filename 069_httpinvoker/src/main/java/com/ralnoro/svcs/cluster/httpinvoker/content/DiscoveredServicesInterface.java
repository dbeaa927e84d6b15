package com.ralnoro.svcs.cluster.httpinvoker.content;

/**
 * Finds the service of a service interface that serves a content object type.
 *
 * @param <T>
 *            service interface type.
 */
public interface DiscoveredServicesInterface<T>
{
	/**
	 * @return the service for the object type, or null if there is none.
	 */
	T getService(String objectType);
}
