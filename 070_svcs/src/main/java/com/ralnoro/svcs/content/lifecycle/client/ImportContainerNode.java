/*
 * Holds import nodes as an ordered child list and sets each added child's container to this node,
 * which ImportNode.getContainer then returns.
 */
package com.ralnoro.svcs.content.lifecycle.client;

import java.util.ArrayList;
import java.util.List;

/**
 * A container (a folder) of a package that is imported.
 */
public class ImportContainerNode extends ImportNode implements Container<ImportNode>
{
	private List<ImportNode> children = new ArrayList<ImportNode>();

	public List<ImportNode> getChildren()
	{
		return children;
	}

	public void setChildren(final List<ImportNode> children)
	{
		this.children = children;
	}

	public void addChild(final ImportNode child)
	{
		children.add(child);
		// The back link is set after the add, and the positioned overload does the same.
		child.setContainer(this);
	}

	public void addChild(final ImportNode child, final int position)
	{
		// A position outside 0 to size throws IndexOutOfBoundsException before the link is set.
		children.add(position, child);
		child.setContainer(this);
	}

	public void removeChild(final ImportNode child)
	{
		// The child's container link is left as it was.
		children.remove(child);
	}
}
