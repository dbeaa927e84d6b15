/*
 * Stand-in for the report repository library's RepositoryDeleteException: a directory could not be deleted.
 */
package com.ralnoro.report.repository;

public class RepositoryDeleteException extends RepositoryException
{
    private static final long serialVersionUID = 1L;

    public RepositoryDeleteException(String message)
    {
        super(message);
    }
}
