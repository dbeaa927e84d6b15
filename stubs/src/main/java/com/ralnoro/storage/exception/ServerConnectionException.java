/*
 * Stand-in for the platform's failure to reach a server that a query runs on.
 */
package com.ralnoro.storage.exception;

public class ServerConnectionException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ServerConnectionException(String message)
    {
        super(message);
    }
}
