/*
 * Declares who created and who last modified an object, each stored as a user value paired with a
 * separate display name.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

public interface ITrackedObject {
	String getCreatedBy();
	void setCreatedBy(String value);
	
	String getModifiedBy();
	void setModifiedBy(String value);	
	
	String getCreatedByDisplayName();
	void setCreatedByDisplayName(String createdByDisplayName);
	
	String getModifiedByDisplayName();
	void setModifiedByDisplayName(String modifiedByDisplayName);
}
