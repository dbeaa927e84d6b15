package com.ralnoro.svcs.commons.util;

/**
 * An EventingMapListener that ignores every event; subclasses override the events they need.
 */
public class EventingMapListenerAdapter<K, V> implements EventingMapListener<K, V>
{
	public void entryAdded(EventingMapEvent<K, V> event)
	{
	}

	public void entryUpdated(EventingMapEvent<K, V> event)
	{
	}

	public void entryRemoved(EventingMapEvent<K, V> event)
	{
	}
}
