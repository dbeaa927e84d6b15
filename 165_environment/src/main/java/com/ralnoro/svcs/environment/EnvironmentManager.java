package com.ralnoro.svcs.environment;

import java.util.Map;

/**
 * The interface for all EnvironmentManager implementations. 
 * 
 */
public interface EnvironmentManager {
	/**
	 * Retrieve a map of all of the valid SAS Usable Platform environments.
	 * 
	 * @return a map of SAS Usable Platform environments with each environment 
	 * identified by its environment name
	 */
	public Map<String, Environment> getEnvironments();

	/**
	 * Retrieve a reference to the Environment defined as the default
	 * 
	 * @return the default Environment
	 */
	public Environment getDefaultEnvironment();
}
