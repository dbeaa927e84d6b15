package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;

/**
 * The InitializingConnectionPoint interface defines the one method that is needed
 * by a mapping that initializes its connections. This method is invoked immediately after the
 * ConnectionPoint object is created
 * 
 */
public interface InitializingConnectionPoint {
		
	/**
	 * Performs whatever initialization is needed for the connection point.
	 * 
	 * @param connection The connection point object
	 * 
	 */
	public void afterCreation(ConnectionPoint connection);
}
