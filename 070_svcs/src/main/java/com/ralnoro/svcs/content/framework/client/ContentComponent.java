package com.ralnoro.svcs.content.framework.client;

import com.ralnoro.svcs.commons.Identifiable;

/**
 * A node of a given object type. A descriptor carries only the fields that identify and describe
 * the object, not its references.
 */
public class ContentComponent extends Node implements Identifiable
{
	private static final long serialVersionUID = 1L;

	protected long objectType;
	protected String objectTypeName;
	protected boolean descriptor;
	protected long internalVersion;

	public long getObjectType()
	{
		return objectType;
	}

	public void setObjectType(long objectType)
	{
		this.objectType = objectType;
	}

	public String getObjectTypeName()
	{
		return objectTypeName;
	}

	public void setObjectTypeName(String objectTypeName)
	{
		this.objectTypeName = objectTypeName;
	}

	public boolean isDescriptor()
	{
		return descriptor;
	}

	public void setDescriptor(boolean descriptor)
	{
		this.descriptor = descriptor;
	}

	public long getInternalVersion()
	{
		return internalVersion;
	}

	public void setInternalVersion(long internalVersion)
	{
		this.internalVersion = internalVersion;
	}
}
