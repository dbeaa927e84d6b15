/*
 * Stand-in for the platform's connection failure: the server refused the credentials.
 */
package com.ralnoro.services.connection;

public class InvalidCredentialsException extends Exception
{
    private static final long serialVersionUID = 1L;

    /** The domain whose credentials were refused; this stand-in's servers refuse none by domain. */
    private String domain;

    public InvalidCredentialsException(String message)
    {
        super(message);
    }

    /** The authentication domain whose credentials were refused. */
    public String getDomain()
    {
        return domain;
    }
}
