package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import com.ralnoro.svcs.content.lifecycle.client.MappableEntity;

/**
 * The MappingDependency interface defines the methods that are needed by mappings
 * or entities to indicate that the parent mapping or entity participates in a dependency.
 * 
 */
public interface MappingDependency<E extends MappableEntity> {	
	
	/**
	 * Returns the source id for the parent object.
	 */
	public String getParentId(E entity);
	
}
