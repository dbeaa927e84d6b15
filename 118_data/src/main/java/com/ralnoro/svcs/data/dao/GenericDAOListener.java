package com.ralnoro.svcs.data.dao;

import com.ralnoro.svcs.commons.Identifiable;

/**
 * Told by a GenericDAOBase before and after each of its operations on an entity.
 *
 * @param <T> The type of entity to listen for events for.
 * @see GenericDAOListenerAdapter
 */
public interface GenericDAOListener<T extends Identifiable> {

	void onPreCreate(T obj);

	void onPostCreate(T obj);

	void onPreUpdate(T obj);

	void onPostUpdate(T obj);

	void onPreDelete(T obj);

	void onPostDelete(T obj);

	void onPostFind(T obj);
}
