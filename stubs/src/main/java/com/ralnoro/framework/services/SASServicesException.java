/*
 * Stand-in for the platform's failure of its framework services.
 */
package com.ralnoro.framework.services;

public class SASServicesException extends Exception
{
    private static final long serialVersionUID = 1L;

    public SASServicesException(String message)
    {
        super(message);
    }

    public SASServicesException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
