/*
 * Fixed root directory: the constructor sets name and full name to MyData, getName always returns
 * that constant, and later setName calls do nothing.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

/**
 * Root directory of the MyData tree
 */
public class DataDirectory extends ContentDirectory {
	private static final long serialVersionUID = -1269606165393330521L;
	public static final String OBJECT_TYPE = "DataDirectory";
	public static final String NAME = "MyData";
	
	public DataDirectory() {
		super();
		super.setName(NAME);
	}
	
	@Override
	public String getObjectType() {
		return OBJECT_TYPE;
	}
	
	@Override
	public String getName() {
		return NAME;
	}
	
	@Override
	public void setName(String name) {
		
	}
}
