/*
 * Stand-in for the platform's transport failure: a package or log could not be read from or
 * written to its transport (archive, file, WebDAV, mail, queue, server).
 */
package com.ralnoro.services;

public class TransportException extends Exception
{
    private static final long serialVersionUID = 1L;

    public TransportException(String message)
    {
        super(message);
    }

    public TransportException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
