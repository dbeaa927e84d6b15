package com.ralnoro.svcs.content.objecttype.client;

import java.io.Serializable;

/**
 * A type of content object: its numeric identifier and its name (e.g. 41, "Server.Workspace"), and
 * whether its objects hold others (containers, such as folders) and stand at the top of the
 * navigation tree (top-level containers).
 */
public class ObjectType implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	private boolean container;
	private boolean topLevelContainer;
	private boolean versionable;
	private boolean lifecyclable;

	public ObjectType()
	{
	}

	public ObjectType(long id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public boolean isContainer()
	{
		return container;
	}

	public void setContainer(boolean container)
	{
		this.container = container;
	}

	public boolean isTopLevelContainer()
	{
		return topLevelContainer;
	}

	public void setTopLevelContainer(boolean topLevelContainer)
	{
		this.topLevelContainer = topLevelContainer;
	}

	public boolean isVersionable()
	{
		return versionable;
	}

	public void setVersionable(boolean versionable)
	{
		this.versionable = versionable;
	}

	/** @return whether the objects of the type can be copied, exported and imported */
	public boolean isLifecyclable()
	{
		return lifecyclable;
	}

	public void setLifecyclable(boolean lifecyclable)
	{
		this.lifecyclable = lifecyclable;
	}
}
