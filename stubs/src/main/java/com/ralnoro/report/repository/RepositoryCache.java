/*
 * Part of the stand-in for the report repository library: one cache of an entry of a
 * repository's content (RepositoryContent).
 */
package com.ralnoro.report.repository;

import com.ralnoro.report.repository.RepositoryContent.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class RepositoryCache implements CacheInterface
{
    private final RepositoryCacheSet cacheSet;
    private final String name;

    RepositoryCache(RepositoryCacheSet cacheSet, String name)
    {
        this.cacheSet = cacheSet;
        this.name = name;
    }

    /** The cache's items, once the handle is checked to be usable. */
    Map<String, Item> items() throws RepositoryException
    {
        Map<String, Item> items = cacheSet.caches().get(name);
        if (items == null)
        {
            throw new RepositoryNotFoundException("The cache " + name + " no longer exists.");
        }
        return items;
    }

    String getSession()
    {
        return cacheSet.getRepository().getSession();
    }

    public String getName()
    {
        return name;
    }

    public CacheItemInterface create(String itemName) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            RepositoryContent.checkName(itemName);
            Map<String, Item> items = items();
            if (items.containsKey(itemName))
            {
                throw new RepositoryDuplicateNameException("There is an item " + itemName + " in the cache " + name + ".");
            }
            items.put(itemName, new Item(itemName));
            return new RepositoryCacheItem(this, itemName);
        }
    }

    public CacheItemInterface get(String itemName) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            if (!items().containsKey(itemName))
            {
                throw new RepositoryNotFoundException("There is no item " + itemName + " in the cache " + name + ".");
            }
            return new RepositoryCacheItem(this, itemName);
        }
    }

    public boolean exists(String itemName) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            return items().containsKey(itemName);
        }
    }

    public List<CacheItemInterface> list(String nameFilter) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            List<CacheItemInterface> result = new ArrayList<CacheItemInterface>();
            for (String itemName : RepositoryContent.names(items(), nameFilter))
            {
                result.add(new RepositoryCacheItem(this, itemName));
            }
            return result;
        }
    }

    public void delete() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            for (Item item : items().values())
            {
                item.checkUnlocked(getSession());
            }
            cacheSet.caches().remove(name);
        }
    }
}
