/*
 * Delegates persistence of one entity class to a JPA EntityManager, firing the inherited listener
 * callbacks around each call. setClass and setEntityManager must both be called before any
 * operation, and setClass also builds the JPQL query that findAll runs. No transaction is begun
 * here, and create does not use the inherited id generator.
 */
package com.ralnoro.svcs.data.dao.jpa;

import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.commons.ObjectNotFoundException;
import com.ralnoro.svcs.data.dao.GenericDAOBase;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import java.util.Collection;

public class GenericJPADAO<T extends Identifiable> extends GenericDAOBase<T>
{
	private Class<T> clazz;
	private String findAllQuery;
	
	private EntityManager entityManager;
	
  public GenericJPADAO()
  {
  }
	
	public void setEntityManager(final EntityManager em)
	{
		entityManager = em;
	}
	
	public void setClass(final Class<T> c)
	{
		clazz = c;
		String clazzName = clazz.getSimpleName();
		// For class Order this gives "select o from Order o", with "o" serving as the
		// identification variable.
		findAllQuery = "select o from " + clazzName + " o";
	}

	@Override
	public T create(T obj)
	{
		firePreCreate(obj);
		entityManager.persist(obj);
		firePostCreate(obj);
		return obj;
	}

	@Override
	public void delete(T obj) throws ObjectNotFoundException
	{
		firePreDelete(obj);
		// getReference yields a managed instance for the id, so remove works even when obj itself
		// is detached.
		entityManager.remove(entityManager.getReference(clazz, obj.getId()));
		firePostDelete(obj);
	}

	@SuppressWarnings("unchecked")
	@Override
	public T find(String id)
	{
		// Yields null when no row has this id, and postFind is then fired with null.
		T ret = entityManager.find(clazz, id);
		firePostFind(ret);
		return ret;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<T> findAll()
	{
		Query query = entityManager.createQuery(findAllQuery);
		Collection<T> ret = query.getResultList();
		firePostFind(ret);
		return ret;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T update(T obj) throws ObjectNotFoundException
	{
		firePreUpdate(obj);
		T ret = entityManager.merge(obj);
		// Post-update listeners receive the argument, while the caller gets the managed instance
		// returned by merge.
		firePostUpdate(obj);
		return ret;
	}
}
