package com.ralnoro.svcs.content.lifecycle.client;

/**
 * An object held inside another exported object.
 */
public class NestedExportNode extends ExportNode implements Nested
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
