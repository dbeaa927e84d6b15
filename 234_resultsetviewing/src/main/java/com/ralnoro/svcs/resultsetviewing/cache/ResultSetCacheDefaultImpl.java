package com.ralnoro.svcs.resultsetviewing.cache;

import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.impl.ResultSetViewingSession;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The cache used when the service is given none: it reads the rows of the result set into memory
 * (a cached row set) and tells the listener at once.
 */
public class ResultSetCacheDefaultImpl implements ResultSetCacheInterface
{
    private static final Logger _logger = LogManager.getLogger(ResultSetCacheDefaultImpl.class);

    @Override
    public ResultSet cacheResultSet(ResultSet rs, ResultSetCacheListenerInterface listener)
            throws ResultSetViewingServiceExceptionHolder
    {
        CachedRowSet cached;
        try
        {
            cached = RowSetProvider.newFactory().createCachedRowSet();
            cached.populate(rs);
        }
        catch (SQLException sqle)
        {
            _logger.debug("failed caching result set for " + listener, sqle);
            listener.handleResultSetCacheEvent(new ResultSetCacheEvent(rs, sqle));
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
        listener.handleResultSetCacheEvent(new ResultSetCacheEvent(rs));
        return cached;
    }
}
