package com.ralnoro.dm.services.lineage.server.util;

/**
 * Implemented by classes that hold the results of a query.
 */
public interface QueryResult 
{
}
