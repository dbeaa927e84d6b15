package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.content.framework.client.ContentComponent;

import java.io.Serializable;

/**
 * One object that a lifecycle operation works on: its content object, by which it is known (id,
 * name, object type), and its path in the source.
 */
public class OperationNode implements Serializable
{
	private static final long serialVersionUID = 1L;

	private ContentComponent contentObject;

	private String path;

	public ContentComponent getContentObject()
	{
		return contentObject;
	}

	public void setContentObject(final ContentComponent contentObject)
	{
		this.contentObject = contentObject;
	}

	public String getPath()
	{
		return path;
	}

	public void setPath(final String path)
	{
		this.path = path;
	}

	public String getId()
	{
		return null == contentObject ? null : contentObject.getId();
	}

	public String getName()
	{
		return null == contentObject ? null : contentObject.getName();
	}

	public long getObjectType()
	{
		return null == contentObject ? 0L : contentObject.getObjectType();
	}

	public String getObjectTypeName()
	{
		return null == contentObject ? null : contentObject.getObjectTypeName();
	}

	@Override
	public String toString()
	{
		return getName() + " (" + getObjectTypeName() + ", " + getId() + ")";
	}
}
