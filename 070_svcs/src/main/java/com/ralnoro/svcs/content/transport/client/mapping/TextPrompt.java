package com.ralnoro.svcs.content.transport.client.mapping;

/**
 * A prompt whose value is typed.
 */
public class TextPrompt extends TransportPrompt
{
	private static final long serialVersionUID = 1L;
}
