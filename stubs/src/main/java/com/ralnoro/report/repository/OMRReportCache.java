/*
 * Stand-in for the report repository library's OMRReportCache: the cache items of a report entry,
 * named by URLs SBIP://<cache>/<item> (e.g. SBIP://_REPORTCACHE_/graph1), kept in the entry's cache
 * of that name.
 */
package com.ralnoro.report.repository;

public class OMRReportCache
{
    private final EntryInterface entry;

    public OMRReportCache(EntryInterface entry) throws RepositoryException
    {
        this.entry = entry;
    }

    private static String[] cacheAndItem(String url) throws RepositoryException
    {
        String rest = url.regionMatches(true, 0, "SBIP://", 0, 7) ? url.substring(7) : url;
        int slash = rest.indexOf('/');
        if (slash <= 0 || slash == rest.length() - 1)
        {
            throw new RepositoryIllegalNameException("\"" + url + "\" names no cache item.");
        }
        return new String[] { rest.substring(0, slash), rest.substring(slash + 1) };
    }

    public boolean itemExists(String url) throws RepositoryException
    {
        String[] name = cacheAndItem(url);
        CacheSetInterface caches = entry.getCacheSetInterface();
        return caches.exists(name[0]) && caches.get(name[0]).exists(name[1]);
    }

    public CacheItemInterface getItem(String url) throws RepositoryException
    {
        String[] name = cacheAndItem(url);
        return entry.getCacheSetInterface().get(name[0]).get(name[1]);
    }

    /** Makes the item, and its cache where there is none. */
    public CacheItemInterface createItem(String url) throws RepositoryException
    {
        String[] name = cacheAndItem(url);
        return entry.getCacheSetInterface().create(name[0], true).create(name[1]);
    }
}
