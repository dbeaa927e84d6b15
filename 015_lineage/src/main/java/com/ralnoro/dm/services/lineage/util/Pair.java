package com.ralnoro.dm.services.lineage.util;

import java.util.Map;

/**
 * Because it extends Map.Entry, implementations must also supply getKey, getValue and setValue.
 */
public interface Pair<T1, T2> extends Map.Entry<T1, T2>
{
	/**
	 * Gets the first value of the pair.
	 * @return the first value of the pair
	 */
	public T1 getLeft();

	/**
	 * Gets the second value of the pair.
	 * @return the second value of the pair
	 */
	public T2 getRight();
}
