package com.ralnoro.svcs.content.lifecycle.client;

/**
 * The root of an import's model: the container of the package that stands for the target container.
 */
public class ImportRootNode extends ModelRootNode<ImportNode>
{
	private ImportContainerNode targetContainer;

	public ImportContainerNode getTargetContainer()
	{
		return targetContainer;
	}

	public void setTargetContainer(final ImportContainerNode targetContainer)
	{
		this.targetContainer = targetContainer;
	}

}
