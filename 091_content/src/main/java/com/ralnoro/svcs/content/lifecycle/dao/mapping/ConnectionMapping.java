package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;

/**
 * The ConnectionMapping interface defines the methods that are needed by a custom mapping
 * 
 *  Simple mappings should implement this interface.  Prompted mappings and any mappings
 *  that require additional connection post-processing should instead implement the
 *  PromptedConnectionMapping interface.
 * 
 */
public interface ConnectionMapping {
	
	/**
	 * Returns the name of the mapping
	 */
	public String getMappingName();
	
	/**
	 * Checks to see if the connection is active. 
	 * 
	 * This method should check two things:
	 * 
	 * 1) Is the operation connection settings configured to test for needed source objects
	 * 			and this source object was not found?
	 * 2) Is this the sort of connection that has a parent/child dependency relation to
	 * 			some other connection which is not active?
	 * 
	 */
	public <T extends TransportNode> boolean isConnectionActive(ConnectionPoint connection, ContentOperation<T> operation);
	
	/**
	 * Checks if the connection can be handled by the mapping and, if so, returns the name of the mapping. The
	 * intent of this method is to determine, from among all of the connections objects defined within the
	 * operation, which map to this mapping object's target type.
	 */
	public <T extends TransportNode> String findDefaultMapping(ConnectionPoint source, ContentOperation<T> operation) throws 
																								ConnectionNotMappedException;
}
