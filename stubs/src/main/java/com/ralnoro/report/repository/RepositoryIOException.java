/*
 * Stand-in for the report repository library's RepositoryIOException: content could not be read or written.
 */
package com.ralnoro.report.repository;

public class RepositoryIOException extends RepositoryException
{
    private static final long serialVersionUID = 1L;

    public RepositoryIOException(String message)
    {
        super(message);
    }
}
