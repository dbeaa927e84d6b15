package com.ralnoro.svcs.content.navigation.client;

import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;

/**
 * A navigation node that holds others (a folder); its children are filled (populated) where a
 * service was asked for them.
 */
public class ContainerNode extends NavigationNode
{
	private static final long serialVersionUID = 1L;

	private ReferenceList<NavigationNode> children = new ReferenceList<NavigationNode>();

	public ContainerNode()
	{
	}

	public ContainerNode(final String navigationPath, final ContentComponent contentObject, final ObjectIdentity parentId)
	{
		super(navigationPath, contentObject, parentId);
	}

	public ReferenceList<NavigationNode> getChildren()
	{
		return children;
	}

	public void setChildren(final ReferenceList<NavigationNode> children)
	{
		this.children = children;
	}
}
