package com.ralnoro.svcs.content.navigation.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * A navigation node that holds others (a folder); its children are filled where a service was
 * asked for them.
 */
public class ContainerNode extends NavigationNode
{
	private static final long serialVersionUID = 1L;

	private List<NavigationNode> children = new ArrayList<NavigationNode>();

	public ContainerNode()
	{
	}

	public ContainerNode(final String navigationPath, final ContentComponent contentObject, final ObjectIdentity parentId)
	{
		super(navigationPath, contentObject, parentId);
	}

	public List<NavigationNode> getChildren()
	{
		return children;
	}

	public void setChildren(final List<NavigationNode> children)
	{
		this.children = children;
	}

	public void addChild(final NavigationNode child)
	{
		children.add(child);
	}
}
