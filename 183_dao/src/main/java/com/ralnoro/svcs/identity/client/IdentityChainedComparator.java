package com.ralnoro.svcs.identity.client;

import java.util.Comparator;
import java.util.List;

/**
 * Compares by each comparator in turn until one finds a difference.
 */
public class IdentityChainedComparator<T> implements Comparator<T> {
	private final List<Comparator<T>> comparators;

	public IdentityChainedComparator(List<Comparator<T>> comparators) {
		this.comparators = comparators;
	}

	public int compare(T first, T second) {
		for (Comparator<T> comparator : comparators) {
			int result = comparator.compare(first, second);
			if (result != 0) {
				return result;
			}
		}
		return 0;
	}
}
