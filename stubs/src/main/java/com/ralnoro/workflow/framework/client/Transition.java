// Stand-in for the workflow framework client of the maker's platform: a way out of a workflow task.
package com.ralnoro.workflow.framework.client;

import java.io.Serializable;

public class Transition implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String id;
	private final String label;
	private final String description;
	private final String path;

	public Transition(String id, String label, String description, String path)
	{
		this.id = id;
		this.label = label;
		this.description = description;
		this.path = path;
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

	public String getPath()
	{
		return path;
	}
}
