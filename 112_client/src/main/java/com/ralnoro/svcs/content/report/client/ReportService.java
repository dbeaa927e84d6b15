/*
 * Declares the client operations on reports: creating one under a parent, fetching by identity or
 * path, updating, and managing named caches and cache items held for a report. Most methods take
 * the report's ObjectIdentity and return a Report. They also declare checked exceptions named for
 * a missing, existing or modified object.
 */
package com.ralnoro.svcs.content.report.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.util.List;

public interface ReportService {
	/**
	 * Takes the identity of the parent, not of the report, and is the only method here declaring
	 * ObjectExistsException.
	 */
	public Report createReport(ObjectIdentity parentIdentity, Report newReport) 
				throws ObjectNotFoundException, ObjectExistsException;

    /**
     * The only method in this interface that declares no checked exception.
     */
    public Report getReportById(ObjectIdentity objectIdentity);

    public Report getReportByPath(String reportPath)
          throws ObjectNotFoundException;

    public Report updateReport(Report report)  
          throws ObjectNotFoundException, ObjectModifiedException;

    public Report createCache(ObjectIdentity objectIdentity, String cacheName) throws ObjectNotFoundException, ObjectModifiedException;

    public Report deleteCache(ObjectIdentity objectIdentity, String cacheName) throws ObjectNotFoundException, ObjectModifiedException;

	public Report createCacheItem(ObjectIdentity objectIdentity, String cacheName, String cacheItemName) 
		throws ObjectNotFoundException, ObjectModifiedException;

    /**
     * Unlike createCacheItem and deleteCacheItem, this and readCacheItem take an item name with no
     * cache name.
     */
    public Report getCacheItem(ObjectIdentity objectIdentity, String cacheItemName)
                                                throws ObjectNotFoundException, ObjectModifiedException;

    public Report readCacheItem(ObjectIdentity objectIdentity, String cacheItemName)
                                                throws ObjectNotFoundException, ObjectModifiedException;

	public Report deleteCacheItem(ObjectIdentity objectIdentity, String cacheName, String cacheItemName) 
		throws ObjectNotFoundException, ObjectModifiedException;

    /**
     * Returns a boolean yet still declares ObjectNotFoundException and ObjectModifiedException, so
     * callers must handle them as with the other cache calls.
     */
    public boolean existsCacheItem(ObjectIdentity objectIdentity, String cacheName, String cacheItemName) 
		throws ObjectNotFoundException, ObjectModifiedException;

	public boolean existsCache(ObjectIdentity objectIdentity, String cacheName) 
		throws ObjectNotFoundException, ObjectModifiedException;

    public List<String> listCaches(ObjectIdentity objectIdentity) throws ObjectNotFoundException, ObjectModifiedException;

    public List<String> listCacheItems(ObjectIdentity objectIdentity, String cacheName) 
    	throws ObjectNotFoundException, ObjectModifiedException;

    /**
     * Takes a whole Report rather than an identity and returns nothing.
     */
    public void removeAllKeywords(Report report) throws ObjectNotFoundException, ObjectModifiedException;

}
