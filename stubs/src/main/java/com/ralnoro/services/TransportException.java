/*
 * Stand-in for the platform's TransportException: a failure of the connection that carries a
 * call to one of the platform's servers.
 */
package com.ralnoro.services;

public class TransportException extends ServiceException
{
    private static final long serialVersionUID = 1L;

    public TransportException(String message)
    {
        super(message);
    }
}
