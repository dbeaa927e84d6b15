package com.ralnoro.svcs.commons.util;

/**
 * Listens to the changes of the entries of an {@link EventingMap}.
 *
 * @param <K> the type of the keys
 * @param <V> the type of the values
 */
public interface EventingMapListener<K, V>
{
	void entryAdded(EventingMapEvent<K, V> event);

	void entryUpdated(EventingMapEvent<K, V> event);

	void entryRemoved(EventingMapEvent<K, V> event);
}
