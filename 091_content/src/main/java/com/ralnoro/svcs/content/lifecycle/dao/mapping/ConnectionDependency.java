package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;

/**
 * The ConnectionDependency interface allows connections to declare dependencies on other
 * connections, and implement the necessary logic to determine the ids of the connections
 * they depend on.
 * 
 */
public interface ConnectionDependency extends MappingDependency<ConnectionPoint> {
	
	/**
	 * Whether this dependency is a strict (hard) dependency.  If the dependency is
	 * a hard dependency, then the dependent connection cannot be activated while
	 * the connection it is dependent on is inactive.
	 */
	public boolean isStrictDependency();
}
