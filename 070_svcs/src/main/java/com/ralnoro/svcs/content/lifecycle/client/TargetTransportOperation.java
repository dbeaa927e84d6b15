package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.content.framework.client.ContentComponent;

/**
 * An operation that puts content objects into a target container (an import or a copy).
 *
 * @param <T> the nodes
 */
public class TargetTransportOperation<T extends TargetTransportNode> extends TransportOperation<T>
{
	private static final long serialVersionUID = 1L;

	private ContentComponent targetContainer;

	public ContentComponent getTargetContainer()
	{
		return targetContainer;
	}

	public void setTargetContainer(final ContentComponent targetContainer)
	{
		this.targetContainer = targetContainer;
	}
}
