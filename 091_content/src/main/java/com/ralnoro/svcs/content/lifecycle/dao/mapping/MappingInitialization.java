package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;

import java.util.List;

/**
 * The MappingInitialization interface defines any initialization that needs to be performed
 * for a mapping, for example if any connections that were active before need to be turned off
 * or the operation needs to do any custom processing.
 * 
 */
public interface MappingInitialization {
	
	/**
	 * Performs any initialization that is needed for this mapping.
	 * 
	 * @param operation Operation which is about to be performed
	 * @param connections List of connections with this connection type
	 */
	public void initialize(ImportOperation operation, List<ConnectionPoint> connections);	
}
