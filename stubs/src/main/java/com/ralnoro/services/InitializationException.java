/*
 * Stand-in for the platform's InitializationException: a platform service could not be started.
 */
package com.ralnoro.services;

public class InitializationException extends Exception
{
    private static final long serialVersionUID = 1L;

    public InitializationException(String message)
    {
        super(message);
    }
}
