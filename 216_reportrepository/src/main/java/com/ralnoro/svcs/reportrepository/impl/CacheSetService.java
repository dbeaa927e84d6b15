/*
 * Runs cache-level operations on one repository entry's cache set, with no state kept between
 * calls. Each method resolves the entry from entryPathUrl through the inherited
 * getRREntryInterface, makes one call on its cache set, and turns repository exceptions into
 * holder exceptions through convert. Only createCache reports illegal-name, locked and
 * duplicate-name failures as separate holder kinds; the other methods throw only the general
 * holder.
 */
package com.ralnoro.svcs.reportrepository.impl;

import com.ralnoro.report.repository.CacheInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.RepositoryDuplicateNameException;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIllegalNameException;
import com.ralnoro.report.repository.RepositoryLockedException;
import com.ralnoro.svcs.reportrepository.client.CacheSetServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @see com.ralnoro.svcs.reportrepository.client.CacheSetServiceInterface
 */
public class CacheSetService extends BaseService implements
                                                CacheSetServiceInterface
{
	/**
	 * @see com.ralnoro.svcs.reportrepository.client.CacheSetServiceInterface#createCache(java.lang.String,
	 *      java.lang.String)
	 */
	public void createCache( String entryPathUrl, String cacheName )
		throws RepositoryIllegalNameExceptionHolder,
		           RepositoryLockedExceptionHolder,
		           RepositoryDuplicateNameExceptionHolder,
		           RepositoryExceptionHolder
	{
		// Each of the four catches maps one repository exception type to the holder of the
		// matching kind, and the last catch covers the general case.
		try
		{
			EntryInterface ei = getRREntryInterface( entryPathUrl );
			// create is called on the entry's cache set, which adds a new cache named cacheName.
			ei.getCacheSetInterface().create( cacheName );
		}
		catch ( RepositoryIllegalNameException e )
		{
			throw convert( e, new RepositoryIllegalNameExceptionHolder() );
		}
		catch ( RepositoryLockedException e )
		{
			throw convert( e, new RepositoryLockedExceptionHolder() );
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
	 * @see com.ralnoro.svcs.reportrepository.client.CacheSetServiceInterface#listCaches(java.lang.String)
	 */
	public List listCaches( String entryPathUrl )
		throws RepositoryExceptionHolder
	{
		try
		{
			EntryInterface ei = getRREntryInterface( entryPathUrl );
			// list is called with null, and each CacheInterface it returns is reduced to its name
			// below.
			List caches = ei.getCacheSetInterface().list( null );
			List cacheNamesList = new ArrayList();
			// The names keep the iterator's order, and an entry with no caches yields an empty
			// list rather than null.
			for ( Iterator iterator = caches.iterator(); iterator.hasNext(); )
			{
				CacheInterface cache = (CacheInterface) iterator.next();
				cacheNamesList.add( cache.getName() );
			}
			return cacheNamesList;
		}
		catch ( RepositoryException e )
		{
			throw convert( e, new RepositoryExceptionHolder() );
		}
	}

	/**
	 * @see com.ralnoro.svcs.reportrepository.client.CacheSetServiceInterface#existsCache(java.lang.String,
	 *      java.lang.String)
	 */
	public boolean existsCache( String entryPathUrl, String cacheName )
		throws RepositoryExceptionHolder
	{
		try
		{
			EntryInterface ei = getRREntryInterface( entryPathUrl );
			// The cache set's exists result is returned as is.
			return ( ei.getCacheSetInterface().exists( cacheName ) );
		}
		catch ( RepositoryException e )
		{
			throw convert( e, new RepositoryExceptionHolder() );
		}
	}
}
