package com.ralnoro.svcs.resultsetviewing.cache;

import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;

import java.sql.ResultSet;

/**
 * A cache of result sets: it reads a live result set into a store of its own and hands back a
 * result set over that store, so that the live one can be closed. The listener hears when the
 * caching has ended.
 */
public interface ResultSetCacheInterface
{
    ResultSet cacheResultSet(ResultSet rs, ResultSetCacheListenerInterface listener)
            throws ResultSetViewingServiceExceptionHolder;
}
