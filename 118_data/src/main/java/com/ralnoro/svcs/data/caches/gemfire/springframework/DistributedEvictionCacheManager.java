/*
 * Spring CacheManager that hands out DistributedEvictionCache wrappers around caches from a
 * delegate manager, creating each wrapper on first request and keeping it in a map keyed by name.
 * getCacheNames reports only names already wrapped. destroy, which Spring calls at shutdown
 * through DisposableBean, has every wrapper remove its marker entries from its delegate. getCache,
 * getCacheNames and destroy are synchronized on the manager.
 */
package com.ralnoro.svcs.data.caches.gemfire.springframework;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;

/**
 * Manages the cache.
 */
public class DistributedEvictionCacheManager implements CacheManager, DisposableBean
{
    private static final Logger LOGGER = LogManager.getLogger(DistributedEvictionCacheManager.class);

    /**
     * Delegate cache manager.  Looks up gemfire caches by name.
     */
    private CacheManager delegateCacheManager;
    
    /**
     * Maintains a list of the caches so we can clean them up at destruction time.
     */
    private Map<String, DistributedEvictionCache> caches = new HashMap<String, DistributedEvictionCache>();

    //~ Methods ========================================================================================================

    /**
     * Sets the delegate cache manager that supplies the gemfire caches.
     * 
     * @param cacheManager the delegate cache manager.
     */
    @Autowired
    public void setDelegateCacheManager(final CacheManager cacheManager)
    {
        this.delegateCacheManager = cacheManager;
    }
    
    public void setCaches(final java.util.Map<String, DistributedEvictionCache> caches)
    {
        this.caches = caches;
    }

    public synchronized Cache getCache(final String name)
    {
        final boolean debug = LOGGER.isDebugEnabled();
        
        // The map is keyed by the requested name, while the wrapper takes its own name from
        // cache.getName().
        DistributedEvictionCache ret = this.caches.get(name);
        if (null == ret)
        {
            if (debug)
            {
                LOGGER.debug("Cache doesn't exist yet: " + name + " - attempting to create.");
            }
            final Cache cache = this.delegateCacheManager.getCache(name);
            // When the delegate has no cache of that name, nothing is stored and null is returned,
            // so the next call for that name asks the delegate again.
            if (cache != null)
            {
                if (debug)
                {
                    LOGGER.debug("Gemfire cache found: " + name);
                }
                ret = new DistributedEvictionCache(cache.getName(), cache);
                this.caches.put(name, ret);
            }
        }
        return ret;
    }

    public synchronized Collection<String> getCacheNames()
    {
        // Returns a copy of the key set, so callers can iterate over it without holding the
        // manager's lock.
        return new ArrayList<String>(this.caches.keySet());
    }

    public synchronized void destroy() throws Exception
    {
        final boolean debug = LOGGER.isDebugEnabled();
        
        if (debug)
        {
            LOGGER.debug("Destroying cache manager");
        }
        // Each wrapper removes only the delegate markers for keys in its own local map; the
        // wrappers stay in the map afterwards.
        for (final DistributedEvictionCache cache : this.caches.values())
        {
            if (debug)
            {
                LOGGER.debug("Destroying cache: " + cache.getName());
            }
            cache.destroy();
        }
    }

}
