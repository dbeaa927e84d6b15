/*
 * Stand-in for the deployment agent's password encoding failure.
 */
package com.ralnoro.solstice.platform.core.password;

public class SasPasswordEncodingException extends Exception
{
    private static final long serialVersionUID = 1L;

    public SasPasswordEncodingException(String message)
    {
        super(message);
    }
}
