package com.ralnoro.svcs.content.transport.client;

import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptModel;

/**
 * A stored mapping of an import: the prompts for the connections and substitutions of a package, with the values given to them.
 */
public class TransportMapping extends ContentNode
{
	private static final long serialVersionUID = 1L;

	private TransportPromptModel promptModel;

	public TransportPromptModel getPromptModel()
	{
		return promptModel;
	}

	public void setPromptModel(final TransportPromptModel promptModel)
	{
		this.promptModel = promptModel;
	}
}
