/*
 * Stand-in for the report repository library's RepositoryIllegalNameException: the name is not a legal entry name.
 */
package com.ralnoro.report.repository;

public class RepositoryIllegalNameException extends RepositoryException
{
    private static final long serialVersionUID = 1L;

    public RepositoryIllegalNameException(String message)
    {
        super(message);
    }
}
