package com.ralnoro.svcs.commons.util;

/**
 * A change of one entry of an {@link EventingMap}: its key, its value (the new one, or for a
 * removal the old one) and the kind of change.
 *
 * @param <K> the type of the keys
 * @param <V> the type of the values
 */
public class EventingMapEvent<K, V>
{
	/** The kinds of change. */
	public enum EventType
	{
		ADDED, UPDATED, REMOVED
	}

	private final K key;

	private final V value;

	private final EventType type;

	public EventingMapEvent(final K key, final V value, final EventType type)
	{
		this.key = key;
		this.value = value;
		this.type = type;
	}

	public K getKey()
	{
		return key;
	}

	public V getValue()
	{
		return value;
	}

	public EventType getType()
	{
		return type;
	}
}
