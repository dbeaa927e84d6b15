// Stand-in for the workflow framework client of the maker's platform: a workflow definition as listed by the engine.
package com.ralnoro.workflow.framework.client;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ProcessDefinitionInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String id;
	private final String label;
	private final String description;
	private final String version;
	private final Map<String, String> attributes = new HashMap<String, String>();

	public ProcessDefinitionInfo(String id, String label, String description, String version)
	{
		this.id = id;
		this.label = label;
		this.description = description;
		this.version = version;
	}

	public String getId()
	{
		return id;
	}

	public String getLabel()
	{
		return label;
	}

	public String getDescription()
	{
		return description;
	}

	public String getVersion()
	{
		return version;
	}

	public String getAttribute(String name)
	{
		return attributes.get(name);
	}

	public void setAttribute(String name, String value)
	{
		attributes.put(name, value);
	}
}
