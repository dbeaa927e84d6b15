/*
 * Runs cache-item operations for one repository entry, with no state kept between calls. Each
 * method resolves the entry from entryPathUrl through the inherited getRREntryInterface, reaches
 * the named cache through the entry's cache set, and makes one call on that cache. Repository
 * exceptions are passed with a new holder of the matching kind to convert, and what convert
 * returns is thrown to the caller.
 */
package com.ralnoro.svcs.reportrepository.impl;

import com.ralnoro.report.repository.CacheItemInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.RepositoryDuplicateNameException;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIllegalNameException;
import com.ralnoro.svcs.reportrepository.client.CacheServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @see com.ralnoro.svcs.reportrepository.client.CacheServiceInterface
 */
public class CacheService extends BaseService implements
                                              CacheServiceInterface
{
	/**
	 * @see com.ralnoro.svcs.reportrepository.client.CacheServiceInterface#createCacheItem(java.lang.String,
	 *      java.lang.String, java.lang.String)
	 */
	public void createCacheItem( String entryPathUrl, String cacheName,
	                             String cacheItemName )
		throws RepositoryIllegalNameExceptionHolder,
		           RepositoryDuplicateNameExceptionHolder,
		           RepositoryExceptionHolder
	{
		// Each catch pairs one repository exception type with its holder type, so callers see the
		// same kind of failure in holder form.
		try
		{
			EntryInterface ei = getRREntryInterface( entryPathUrl );
			// The cache is found by name in the entry's cache set, and the item is then created
			// inside that cache.
			ei.getCacheSetInterface().get( cacheName ).create( cacheItemName );
		}
		catch ( RepositoryIllegalNameException e )
		{
			// The caught exception and an empty holder go to convert, and the holder it returns is
			// thrown.
			throw convert( e, new RepositoryIllegalNameExceptionHolder() );
		}
		catch ( RepositoryDuplicateNameException e )
		{
			throw convert( e, new RepositoryDuplicateNameExceptionHolder() );
		}
		catch ( RepositoryException e )
		{
			throw convert( e, new RepositoryExceptionHolder() );
		}
	}

	/**
	 * @see com.ralnoro.svcs.reportrepository.client.CacheServiceInterface#existsCacheItem(java.lang.String,
	 *      java.lang.String, java.lang.String)
	 */
	public boolean existsCacheItem( String entryPathUrl, String cacheName,
	                                String cacheItemName )
		throws RepositoryExceptionHolder
	{
		try
		{
			EntryInterface ei = getRREntryInterface( entryPathUrl );
			// The cache's own exists answer is returned unchanged.
			return ei.getCacheSetInterface().get( cacheName ).exists( cacheItemName );
		}
		catch ( RepositoryException e )
		{
			throw convert( e, new RepositoryExceptionHolder() );
		}
	}

	/**
	 * @see com.ralnoro.svcs.reportrepository.client.CacheServiceInterface#listCacheItems(java.lang.String,
	 *      java.lang.String)
	 */
	public List listCacheItems( String entryPathUrl, String cacheName )
		throws RepositoryExceptionHolder
	{
		try
		{
			EntryInterface ei = getRREntryInterface( entryPathUrl );
			// list is called with null, and the CacheItemInterface objects it returns are reduced
			// to their names below.
			List cacheItems = ei.getCacheSetInterface().get( cacheName ).list( null );
			List cacheItemNamesList = new ArrayList();
			// Names are copied in the iterator's order, so items named a and b come back as the
			// list [a, b]; an empty cache gives an empty list, never null.
			for ( Iterator iterator = cacheItems.iterator(); iterator.hasNext(); )
			{
				// The cast assumes that every element list returns is a CacheItemInterface; any
				// other element type fails here with ClassCastException.
				CacheItemInterface cacheItem = (CacheItemInterface) iterator.next();
				cacheItemNamesList.add( cacheItem.getName() );
			}
			return cacheItemNamesList;
		}
		catch ( RepositoryException e )
		{
			throw convert( e, new RepositoryExceptionHolder() );
		}
	}

	/**
	 * @see com.ralnoro.svcs.reportrepository.client.CacheServiceInterface#delete(java.lang.String,
	 *      java.lang.String)
	 */
	public void delete( String entryPathUrl, String cacheName )
		throws RepositoryExceptionHolder
	{
		try
		{
			EntryInterface ei = getRREntryInterface( entryPathUrl );
			// delete is called on the cache returned by get, so this removes the named cache as a
			// whole rather than a single item within it.
			ei.getCacheSetInterface().get( cacheName ).delete();
		}
		catch ( RepositoryException e )
		{
			throw convert( e, new RepositoryExceptionHolder() );
		}
	}
}
