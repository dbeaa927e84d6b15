package com.ralnoro.svcs.resultsetviewing.cache;

/**
 * Hears when a result set cache has read all the rows of a result set, or has failed to.
 */
public interface ResultSetCacheListenerInterface
{
    void handleResultSetCacheEvent(ResultSetCacheEvent event);
}
