/*
 * Stand-in for the platform WebDAV client's exception.
 */
package com.ralnoro.services.webdav;

public class DAVException extends Exception
{
    private static final long serialVersionUID = 1L;

    public DAVException(String message)
    {
        super(message);
    }

    public DAVException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
