/*
 * Describes one prompt node: a source value, a target value with a separate mapped flag, and a
 * type attribute. It links to its owning group, its parent and its child prompts, and carries
 * display properties and an opaque internal key. The group, parent and child links are independent
 * fields. addChildPrompt only appends to childPrompts and does not set the child's parentPrompt,
 * so each side of the link is set separately.
 */
package com.ralnoro.svcs.content.transport.client.mapping;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A prompt for the target value of a connection or substitution of an import: its source and target values, its group, its parent and child prompts, and the key under which the import finds what it answers for.
 */
public class TransportPrompt implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String id;

	private String sourceValue;

	private String targetValue;

	private String typeAttribute;

	/**
	 * Kept apart from targetValue; no method here changes this flag when the target value is set.
	 */
	private boolean mapped;

	private TransportPromptGroup owningGroup;

	private TransportPrompt parentPrompt;

	/**
	 * Starts as an empty list, while properties starts null, so check properties for null before
	 * iterating over it.
	 */
	private List<TransportPrompt> childPrompts = new ArrayList<TransportPrompt>();

	private List<PromptProperties> properties;

	/**
	 * Typed as Object. Serializing the prompt fails with NotSerializableException if the value
	 * stored here is not serializable.
	 */
	private Object internalKey;

	public String getId()
	{
		return id;
	}

	public void setId(final String id)
	{
		this.id = id;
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

	public String getTypeAttribute()
	{
		return typeAttribute;
	}

	public void setTypeAttribute(final String typeAttribute)
	{
		this.typeAttribute = typeAttribute;
	}

	public boolean isMapped()
	{
		return mapped;
	}

	public void setMapped(final boolean mapped)
	{
		this.mapped = mapped;
	}

	public TransportPromptGroup getOwningGroup()
	{
		return owningGroup;
	}

	public void setOwningGroup(final TransportPromptGroup owningGroup)
	{
		this.owningGroup = owningGroup;
	}

	public TransportPrompt getParentPrompt()
	{
		return parentPrompt;
	}

	public void setParentPrompt(final TransportPrompt parentPrompt)
	{
		this.parentPrompt = parentPrompt;
	}

	public List<TransportPrompt> getChildPrompts()
	{
		return childPrompts;
	}

	public void setChildPrompts(final List<TransportPrompt> childPrompts)
	{
		this.childPrompts = childPrompts;
	}

	public List<PromptProperties> getProperties()
	{
		return properties;
	}

	public void setProperties(final List<PromptProperties> properties)
	{
		this.properties = properties;
	}

	public Object getInternalKey()
	{
		return internalKey;
	}

	public void setInternalKey(final Object internalKey)
	{
		this.internalKey = internalKey;
	}

	public void addChildPrompt(final TransportPrompt child)
	{
		childPrompts.add(child);
	}
}
