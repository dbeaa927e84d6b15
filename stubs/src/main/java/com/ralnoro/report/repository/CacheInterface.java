/*
 * Stand-in for the report repository library's CacheInterface: one named cache of an entry and
 * its items.
 */
package com.ralnoro.report.repository;

import java.util.List;

public interface CacheInterface
{
    String getName();

    CacheItemInterface create(String name) throws RepositoryException;

    CacheItemInterface get(String name) throws RepositoryException;

    boolean exists(String name) throws RepositoryException;

    /** The items whose names the filter accepts (all of them for null). */
    List<CacheItemInterface> list(String nameFilter) throws RepositoryException;

    void delete() throws RepositoryException;
}
