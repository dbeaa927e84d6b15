/*
 * Stand-in for the report repository library's RepositoryException: a failure of a repository call.
 */
package com.ralnoro.report.repository;

public class RepositoryException extends Exception
{
    private static final long serialVersionUID = 1L;

    public RepositoryException(String message)
    {
        super(message);
    }

    public RepositoryException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
