package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.content.navigation.client.NavigationNode;

/**
 * An object that an operation puts into a target container (an import or a copy).
 */
public class TargetTransportNode extends TransportNode
{
	private static final long serialVersionUID = 1L;


	private String newName;

	private NavigationNode navigationNode;

	/** Gives the object a new name in the target; its content object keeps the old one. */
	public void rename(final String name)
	{
		this.newName = name;
	}

	public boolean isRenamed()
	{
		return null != newName;
	}

	/** @return the name that the object has in the target */
	@Override
	public String getName()
	{
		return isRenamed() ? newName : super.getName();
	}

	/** @return the object in the target that this one meets, or null */
	public NavigationNode getNavigationNode()
	{
		return navigationNode;
	}

	public void setNavigationNode(final NavigationNode navigationNode)
	{
		this.navigationNode = navigationNode;
	}
}
