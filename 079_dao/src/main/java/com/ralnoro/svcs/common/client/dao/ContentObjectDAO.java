/*
 * Declares data access for one content-object type, keyed by string id; update and rename can fail
 * with ObjectModifiedException when the object changed concurrently.
 */
package com.ralnoro.svcs.common.client.dao;

import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.util.List;

/**
 * The data access of one type of content object: create, read, update, rename and delete.
 */
public interface ContentObjectDAO<T>
{
	T create(T object) throws ObjectExistsException;

	boolean delete(T object) throws ObjectNotFoundException;

	boolean deleteById(String id) throws ObjectNotFoundException;

	List<T> findAll();

	T findById(String id);

	/**
	 * The repository node DAO answers this exactly as findById.
	 */
	T findDescriptorById(String id);

	T rename(T object, String name)
			throws ObjectNotFoundException, ObjectExistsException, ObjectModifiedException, ValidationException;

	/**
	 * The repository DAO sends the object's internal version, so a stale copy fails.
	 */
	T update(T object) throws ObjectNotFoundException, ObjectModifiedException;
}
