/*
 * A content entry marked as a directory at construction, whose setName also copies the name into
 * the full name so both match.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.io.Serializable;

public class ContentDirectory extends ContentFileInfo implements ObjectTypeInterface, Serializable, ServerChildInterface {
	private static final long serialVersionUID = 7947675228835826317L;
	public static final String OBJECT_TYPE = "ContentDirectory";
	
	public ContentDirectory() {
		super();
		this.setIsDirectory(true);
	}
	
	public String getObjectType() {
		return OBJECT_TYPE;
	}
	
	public void setName(String name) {
		super.setName(name);
		this.setFullName(name);
	}
}
