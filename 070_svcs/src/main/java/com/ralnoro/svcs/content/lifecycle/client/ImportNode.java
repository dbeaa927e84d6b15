package com.ralnoro.svcs.content.lifecycle.client;

/**
 * An object of a package imported into a target folder.
 */
public class ImportNode extends TargetTransportNode
{
	private static final long serialVersionUID = 1L;

	/** @return the container that the object is imported into in the model, or null at the top */
	@Override
	public ImportContainerNode getContainer()
	{
		return super.getContainer();
	}
}
