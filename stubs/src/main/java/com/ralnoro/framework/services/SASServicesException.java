/*
 * Stand-in for the platform's failure of its framework services (one of its framework failures).
 */
package com.ralnoro.framework.services;

public class SASServicesException extends com.ralnoro.framework.commons.SASFrameworkException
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
