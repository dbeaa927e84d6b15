/*
 * Part of the stand-in for the report repository library: the caches of an entry of a
 * repository's content (RepositoryContent).
 */
package com.ralnoro.report.repository;

import com.ralnoro.report.repository.RepositoryContent.Item;
import com.ralnoro.report.repository.RepositoryContent.Node;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RepositoryCacheSet implements CacheSetInterface
{
    private final OMRRepository repository;
    private final Node node;

    RepositoryCacheSet(OMRRepository repository, Node node)
    {
        this.repository = repository;
        this.node = node;
    }

    /** The entry's caches, once the handle is checked to be usable. */
    Map<String, Map<String, Item>> caches() throws RepositoryException
    {
        repository.checkOpen();
        if (node.deleted)
        {
            throw new RepositoryNotFoundException("The entry " + node.name + " no longer exists.");
        }
        return node.caches;
    }

    OMRRepository getRepository()
    {
        return repository;
    }

    public CacheInterface create(String name) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            RepositoryContent.checkName(name);
            Map<String, Map<String, Item>> caches = caches();
            if (caches.containsKey(name))
            {
                throw new RepositoryDuplicateNameException("There is a cache " + name + ".");
            }
            caches.put(name, new LinkedHashMap<String, Item>());
            return new RepositoryCache(this, name);
        }
    }

    public CacheInterface create(String name, boolean ifAbsent) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            return ifAbsent && exists(name) ? get(name) : create(name);
        }
    }

    public CacheInterface get(String name) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            if (!caches().containsKey(name))
            {
                throw new RepositoryNotFoundException("There is no cache " + name + ".");
            }
            return new RepositoryCache(this, name);
        }
    }

    public boolean exists(String name) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            return caches().containsKey(name);
        }
    }

    public List<CacheInterface> list(String nameFilter) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            List<CacheInterface> result = new ArrayList<CacheInterface>();
            for (String name : RepositoryContent.names(caches(), nameFilter))
            {
                result.add(new RepositoryCache(this, name));
            }
            return result;
        }
    }
}
