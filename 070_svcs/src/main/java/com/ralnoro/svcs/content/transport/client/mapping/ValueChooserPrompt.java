package com.ralnoro.svcs.content.transport.client.mapping;

/**
 * A prompt whose value is chosen from a list.
 */
public class ValueChooserPrompt extends TransportPrompt
{
	private static final long serialVersionUID = 1L;

	/** The values to choose from. */
	private java.util.List<String> values = new java.util.ArrayList<String>();

	public java.util.List<String> getValues()
	{
		return values;
	}

	public void setValues(final java.util.List<String> values)
	{
		this.values = values;
	}
}
