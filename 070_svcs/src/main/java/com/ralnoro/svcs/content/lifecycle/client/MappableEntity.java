package com.ralnoro.svcs.content.lifecycle.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Something that a lifecycle operation maps from the source to the target: a connection to another object or a substitution of a value; it knows the objects that name it.
 */
public abstract class MappableEntity implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	private String description;

	private List<TransportNode> associatedObjects = new ArrayList<TransportNode>();

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(final String description)
	{
		this.description = description;
	}

	public List<TransportNode> getAssociatedObjects()
	{
		return associatedObjects;
	}

	public void setAssociatedObjects(final List<TransportNode> associatedObjects)
	{
		this.associatedObjects = associatedObjects;
	}

	/** Records that the object names this entity (once). */
	public void addAssociatedObject(final TransportNode node)
	{
		if (!associatedObjects.contains(node))
		{
			associatedObjects.add(node);
		}
	}
}
