package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.content.navigation.client.ContainerNode;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * An operation that puts content objects into a target container (an import or a copy).
 *
 * @param <T> the nodes
 */
public class TargetTransportOperation<T extends TargetTransportNode> extends TransportOperation<T>
{
	private static final long serialVersionUID = 1L;

	private ContainerNode targetContainer;

	public ContainerNode getTargetContainer()
	{
		return targetContainer;
	}

	public void setTargetContainer(final ContainerNode targetContainer)
	{
		this.targetContainer = targetContainer;
	}


	private boolean preservingPaths;

	private final Map<T, ContainerNode> movedNodes = new IdentityHashMap<T, ContainerNode>();

	/** @return whether the objects keep their paths below the target container */
	public boolean isPreservingPaths()
	{
		return preservingPaths;
	}

	public void setPreservingPaths(final boolean preservingPaths)
	{
		this.preservingPaths = preservingPaths;
	}

	/** Puts the object into another container of the target than its model gives. */
	public void moveNode(final T node, final ContainerNode container)
	{
		movedNodes.put(node, container);
	}

	public boolean hasNodeMoved(final T node)
	{
		return movedNodes.containsKey(node);
	}

	/** @return the container that the object was moved to, or null */
	public ContainerNode getNewContainerForNode(final T node)
	{
		return movedNodes.get(node);
	}
}
