package com.ralnoro.svcs.data.dao;

import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.commons.ObjectNotFoundException;

import java.util.Collection;

/**
 * Creates, finds, updates and deletes the entities of one type by their ids.
 *
 * @param <T> The entity interface.
 * @see GenericDAOBase
 */
public interface GenericDAO<T extends Identifiable> {

	/**
	 * Stores a new entity; its id is assigned here.
	 * @param obj The entity.
	 * @return The stored entity.
	 */
	T create(T obj);

	/**
	 * @param id The id of an entity.
	 * @return The entity, or null when there is none with that id.
	 */
	T find(String id);

	/**
	 * @return Every entity.
	 */
	Collection<T> findAll();

	/**
	 * @param obj An entity that is stored.
	 * @return The stored entity.
	 * @throws ObjectNotFoundException when the entity is not stored.
	 */
	T update(T obj) throws ObjectNotFoundException;

	/**
	 * @param obj An entity that is stored.
	 * @throws ObjectNotFoundException when the entity is not stored.
	 */
	void delete(T obj) throws ObjectNotFoundException;

	/**
	 * @param objects Entities that are stored.
	 * @throws ObjectNotFoundException when one of them is not stored.
	 */
	void delete(Collection<T> objects) throws ObjectNotFoundException;

	/**
	 * @param id The id of an entity.
	 * @throws ObjectNotFoundException when there is none with that id.
	 */
	void deleteById(String id) throws ObjectNotFoundException;

	/**
	 * @param ids The ids of entities.
	 * @throws ObjectNotFoundException when there is none with one of them.
	 */
	void deleteByIds(Collection<String> ids) throws ObjectNotFoundException;
}
