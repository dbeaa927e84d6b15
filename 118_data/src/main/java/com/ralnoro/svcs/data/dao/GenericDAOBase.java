package com.ralnoro.svcs.data.dao;

import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.commons.ObjectNotFoundException;

import java.util.Collection;

/**
 * Basic implementation class for GenericDAO's.
 * 
 * @param <T> The entity interface.
 */
public abstract class GenericDAOBase<T extends Identifiable> implements GenericDAO<T> {
	
	/**
	 * A GenericDAOListener.
	 */
	private GenericDAOListener<T> listener;
	
	/**
	 * An IdGenerator.
	 */
	private IdGenerator idGenerator;
	
	/**
	 * Set the GenericDAOListener to be used.
	 * @param listener A GenericDAOListener.
	 */
	public void setListener(final GenericDAOListener<T> listener) {
		// The listener is optional; every fire method does nothing while it is null.
		this.listener = listener;
	}
	
	/**
	 * Set the IdGenerator to be used.
	 * @param idGenerator The IdGenerator to use.
	 */
	public void setIdGenerator(final IdGenerator idGenerator) {
		this.idGenerator = idGenerator;
	}

	/**
	 * Get the IdGenerator currently set for this DAO.
	 * @return An IdGenerator.
	 */
	protected IdGenerator getIdGenerator() {
		return idGenerator;
	}

	/**
	 * Notify the listener of a pre-create.
	 * @param obj A T.
	 */
	protected void firePreCreate(final T obj) {
		if (listener != null) {
			listener.onPreCreate(obj);
		}
	}

	/**
	 * Notify the listener of a post-create.
	 * @param obj A T.
	 */
	protected void firePostCreate(final T obj) {
		if (listener != null) {
			listener.onPostCreate(obj);
		}
	}

	/**
	 * Notify the listener of a pre-update.
	 * @param obj A T.
	 */
	protected void firePreUpdate(final T obj) {
		if (listener != null) {
			listener.onPreUpdate(obj);
		}
	}

	/**
	 * Notify the listener of a post-update.
	 * @param obj A T.
	 */
	protected void firePostUpdate(final T obj) {
		if (listener != null) {
			listener.onPostUpdate(obj);
		}
	}

	/**
	 * Notify the listener of a pre-delete.
	 * @param obj A T.
	 */
	protected void firePreDelete(final T obj) {
		if (listener != null) {
			listener.onPreDelete(obj);
		}
	}

	/**
	 * Notify the listener of a post-delete.
	 * @param obj A T.
	 */
	protected void firePostDelete(final T obj) {
		if (listener != null) {
			listener.onPostDelete(obj);
		}
	}

	/**
	 * Notify the listener of a post-find.
	 * 
	 * @param obj A T.
	 */
	protected void firePostFind(final T obj) {
		// A null result from a failed find is not reported, so listeners never receive null from
		// this overload.
		if (listener != null) {
			if (obj != null) {
				listener.onPostFind(obj);
			}
		}
	}

	/**
	 * Notify the listeners of a find.
	 * 
	 * @param objs A list of entities.
	 */
	protected void firePostFind(final Collection<T> objs) {
		// Unlike the single-object overload, elements are passed on without a null check; without
		// a listener the collection is never read, so a null collection is accepted.
		if (listener != null) {
			for (T obj : objs) {
				listener.onPostFind(obj);
			}
		}
	}

	/**
	 * Notify the listener of a pre-delete.
	 * 
	 * @param objs A list of entities.
	 */
	protected void firePreDelete(final Collection<T> objs) {
		if (listener != null) {
			for (T obj : objs) {
				listener.onPreDelete(obj);
			}
		}
	}

	/**
	 * Notify the listener of a post-delete.
	 * 
	 * @param objs A list of entities.
	 */
	protected void firePostDelete(final Collection<T> objs) {
		if (listener != null) {
			for (T obj : objs) {
				listener.onPostDelete(obj);
			}
		}
	}

	/**
	 * Returns the listener.
	 * 
	 * @return listener A GenericDAOListener.
	 */
	protected GenericDAOListener<T> getListener() {
		return listener;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.svcs.data.dao.GenericDAO#deleteById(java.lang.String)
	 */
	@Override
	public void deleteById(final String id) throws ObjectNotFoundException {
		// Missing ids are expected to come back from find as null, which is turned into
		// ObjectNotFoundException.
		T obj = find(id);
		if (obj != null) {
			delete(obj);
		} else {
			throw new ObjectNotFoundException("Object with id: " + id + " not found.");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.svcs.data.dao.GenericDAO#delete(java.util.Collection)
	 */
	@Override
	public void delete(final Collection<T> objects) throws ObjectNotFoundException {
		// There is no rollback: the loop stops at the first failure and objects deleted before it
		// stay deleted.
		for (T obj : objects) {
			delete(obj);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see GenericDAO#deleteByIds(java.util.Collection)
	 */
	@Override
	public void deleteByIds(final Collection<String> ids) throws ObjectNotFoundException {
		// The first missing id aborts the loop; earlier ids remain deleted and later ids are not
		// attempted.
		for (String id : ids) {
			deleteById(id);
		}
	}
}
