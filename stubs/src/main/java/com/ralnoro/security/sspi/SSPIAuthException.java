/*
 * Stand-in for the platform's failure of an integrated (Kerberos) sign-on exchange (unchecked).
 */
package com.ralnoro.security.sspi;

public class SSPIAuthException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public SSPIAuthException(String message)
    {
        super(message);
    }
}
