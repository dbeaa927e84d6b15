/*
 * Stand-in for the platform's WebDAV client DAVException: a resource can't be reached or read.
 */
package com.ralnoro.services.webdav;

public class DAVException extends Exception
{
    private static final long serialVersionUID = 1L;

    public DAVException(String message)
    {
        super(message);
    }
}
