/*
 * Stand-in for the report repository library's RepositoryDuplicateNameException: the name is taken in the directory.
 */
package com.ralnoro.report.repository;

public class RepositoryDuplicateNameException extends RepositoryException
{
    private static final long serialVersionUID = 1L;

    public RepositoryDuplicateNameException(String message)
    {
        super(message);
    }
}
