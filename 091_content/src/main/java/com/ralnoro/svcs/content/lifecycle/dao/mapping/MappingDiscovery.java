package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;

/**
 * The MappingDiscovery interface defines the methods that are needed by certain types
 * of mappings to determine whether an object uses the mapping or not.  For example, if you
 * have a RDBMS Table dependency class, you may also need several RDBMS Column mappers, and
 * each column is mostly handled in the same way, but based on which column it is, certain
 * actions need to be performed.
 * 
 */
public interface MappingDiscovery {
	/**
	 * Checks to see if the mapping applies to the specified connection point.
	 */
	public boolean isMappingFor(ConnectionPoint connection);
}
