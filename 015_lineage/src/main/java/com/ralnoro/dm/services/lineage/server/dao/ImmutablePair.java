/*
 * Holds a key and a value set in the constructor; getLeft and getRight return the same two values
 * as getKey and getValue.
 */
package com.ralnoro.dm.services.lineage.server.dao;

import com.ralnoro.dm.services.lineage.util.Pair;

public class ImmutablePair<T1,T2> implements Pair<T1,T2> {

	T1 _key;
	T2 _value;

	public ImmutablePair(T1 key, T2 value) {
		_key = key;
		_value = value;
	}

	@Override
	public T1 getKey() {
		return _key;
	}

	@Override
	public T2 getValue() {
		return _value;
	}

	@Override
	public T1 getLeft() {
		return getKey();
	}

	@Override
	public T2 getRight() {
		return getValue();
	}

	@Override
	public T2 setValue(T2 value) {
		return _value;
	}

}
