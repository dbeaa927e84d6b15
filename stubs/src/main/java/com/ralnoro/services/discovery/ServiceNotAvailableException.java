/*
 * Stand-in for the platform's ServiceNotAvailableException: no service matches a template.
 */
package com.ralnoro.services.discovery;

public class ServiceNotAvailableException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ServiceNotAvailableException(String message)
    {
        super(message);
    }
}
