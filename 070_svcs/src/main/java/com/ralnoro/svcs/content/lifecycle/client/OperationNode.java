package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.content.framework.client.ContentComponent;

import java.io.Serializable;

/**
 * One object that a lifecycle operation works on: its content object, by which it is known (id,
 * name, object type), and its path in the source.
 */
public class OperationNode implements Identifiable, Serializable
{
	private static final long serialVersionUID = 1L;

	private ContentComponent contentObject;

	private String path;

	private Container<?> container;

	private String modelPath;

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

	/** Gives the node's content object the id. */
	public void setId(final String id)
	{
		contentObject.setId(id);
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

	/** @return the container of the object in the operation's model, or null at the top */
	@SuppressWarnings("unchecked")
	public <C extends Container<?>> C getContainer()
	{
		return (C)container;
	}

	public void setContainer(final Container<?> container)
	{
		this.container = container;
	}

	/** @return the path of the object in the operation's model */
	public String getModelPath()
	{
		return modelPath;
	}

	public void setModelPath(final String modelPath)
	{
		this.modelPath = modelPath;
	}

	@Override
	public String toString()
	{
		return getName() + " (" + getObjectTypeName() + ", " + getId() + ")";
	}
}
