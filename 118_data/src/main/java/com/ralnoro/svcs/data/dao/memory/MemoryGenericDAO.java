/*
 * Keeps entities in a HashMap keyed by id, with ids assigned by the inherited generator on create
 * and listener callbacks fired around each operation. getObjectMap hands out the live map itself,
 * so changes made through it bypass the callbacks and the not-found checks.
 */
package com.ralnoro.svcs.data.dao.memory;

import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.commons.ObjectNotFoundException;
import com.ralnoro.svcs.data.dao.GenericDAOBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class MemoryGenericDAO<T extends Identifiable> extends GenericDAOBase<T>
{
	private final HashMap<String, T> objs = new HashMap<String, T>();

	public HashMap<String, T> getObjectMap() {
	    return objs;
    }

	@Override
	public T create(final T obj)
	{
		firePreCreate(obj);
		obj.setId(getIdGenerator().generateId());
		objs.put(obj.getId(), obj);
		firePostCreate(obj);
		return obj;
	}

	@Override
	public void delete(final T obj) throws ObjectNotFoundException
	{
		firePreDelete(obj);
		// remove returns null for an unknown id, which becomes ObjectNotFoundException after
		// preDelete has already fired.
		T deleted = objs.remove(obj.getId());
		if(deleted == null) throw new ObjectNotFoundException("Object not found: " + obj);
		firePostDelete(obj);
	}

	@Override
	public T find(final String id)
	{
		T ret = objs.get(id);
		firePostFind(ret);
		return ret;
	}

	@Override
	public T update(final T obj) throws ObjectNotFoundException
	{
		// Unlike delete, existence is checked before preUpdate, so listeners hear nothing of
		// failed updates.
		if(null == objs.get(obj.getId())) throw new ObjectNotFoundException("Object not found: " + obj);
		firePreUpdate(obj);
		objs.put(obj.getId(), obj);
		firePostUpdate(obj);
		return obj;
	}

	@Override
	public Collection<T> findAll()
	{
		// A copy of the values, so changes to the returned collection do not alter the map.
		Collection<T> ret = new ArrayList<T>(objs.values());
		firePostFind(ret);
		return ret;
	}
}
