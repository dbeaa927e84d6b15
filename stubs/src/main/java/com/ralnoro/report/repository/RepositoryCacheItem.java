/*
 * Part of the stand-in for the report repository library: one item of a cache of an entry of a
 * repository's content (RepositoryContent). Its lock belongs to the session of the repository
 * handle that took it; other sessions can't change, delete or lock the item while it is held.
 */
package com.ralnoro.report.repository;

import com.ralnoro.report.repository.RepositoryContent.Item;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

class RepositoryCacheItem implements CacheItemInterface
{
    private final RepositoryCache cache;
    private final String name;

    RepositoryCacheItem(RepositoryCache cache, String name)
    {
        this.cache = cache;
        this.name = name;
    }

    private Item item() throws RepositoryException
    {
        Item item = cache.items().get(name);
        if (item == null)
        {
            throw new RepositoryNotFoundException("The item " + name + " no longer exists.");
        }
        return item;
    }

    private Item unlockedItem() throws RepositoryException
    {
        Item item = item();
        item.checkUnlocked(cache.getSession());
        return item;
    }

    public String getName()
    {
        return name;
    }

    public InputStream getInputStream() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            return new ByteArrayInputStream(item().content);
        }
    }

    public OutputStream getOutputStream() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            unlockedItem();
            return new RepositoryContent.ContentStream()
            {
                @Override
                void store(byte[] bytes) throws IOException
                {
                    try
                    {
                        unlockedItem().content = bytes;
                    }
                    catch (RepositoryException e)
                    {
                        throw new IOException(e.getMessage(), e);
                    }
                }
            };
        }
    }

    public long getSizeOfContent() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            return item().content.length;
        }
    }

    public Object getAttribute(String attrName) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            return item().attributes.get(attrName);
        }
    }

    public Iterator getAttributes() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            return new ArrayList<Map.Entry<String, Object>>(new LinkedHashMap<String, Object>(item().attributes).entrySet()).iterator();
        }
    }

    public void setAttribute(String attrName, Object value) throws RepositoryException
    {
        Map<String, Object> one = new LinkedHashMap<String, Object>();
        one.put(attrName, value);
        setAttributes(one);
    }

    public void setAttributes(Map attributes) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            RepositoryEntry.setAttributes(unlockedItem().attributes, attributes);
        }
    }

    public void delete() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            unlockedItem();
            cache.items().remove(name);
        }
    }

    /** Fails when the item is locked already, by this session or another. */
    public void lock() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Item item = item();
            if (item.lockedBy != null)
            {
                throw new RepositoryLockedException("The cache item " + name + " is locked.");
            }
            item.lockedBy = cache.getSession();
        }
    }

    /** Fails when another session holds the lock; an unlocked item stays unlocked. */
    public void unlock() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            unlockedItem().lockedBy = null;
        }
    }
}
