package com.ralnoro.svcs.commons.util;

import java.util.Map;

/**
 * A map that tells its listeners of the entries added to it, updated in it and removed from it.
 *
 * @param <K> the type of the keys
 * @param <V> the type of the values
 */
public interface EventingMap<K, V> extends Map<K, V>
{
	/**
	 * @param listener a listener to tell of each change of an entry
	 */
	void addListener(EventingMapListener<K, V> listener);
}
