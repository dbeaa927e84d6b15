package com.ralnoro.svcs.data.dao;

import com.ralnoro.svcs.commons.Identifiable;

/**
 * An adapter class that implements all methods of a GenericDAOListener with empty
 * bodies so that the inheriting class is not forced to implement those it
 * doesn't need to.
 * 
 * 
 * @param <T>
 *            The type of entity to listen for events for.
 */
public class GenericDAOListenerAdapter<T extends Identifiable> implements GenericDAOListener<T> {

	/**
	 * Every callback is a no-op that returns normally, so a subclass overrides only the events it
	 * handles and the DAO operation always continues.
	 */
	@Override
	public void onPostCreate(final T obj) {
		// Intentional Optional implementation
	}

	@Override
	public void onPostDelete(final T obj) {
		// Intentional Optional implementation
	}

	@Override
	public void onPostFind(final T obj) {
		// Intentional Optional implementation
	}

	@Override
	public void onPostUpdate(final T obj) {
		// Intentional Optional implementation
	}

	@Override
	public void onPreCreate(final T obj) {
		// Intentional Optional implementation
	}

	@Override
	public void onPreDelete(final T obj) {
		// Intentional Optional implementation
	}

	@Override
	public void onPreUpdate(final T obj) {
		// Intentional Optional implementation
	}

}
