/*
 * Describes one directory entry by its name, parent and path. Jackson builds a DirectoryInfo when
 * reading JSON into this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=DirectoryInfo.class)
public interface IDirectoryInfo
{
	public abstract String getName();
	public abstract void setName(String name);
	public abstract String getParent();
	public abstract void setParent(String parent);
	public abstract String getPath();
	public abstract void setPath(String path);
	
	/**
	 * The separator has no setter, so it is read-only through this interface.
	 */
	public abstract String getSeparator();
	
}
