package com.ralnoro.svcs.content.informationmap.dao;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps at most its capacity of entries, dropping the least recently used one.
 */
class LRUCache<K, V> extends LinkedHashMap<K, V>
{
	private static final long serialVersionUID = 1L;

	private final int capacity;

	LRUCache(final int capacity)
	{
		super(16, 0.75f, true);
		this.capacity = capacity;
	}

	@Override
	protected boolean removeEldestEntry(final Map.Entry<K, V> eldest)
	{
		return size() > capacity;
	}
}
