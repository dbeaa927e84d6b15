/*
 * Stand-in for the report repository library's CacheSetInterface: the named caches of an entry.
 */
package com.ralnoro.report.repository;

import java.util.List;

public interface CacheSetInterface
{
    CacheInterface create(String name) throws RepositoryException;

    /** Makes the cache; with ifAbsent, an existing cache of the name is returned instead. */
    CacheInterface create(String name, boolean ifAbsent) throws RepositoryException;

    CacheInterface get(String name) throws RepositoryException;

    boolean exists(String name) throws RepositoryException;

    /** The caches whose names the filter accepts (all of them for null). */
    List<CacheInterface> list(String nameFilter) throws RepositoryException;
}
