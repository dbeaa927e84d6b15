package com.ralnoro.svcs.content.lifecycle.client;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A value of the transported objects that is replaced in the target (its name is the substitution type): the source value and the target value, each with its context, and the keys under which each object holds the value.
 */
public class Substitution extends MappableEntity
{
	private String id;

	private String sourceValue;

	private String targetValue;

	private String contextValue;

	private String targetContextValue;

	private MappableEntity parent;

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

	public String getContextValue()
	{
		return contextValue;
	}

	public void setContextValue(final String contextValue)
	{
		this.contextValue = contextValue;
	}

	public String getTargetContextValue()
	{
		return targetContextValue;
	}

	public void setTargetContextValue(final String targetContextValue)
	{
		this.targetContextValue = targetContextValue;
	}

	public MappableEntity getParent()
	{
		return parent;
	}

	public void setParent(final MappableEntity parent)
	{
		this.parent = parent;
	}

	private final Map<TransportNode, List<SubstitutionKey>> substitutionKeys = new IdentityHashMap<TransportNode, List<SubstitutionKey>>();

	/** Records a property of the object that holds the value (the object becomes associated). */
	public void addSubstitutionKey(final TransportNode node, final SubstitutionKey key)
	{
		List<SubstitutionKey> keys = substitutionKeys.get(node);
		if (null == keys)
		{
			keys = new ArrayList<SubstitutionKey>();
			substitutionKeys.put(node, keys);
		}
		keys.add(key);
		addAssociatedObject(node);
	}

	/** @return the properties of the object that hold the value, or null */
	public List<SubstitutionKey> getSubstitutionKeys(final TransportNode node)
	{
		return substitutionKeys.get(node);
	}

	@Override
	public String toString()
	{
		return getName() + ": " + sourceValue + " -> " + targetValue;
	}
}
