/*
 * Stand-in for the report repository library's RepositoryLockedException: a cache item is locked by another session.
 */
package com.ralnoro.report.repository;

public class RepositoryLockedException extends RepositoryException
{
    private static final long serialVersionUID = 1L;

    public RepositoryLockedException(String message)
    {
        super(message);
    }
}
