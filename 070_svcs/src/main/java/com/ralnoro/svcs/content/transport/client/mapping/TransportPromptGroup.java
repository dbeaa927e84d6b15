/*
 * Gathers the prompts of one mapping type, together with its Type value and a name and label, in a
 * list that keeps insertion order. addPrompt appends without setting the prompt's owningGroup
 * link.
 */
package com.ralnoro.svcs.content.transport.client.mapping;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The prompts of one mapping type.
 */
public class TransportPromptGroup implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Type type;

	private String typeName;

	private String typeLabel;

	/**
	 * Starts empty and allows duplicates. setPrompts keeps the given list reference itself, so
	 * later addPrompt calls write into the caller's list.
	 */
	private List<TransportPrompt> prompts = new ArrayList<TransportPrompt>();

	public Type getType()
	{
		return type;
	}

	public void setType(final Type type)
	{
		this.type = type;
	}

	public String getTypeName()
	{
		return typeName;
	}

	public void setTypeName(final String typeName)
	{
		this.typeName = typeName;
	}

	public String getTypeLabel()
	{
		return typeLabel;
	}

	public void setTypeLabel(final String typeLabel)
	{
		this.typeLabel = typeLabel;
	}

	public List<TransportPrompt> getPrompts()
	{
		return prompts;
	}

	public void setPrompts(final List<TransportPrompt> prompts)
	{
		this.prompts = prompts;
	}

	public void addPrompt(final TransportPrompt prompt)
	{
		prompts.add(prompt);
	}
}
