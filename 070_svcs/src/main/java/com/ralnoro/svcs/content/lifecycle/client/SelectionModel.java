package com.ralnoro.svcs.content.lifecycle.client;

import java.io.Serializable;

/**
 * The objects of an operation as a tree under its root, each selected or not.
 */
public class SelectionModel<T extends OperationNode> implements Serializable
{
	private static final long serialVersionUID = 1L;

	private ModelRootNode<T> rootNode;

	public ModelRootNode<T> getRootNode()
	{
		return rootNode;
	}

	public void setRootNode(final ModelRootNode<T> rootNode)
	{
		this.rootNode = rootNode;
	}

	/** @return whether the object is selected for the operation */
	public boolean isObjectSelected(final T node)
	{
		return !(node instanceof TransportNode) || ((TransportNode)node).isSelected();
	}
}
