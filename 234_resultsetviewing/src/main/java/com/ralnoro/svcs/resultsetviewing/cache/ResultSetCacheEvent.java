package com.ralnoro.svcs.resultsetviewing.cache;

import java.sql.ResultSet;

/**
 * The end of the caching of a result set: type 0 when all its rows were cached, 1 when the caching
 * failed (the exception says why).
 */
public class ResultSetCacheEvent
{
    public static final int CACHED = 0;
    public static final int FAILED = 1;

    private final ResultSet _resultSet;
    private final Exception _exception;

    public ResultSetCacheEvent(ResultSet resultSet)
    {
        this(resultSet, null);
    }

    public ResultSetCacheEvent(ResultSet resultSet, Exception exception)
    {
        _resultSet = resultSet;
        _exception = exception;
    }

    /** The result set that was cached. */
    public ResultSet getResultSet()
    {
        return _resultSet;
    }

    public int getEventType()
    {
        return _exception == null ? CACHED : FAILED;
    }

    public Exception getException()
    {
        return _exception;
    }
}
