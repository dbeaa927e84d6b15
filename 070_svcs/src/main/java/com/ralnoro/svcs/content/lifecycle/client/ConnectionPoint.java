package com.ralnoro.svcs.content.lifecycle.client;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A connection of transported objects to an object outside the transport: its id in the source, the id and path it maps to in the target, the mapping that handles it, its parent connection and its properties.
 */
public class ConnectionPoint extends MappableEntity
{
	private String sourceId;

	private String targetId;
	private boolean mapped;

	private String targetPath;

	private String mappingName;

	private boolean active = true;

	private ConnectionPoint parentConnection;

	private Map<String, String> properties = new LinkedHashMap<String, String>();

	public String getSourceId()
	{
		return sourceId;
	}

	public void setSourceId(final String sourceId)
	{
		this.sourceId = sourceId;
	}

	public String getTargetId()
	{
		return targetId;
	}

	public void setTargetId(final String targetId)
	{
		this.targetId = targetId;
	}

	public String getTargetPath()
	{
		return targetPath;
	}

	public void setTargetPath(final String targetPath)
	{
		this.targetPath = targetPath;
	}

	public String getMappingName()
	{
		return mappingName;
	}

	public void setMappingName(final String mappingName)
	{
		this.mappingName = mappingName;
	}

	public boolean isActive()
	{
		return active;
	}

	public void setActive(final boolean active)
	{
		this.active = active;
	}

	public ConnectionPoint getParentConnection()
	{
		return parentConnection;
	}

	public void setParentConnection(final ConnectionPoint parentConnection)
	{
		this.parentConnection = parentConnection;
	}

	public Map<String, String> getProperties()
	{
		return properties;
	}

	public void setProperties(final Map<String, String> properties)
	{
		this.properties = properties;
	}

	public String getProperty(final String key)
	{
		return properties.get(key);
	}

	public void addProperty(final String key, final String value)
	{
		properties.put(key, value);
	}

	/** @return whether the connection has its target, or was marked mapped without one */
	public boolean isMapped()
	{
		return mapped || null != targetId;
	}

	/** Marks the connection resolved although it has no target (the copy makes its own). */
	public void setMapped(final boolean mapped)
	{
		this.mapped = mapped;
	}

	/** @return the type of the connection: what follows the first slash of the source id, or null */
	public String getTypeName()
	{
		if (null == sourceId)
		{
			return null;
		}
		final int index = sourceId.indexOf('/');
		return index > -1 ? sourceId.substring(index + 1) : null;
	}

	@Override
	public String toString()
	{
		return getName() + " (" + sourceId + " -> " + targetId + ")";
	}
}
