/*
 * Stand-in for the report repository library's RepositoryNotDirectoryException: the entry is not a directory.
 */
package com.ralnoro.report.repository;

public class RepositoryNotDirectoryException extends RepositoryException
{
    private static final long serialVersionUID = 1L;

    public RepositoryNotDirectoryException(String message)
    {
        super(message);
    }
}
