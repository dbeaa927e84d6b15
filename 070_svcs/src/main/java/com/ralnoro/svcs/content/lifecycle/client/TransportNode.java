package com.ralnoro.svcs.content.lifecycle.client;

/**
 * An object that is exported, imported or copied: where it goes in the target (the id it has
 * there and its path).
 */
public class TransportNode extends OperationNode
{
	private static final long serialVersionUID = 1L;

	private String targetId;

	private String targetPath;

	public String getTargetId()
	{
		return targetId;
	}

	public void setTargetId(final String targetId)
	{
		this.targetId = targetId;
	}

	public String getTargetPath()
	{
		return targetPath;
	}

	public void setTargetPath(final String targetPath)
	{
		this.targetPath = targetPath;
	}
}
