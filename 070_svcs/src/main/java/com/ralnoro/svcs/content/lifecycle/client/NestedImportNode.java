package com.ralnoro.svcs.content.lifecycle.client;

/**
 * An object of a package held inside another imported object.
 */
public class NestedImportNode extends ImportNode implements Nested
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
