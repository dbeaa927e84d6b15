/*
 * Stand-in for the platform's base exception of its framework services: a checked exception with
 * a message and a cause.
 */
package com.ralnoro.framework.commons;

public class SASFrameworkException extends Exception
{
    private static final long serialVersionUID = 1L;

    public SASFrameworkException()
    {
        super();
    }

    public SASFrameworkException(String message)
    {
        super(message);
    }

    public SASFrameworkException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public SASFrameworkException(Throwable cause)
    {
        super(cause);
    }
}
