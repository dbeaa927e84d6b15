/*
 * Stand-in for the report repository library's RepositoryNotFoundException: no repository, entry, cache or item of that name.
 */
package com.ralnoro.report.repository;

public class RepositoryNotFoundException extends RepositoryException
{
    private static final long serialVersionUID = 1L;

    public RepositoryNotFoundException(String message)
    {
        super(message);
    }
}
