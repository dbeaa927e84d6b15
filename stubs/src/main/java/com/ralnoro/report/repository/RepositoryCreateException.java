/*
 * Stand-in for the report repository library's RepositoryCreateException: an entry or directory could not be created.
 */
package com.ralnoro.report.repository;

public class RepositoryCreateException extends RepositoryException
{
    private static final long serialVersionUID = 1L;

    public RepositoryCreateException(String message)
    {
        super(message);
    }
}
