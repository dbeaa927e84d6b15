/*
 * Holds copy nodes as an ordered child list and sets each added child's container to this node, so
 * the child can find its folder in the model.
 */
package com.ralnoro.svcs.content.lifecycle.client;

import java.util.ArrayList;
import java.util.List;

/**
 * A container (a folder) that is copied.
 */
public class CopyContainerNode extends CopyNode implements Container<CopyNode>
{
	private List<CopyNode> children = new ArrayList<CopyNode>();

	public List<CopyNode> getChildren()
	{
		return children;
	}

	public void setChildren(final List<CopyNode> children)
	{
		this.children = children;
	}

	public void addChild(final CopyNode child)
	{
		children.add(child);
		// The back link is set after the add, and the positioned overload does the same.
		child.setContainer(this);
	}

	public void addChild(final CopyNode child, final int position)
	{
		// A position outside 0 to size throws IndexOutOfBoundsException before the link is set.
		children.add(position, child);
		child.setContainer(this);
	}

	public void removeChild(final CopyNode child)
	{
		// The child's container link is left as it was.
		children.remove(child);
	}
}
