package com.ralnoro.svcs.content.transport.client.mapping;

import java.io.Serializable;

/**
 * A property shown with a prompt: its label and its values in the source and the target.
 */
public class PromptProperties implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String label;

	private String sourceValue;

	private String targetValue;

	public String getLabel()
	{
		return label;
	}

	public void setLabel(final String label)
	{
		this.label = label;
	}

	public String getSourceValue()
	{
		return sourceValue;
	}

	public void setSourceValue(final String sourceValue)
	{
		this.sourceValue = sourceValue;
	}

	public String getTargetValue()
	{
		return targetValue;
	}

	public void setTargetValue(final String targetValue)
	{
		this.targetValue = targetValue;
	}

}
