/*
 * Stand-in for the platform's connection failure: the server refused the credentials.
 */
package com.ralnoro.services.connection;

public class InvalidCredentialsException extends Exception
{
    private static final long serialVersionUID = 1L;

    public InvalidCredentialsException(String message)
    {
        super(message);
    }
}
