/*
 * Contract for a node in a relationship graph: a string id, a display name, a numeric type, a
 * parent id that links it to another item, and string attributes that can be read or written as a
 * whole map or one by name.
 */
package com.ralnoro.svcs.dm.businessdata.relationships.client.model;

import java.util.Map;

public interface IRelationshipItem
{

	public abstract String getId();

	public abstract void setId(final String id);

	public abstract String getName();

	public abstract void setName(final String name);

	public abstract long getType();

	public abstract void setType(final long type);

	public abstract String getParentId();

	public abstract void setParentId(final String parentId);

	public abstract Map<String, String> getAttributes();

	public abstract void setAttributes(final Map<String, String> attributes);

	public abstract String getAttribute(final String attributeName);

	public abstract void setAttribute(final String attributeName, final String attributeValue);

}
