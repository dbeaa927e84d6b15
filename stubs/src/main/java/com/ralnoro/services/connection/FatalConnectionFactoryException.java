/*
 * Stand-in for the platform's connection failure: the connection to a server could not be made.
 */
package com.ralnoro.services.connection;

public class FatalConnectionFactoryException extends Exception
{
    private static final long serialVersionUID = 1L;

    public FatalConnectionFactoryException(String message)
    {
        super(message);
    }
}
