/*
 * The top of the prompt tree held by a TransportMapping: an ordered list of prompt groups, which
 * TransportMappingService turns into and back from sectioned properties.
 */
package com.ralnoro.svcs.content.transport.client.mapping;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The prompts of an import, in groups by mapping type.
 */
public class TransportPromptModel implements Serializable
{
	private static final long serialVersionUID = 1L;

	private List<TransportPromptGroup> promptGroups = new ArrayList<TransportPromptGroup>();

	public List<TransportPromptGroup> getPromptGroups()
	{
		return promptGroups;
	}

	public void setPromptGroups(final List<TransportPromptGroup> promptGroups)
	{
		this.promptGroups = promptGroups;
	}

	/**
	 * Appends; the same group may be added twice.
	 */
	public void addPromptGroup(final TransportPromptGroup group)
	{
		promptGroups.add(group);
	}
}
