package com.ralnoro.svcs.common.client;

import java.io.Serializable;

/**
 * A content object named by its folder path and the name of its object type (null: a folder).
 */
public class PathIdentifier implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String path;
	private String typeName;

	public PathIdentifier()
	{
	}

	public PathIdentifier(String path, String typeName)
	{
		this.path = path;
		this.typeName = typeName;
	}

	public String getPath()
	{
		return path;
	}

	public void setPath(String path)
	{
		this.path = path;
	}

	public String getTypeName()
	{
		return typeName;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}

	@Override
	public String toString()
	{
		return typeName == null ? path : path + "(" + typeName + ")";
	}
}
