/*
 * Mutable bean behind IRelationshipItem. It holds a resource's id, name, numeric type, parent id
 * and string attributes. setAttributes can leave the attribute map null, so getAttribute and
 * setAttribute guard against that case.
 */
package com.ralnoro.svcs.dm.businessdata.relationships.server.model;

import com.ralnoro.svcs.dm.businessdata.relationships.client.model.IRelationshipItem;

import java.util.HashMap;
import java.util.Map;

/**
 * A relationship-service resource as found by a search: its id, name, type and attributes.
 */
public class RelationshipItem implements IRelationshipItem
{
	private String id;
	private String name;
	private long type;
	private String parentId;
	/**
	 * HashMap, so the order in which attributes iterate is not defined.
	 */
	private Map<String, String> attributes = new HashMap<String, String>();

	public RelationshipItem()
	{
	}

	/**
	 * parentId stays null and attributes stays an empty map.
	 */
	public RelationshipItem(final String id, final String name, final long type)
	{
		this.id = id;
		this.name = name;
		this.type = type;
	}

	public String getId()
	{
		return id;
	}

	public void setId(final String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public long getType()
	{
		return type;
	}

	public void setType(final long type)
	{
		this.type = type;
	}

	public String getParentId()
	{
		return parentId;
	}

	public void setParentId(final String parentId)
	{
		this.parentId = parentId;
	}

	public Map<String, String> getAttributes()
	{
		return attributes;
	}

	public void setAttributes(final Map<String, String> attributes)
	{
		// Stores the caller's map itself, or null.
		this.attributes = attributes;
	}

	public String getAttribute(final String attributeName)
	{
		// Null map or missing name both give null.
		return attributes == null ? null : attributes.get(attributeName);
	}

	public void setAttribute(final String attributeName, final String attributeValue)
	{
		if (attributes == null)
		{
			// Rebuilds the map after setAttributes(null), so one set call works again.
			attributes = new HashMap<String, String>();
		}
		attributes.put(attributeName, attributeValue);
	}
}
