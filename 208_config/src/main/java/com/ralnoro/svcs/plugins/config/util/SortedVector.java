/*
 * Keeps a Vector's elements in ascending order by inserting each added element at its sorted
 * position instead of appending it. Single additions find that position by binary search over
 * natural ordering. Bulk additions sort the incoming elements naturally, then merge them in one
 * forward pass, using the comparator when one is set.
 */
package com.ralnoro.svcs.plugins.config.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class SortedVector<K> extends Vector<K> {

	private static final long serialVersionUID = 676861520805595310L;
	/**
	 * Read only by the bulk merge; when null, elements compare by natural ordering.
	 */
	protected Comparator<? super K> comparator;
	
	public SortedVector() {
		super();
	}
	
	public SortedVector(int initialCapacity) {
		super(initialCapacity);
	}
	
	public SortedVector(Collection<? extends K> collection) {
		super(collection);
	}

	public SortedVector(int initialCapacity, int capacityIncrement) {
		super(initialCapacity, capacityIncrement);
	}
	
	public SortedVector(Comparator<? super K> comparator) {
		super();
		this.comparator = comparator;
	}

	public SortedVector(int initialCapacity, Comparator<? super K> comparator) {
		super(initialCapacity);
		this.comparator = comparator;
	}

	public SortedVector(Collection<? extends K> collection, Comparator<? super K> comparator) {
		super(collection);
		this.comparator = comparator;
	}

	public SortedVector(int initialCapacity, int capacityIncrement, Comparator<? super K> comparator) {
		super(initialCapacity, capacityIncrement);
		this.comparator = comparator;
	}
	
	@Override
	public synchronized boolean add(K object) {
		int insertionPoint = getInsertionPointForObject(object);
		super.insertElementAt(object, insertionPoint);
		return true;
	}
	
	@Override
	public synchronized boolean addAll(Collection collection) {
		// Sort the incoming elements, then merge them into the existing ones
		List sortedList = Collections.list(Collections.enumeration(collection));
		Collections.sort(sortedList);
		// myIndex only moves forward because the incoming elements are ascending. For example,
		// existing [2,5] and incoming [6,3] sort to [3,6]. 3 stops at index 1, giving [2,3,5], and
		// 6 then passes 5 and is appended.
		int myIndex = 0;
		K newObject = null;
		Iterator<? extends K> newIterator = sortedList.iterator();
		while (newIterator.hasNext()) {
			newObject = (K) newIterator.next();
			// Skip existing elements that sort no later than the new one; once they run out, the
			// remaining sorted ones are appended.
			while ((myIndex < super.size()) && (compareForMerge(super.elementAt(myIndex), newObject) <= 0)) {
				myIndex++;
			}
			super.insertElementAt(newObject, myIndex);
			// Step past the new element so that an equal incoming element lands after it.
			myIndex++;
		}
		return true;
	}
	
	@Override
	public synchronized boolean addAll(int index, Collection<? extends K> c) {
		// The index is ignored; elements go to their sorted positions.
		return this.addAll(c);
	}
	
	@Override
	public synchronized void addElement(K object) {
		int insertionPoint = getInsertionPointForObject(object);
		super.insertElementAt(object, insertionPoint);
	}

	protected synchronized int getInsertionPointForObject(K object) {
		// Elements must be Comparable, or the search throws ClassCastException.
		int insertionPoint = Collections.binarySearch((List<? extends Comparable<? super K>>) this, object);
		if (insertionPoint < 0) {
			// A miss returns -(insertion point)-1. For example, 4 in [1,3,5] returns -3, which
			// maps back to 2. A hit returns an equal element's index, so the new one goes before
			// it.
			insertionPoint = (-insertionPoint) - 1;
		}
		return insertionPoint;
	}

	@SuppressWarnings("unchecked")
	private int compareForMerge(K existing, K incoming) {
		if (comparator != null) {
			return comparator.compare(existing, incoming);
		}
		return ((Comparable<? super K>) existing).compareTo(incoming);
	}
}
