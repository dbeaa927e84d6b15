package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import com.ralnoro.svcs.content.lifecycle.client.Substitution;

/**
 * The SubstitutionDependency interface defines the methods that are needed by mappings
 * that have a concept of a dependency between substitutions.
 * 
 */
public interface SubstitutionDependency extends MappingDependency<Substitution> {
	
	/**
	 * Returns the name of the context for the dependent entity.
	 */
	public String getContextName();
}
