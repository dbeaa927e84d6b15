/*
 * Stand-in for the platform's stored process service: a failure of a stored process execution.
 */
package com.ralnoro.services.storedprocess;

public class ExecutionException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ExecutionException(String message)
    {
        super(message);
    }
}
