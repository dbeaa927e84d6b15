package com.ralnoro.svcs.content.lifecycle.client;

/**
 * An object held inside another copied object.
 */
public class NestedCopyNode extends CopyNode implements Nested
{
	private TransportNode parent;

	public TransportNode getParent()
	{
		return parent;
	}

	public void setParent(final TransportNode parent)
	{
		this.parent = parent;
	}

}
