/*
 * Adds to Node's identifier, name and description the object's type, as both a number and a name,
 * a descriptor flag, an internal version counter, and the creator and modifier with their dates.
 * All fields are protected and are set one at a time through setters, as the constructor of
 * EmbeddedContentComponent does.
 */
package com.ralnoro.svcs.content.framework.client;

import com.ralnoro.svcs.commons.Identifiable;

import java.util.Date;

/**
 * A node of a given object type. A descriptor carries only the fields that identify and describe
 * the object, not its references. Who created and last modified it, and when, go with it.
 */
public class ContentComponent extends Node implements Identifiable
{
	private static final long serialVersionUID = 1L;

	protected long objectType;
	/**
	 * ContentFilterUtils matches a filter's types against this name, while FolderTypeUtil keys its
	 * folder types by the number in objectType; nothing here keeps the two in step.
	 */
	protected String objectTypeName;
	protected boolean descriptor;
	protected long internalVersion;
	/**
	 * ContentObject declares its own fields with these four names and overrides their accessors,
	 * so on a ContentObject the accessors do not reach these four fields.
	 */
	protected String createdBy;
	protected Date creationDate;
	protected String modifiedBy;
	protected Date modifiedDate;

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

	public String getCreatedBy()
	{
		return createdBy;
	}

	public void setCreatedBy(String createdBy)
	{
		this.createdBy = createdBy;
	}

	/**
	 * ContentFilterUtils reads dates only from a ContentObject, so a component that is not one,
	 * such as an EmbeddedContentComponent, fails any since or before criterion.
	 */
	public Date getCreationDate()
	{
		return creationDate;
	}

	public void setCreationDate(Date creationDate)
	{
		this.creationDate = creationDate;
	}

	public String getModifiedBy()
	{
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy)
	{
		this.modifiedBy = modifiedBy;
	}

	public Date getModifiedDate()
	{
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate)
	{
		this.modifiedDate = modifiedDate;
	}
}
