package com.ralnoro.svcs.content.transport.client.mapping;

/**
 * A prompt whose value is a content object chosen in the target.
 */
public class ContentNodeSelectorPrompt extends TransportPrompt
{
	private static final long serialVersionUID = 1L;
}
