package com.ralnoro.svcs.content.transport.client.mapping;

/**
 * A prompt whose value is a content object chosen in the target.
 */
public class ContentNodeSelectorPrompt extends TransportPrompt
{
	private static final long serialVersionUID = 1L;

	private String sourceObjectName;

	/** @return the name of the object in the source that the prompt stands for */
	public String getSourceObjectName()
	{
		return sourceObjectName;
	}

	public void setSourceObjectName(final String sourceObjectName)
	{
		this.sourceObjectName = sourceObjectName;
	}
}
