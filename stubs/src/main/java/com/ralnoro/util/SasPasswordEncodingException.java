/*
 * Stand-in for the platform's SasPasswordEncodingException: a password string is not in the
 * platform's password encoding.
 */
package com.ralnoro.util;

public class SasPasswordEncodingException extends Exception
{
    private static final long serialVersionUID = 1L;

    public SasPasswordEncodingException(String message)
    {
        super(message);
    }
}
