/*
 * Wraps a Spring Cache so that each value lives in a local map on this instance, while the
 * delegate cache holds only a marker entry for the same key paired with a random UUID shared by
 * the class. put writes both the marker and the local value. get returns the local value only
 * while the marker is still in the delegate, so removing or clearing markers through the delegate
 * makes this wrapper report a miss. Evicting one key clears both stores, and destroy removes the
 * marker of every key held locally.
 */
package com.ralnoro.svcs.data.caches.gemfire.springframework;

import java.io.Serializable;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.cache.Cache;
import org.springframework.cache.support.SimpleValueWrapper;
import org.springframework.lang.Nullable;

/**
 * Coordinates cache between multiple servers by throwing off cache events if other servers attempt to evict (or change) a key.
 */
public class DistributedEvictionCache implements Cache
{    
    //~ Static fields/initializers =====================================================================================
    private static final Logger LOGGER = LogManager.getLogger(DistributedEvictionCache.class);
    
    /**
     * Sentinel stored in the local map in place of a null value, so that null from the map means
     * the key was never put, while NULL_OBJECT means a cached null.
     */
    protected final static Object NULL_OBJECT = new Object();
    /**
     * Random UUID created once when the class is loaded and paired with every key in KeyWrapper,
     * so marker entries written by this class do not collide with delegate keys equal to the raw
     * key.
     */
    protected final static Object unique = UUID.randomUUID();
    
    /**
     * Placeholder value written to the delegate for each key; only its presence is checked and its
     * content is never read back.
     */
    private final static String CACHED_OBJECT_VALUE = "com.ralnoro.svcs.CachedObject";

    //~ Instance fields ================================================================================================
    private final Cache delegateCache;
    /**
     * Holds the actual cached values keyed by the caller's raw key; it can be replaced through
     * setLocalMap.
     */
    private java.util.Map<Object, Object> localMap = new java.util.HashMap<Object, Object>();
    
    private final String cacheName;
    
    //~ Constructors ===================================================================================================
    public DistributedEvictionCache(final String cacheName, final Cache cache)
    {
        this.cacheName = cacheName;
        this.delegateCache = cache;
    }

    //~ Methods ========================================================================================================
    public void setLocalMap(final java.util.Map<Object, Object> localMap)
    {
        this.localMap = localMap;
    }

    /**
     * Clears the entire cache.
     */
    public synchronized void clear()
    {
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Clearing cache: " + this.cacheName);
        }
        this.delegateCache.clear();
        this.localMap.clear();
    }
    
    /**
     * Evicts a key by clearing the entire cache.
     */
    public synchronized void evict(final Object key)
    {
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Evicting key: " + key + " from cache: " + this.cacheName);
        }

        // Drops every entry, not just this key, from both the delegate and the local map, so any
        // later get on this instance misses until values are put again.
        this.clear();
    }

    public synchronized ValueWrapper get(final Object key)
    {
        final KeyWrapper keyWrapper = new KeyWrapper(DistributedEvictionCache.unique, key);
        // The delegate lookup acts as a validity check: if the marker has been removed or cleared
        // from the delegate, the local value is ignored even though it is still in localMap.
        final ValueWrapper wrapper = this.delegateCache.get(keyWrapper);
        if (wrapper != null)
        {
            final Object ret = this.localMap.get(key);
            if (ret != null)
            {
                // Converts the sentinel back: after put("a", null), get("a") returns a wrapper
                // holding null, which is a hit, whereas a key absent from either store returns
                // null itself, which is a miss.
                return new SimpleValueWrapper(ret == DistributedEvictionCache.NULL_OBJECT ? null : ret);
            }
        }
        
        return null;
    }

    public <T> T get(final Object key, @Nullable final Class<T> type)
    {
        // Reads through the synchronized get(Object), so a miss and a cached null both come back
        // as null; the cast is unchecked, so a mismatched type surfaces only where the caller uses
        // the result.
        final ValueWrapper wrapper = this.get(key);
        final Object o = wrapper == null ? null : wrapper.get();
        T t = null;
        try
        {
            t = (T) o;
        }
        catch (final ClassCastException e)
        {
            
        }
        return t;
    }

    public <T> T get(final Object key, final Callable<T> valueLoader)
    {
        // Same lookup as the typed variant: returns the cached value when both the marker and the
        // local value are present, and null otherwise.
        final ValueWrapper wrapper = this.get(key);
        final Object o = wrapper == null ? null : wrapper.get();
        T t = null;
        try
        {
            t = (T) o;
        }
        catch (final ClassCastException e)
        {
            
        }
        return t;
    }

    public String getName()
    {
        return this.cacheName;
    }

    public Object getNativeCache()
    {
        return this.delegateCache.getNativeCache();
    }

    public synchronized void put(final Object key, final Object value)
    {
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Putting key: " + key + " in cache: " + this.cacheName + " with value: " + value);
        }
        // The marker goes to the delegate first, then the real value goes to the local map; null
        // is stored as NULL_OBJECT so a cached null can be told apart from an absent key.
        this.delegateCache.put(new KeyWrapper(DistributedEvictionCache.unique,
                key), DistributedEvictionCache.CACHED_OBJECT_VALUE);
        this.localMap.put(key, value == null ? DistributedEvictionCache.NULL_OBJECT : value);
    }
    
    /**
     * Composite key pairing the class-wide UUID with the caller's key; it is Serializable so it
     * can be handed to a delegate that serializes keys, which also needs both wrapped objects to
     * be serializable.
     */
    protected static class KeyWrapper implements Serializable
    {
        private static final long serialVersionUID = 1L;

        Object uniqueKey;

        Object key;

        public KeyWrapper(final Object uniqueKey, final Object key)
        {
            super();
            this.uniqueKey = uniqueKey;
            this.key = key;
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            // With a key hash of 5 and a uniqueKey hash of 7, the result is 31*(31*1+5)+7 = 1123;
            // a null field contributes 0.
            result = prime * result + (this.key == null ? 0 : this.key.hashCode());
            result = prime * result + (this.uniqueKey == null ? 0 : this.uniqueKey.hashCode());
            return result;
        }

        @Override
        public boolean equals(final Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (obj == null)
            {
                return false;
            }
            if (this.getClass() != obj.getClass())
            {
                return false;
            }
            final KeyWrapper other = (KeyWrapper) obj;
            // Two wrappers are equal only when both key and uniqueKey are equal, with two nulls
            // counting as equal.
            if (this.key == null)
            {
                if (other.key != null)
                {
                    return false;
                }
            }
            else if (!this.key.equals(other.key))
            {
                return false;
            }
            if (this.uniqueKey == null)
            {
                if (other.uniqueKey != null)
                {
                    return false;
                }
            }
            else if (!this.uniqueKey.equals(other.uniqueKey))
            {
                return false;
            }
            return true;
        }
    }

    protected Cache getDelegateCache()
    {
        return this.delegateCache;
    }

    protected synchronized void destroy()
    {
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Destroying cache: " + this.cacheName);
        }
        // Removes from the delegate the marker of each key still in the local map, so this
        // instance's entries stop being served; the local map itself is left as it is.
        for (final Object key : this.localMap.keySet())
        {
            if (LOGGER.isDebugEnabled())
            {
                LOGGER.debug("Evicting cache key on destroy: " + this.cacheName + ":" + key);
            }
            this.delegateCache.evict(new KeyWrapper(DistributedEvictionCache.unique, key));
        }
    }
        
}
