package com.ralnoro.svcs.commons;

import java.io.Serializable;

/**
 * Base class of identifiable objects: an identifier and an object type. Two objects are equal
 * when they are of the same class and have the same identifier.
 */
public class IdentifiableBase implements Identifiable, Serializable
{
	private static final long serialVersionUID = 1L;

	private String id;

	private long objectType;

	public String getId()
	{
		return id;
	}

	public void setId(final String id)
	{
		this.id = id;
	}

	public long getObjectType()
	{
		return objectType;
	}

	public void setObjectType(final long objectType)
	{
		this.objectType = objectType;
	}

	@Override
	public boolean equals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (null == obj || getClass() != obj.getClass())
		{
			return false;
		}
		final IdentifiableBase other = (IdentifiableBase) obj;
		return null == id ? null == other.id : id.equals(other.id);
	}

	@Override
	public int hashCode()
	{
		return null == id ? 0 : id.hashCode();
	}
}
