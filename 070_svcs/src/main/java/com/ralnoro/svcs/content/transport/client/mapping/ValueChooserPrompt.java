package com.ralnoro.svcs.content.transport.client.mapping;

/**
 * A prompt whose value is chosen from a list.
 */
public class ValueChooserPrompt extends TransportPrompt
{
	private static final long serialVersionUID = 1L;
}
