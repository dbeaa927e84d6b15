/*
 * Stand-in for the platform's ServiceException: the failure of a call to one of the platform's
 * services (information, user, session services).
 */
package com.ralnoro.services;

public class ServiceException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ServiceException(String message)
    {
        super(message);
    }

    public ServiceException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public ServiceException(Throwable cause)
    {
        super(cause);
    }

    public ServiceException(Throwable cause, String message)
    {
        super(message, cause);
    }
}
