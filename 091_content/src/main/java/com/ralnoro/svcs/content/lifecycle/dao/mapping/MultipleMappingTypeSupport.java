package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;

/**
 * The MultipleMappingTypeSupport interface defines the methods that are needed by mappings
 * that have a single persistence type but multiple different mapping types.
 * 
 */
public interface MultipleMappingTypeSupport {
	
	/**
	 * Returns the equivalent connection id for the specified connection.
	 */
	public String getEquivalentConnectionId(ConnectionPoint connection);
	
}
