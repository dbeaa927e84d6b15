package com.ralnoro.svcs.authentication.scs.cluster;

import java.util.Collection;

public interface CacheInterface {
	/**
	 * Ensures that the specified key-value pair is cached. If the cache previously
	 * contained a mapping for the key, the old value is replaced with the given
	 * value.
	 */
	void put(Object key, Object value);
	
	/**
	 * Returns the value to which this cache maps the specified key.
	 */
	Object get(Object key);
	
	/**
	 * Returns a collection view of the keys contained in this cache.
	 */
	Collection getKeys();

	/**
	 * Returns a collection view of the child keys of the specified key.
	 */
	Collection getKeys(Object key);
	
	void remove(Object key);	
	
	void start();
	
	void stop();
}
