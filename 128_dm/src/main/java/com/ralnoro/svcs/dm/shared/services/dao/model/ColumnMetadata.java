/*
 * Adds a description to the federation column metadata it extends; the value is stored and
 * returned unchanged.
 */
package com.ralnoro.svcs.dm.shared.services.dao.model;

/**
 * ColumnMetadata contains information of a column
 * 
 */
@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "NM_SAME_SIMPLE_NAME_AS_SUPERCLASS", justification = "legacy object that is externally visible and already used by this name in prior version of product")
public class ColumnMetadata extends com.ralnoro.svcs.federation.data.model.ColumnMetadata{
	
	/**
	 * Stays null until setDescription runs; null and empty strings are kept as given.
	 */
	private String description;

	public void setDescription(String description){
		this.description = description;
	}
	public String getDescription(){
		return this.description;
	}
	
}
