/*
 * Stand-in for the deployment agent's password encoding. The encoding is not rebuilt: every
 * string is refused.
 */
package com.ralnoro.solstice.platform.core.password;

public final class SasPasswordString
{
    private SasPasswordString()
    {
    }

    public static String encode(String s) throws SasPasswordEncodingException
    {
        throw new SasPasswordEncodingException("The deployment agent's password encoding is not available.");
    }
}
