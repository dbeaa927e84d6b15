package com.ralnoro.svcs.content.lifecycle.client;

/**
 * A connection to a content object: its object type and its path in the source.
 */
public class ContentConnectionPoint extends ConnectionPoint
{
	private long objectType;

	private String objectTypeName;

	private String sourcePath;

	public long getObjectType()
	{
		return objectType;
	}

	public void setObjectType(final long objectType)
	{
		this.objectType = objectType;
	}

	public String getObjectTypeName()
	{
		return objectTypeName;
	}

	public void setObjectTypeName(final String objectTypeName)
	{
		this.objectTypeName = objectTypeName;
	}

	public String getSourcePath()
	{
		return sourcePath;
	}

	public void setSourcePath(final String sourcePath)
	{
		this.sourcePath = sourcePath;
	}

	/** @return the object type's name */
	@Override
	public String getTypeName()
	{
		return objectTypeName;
	}
}
