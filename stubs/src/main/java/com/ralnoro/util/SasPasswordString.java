/*
 * Stand-in for the platform's SasPasswordString. The platform's password encoding is not rebuilt:
 * no string encodes; a string in no encoding decodes to itself, an encoded one is refused.
 */
package com.ralnoro.util;

public final class SasPasswordString
{
    private SasPasswordString()
    {
    }

    /**
     * A string in no encoding (without the {name} tag that an encoded one begins with) is its own
     * decoding; an encoded one is refused.
     */
    public static String decode(String code) throws SasPasswordEncodingException
    {
        if (code != null && !code.startsWith("{"))
        {
            return code;
        }
        throw new SasPasswordEncodingException("The platform's password encoding is not available.");
    }

    public static String encode(String s) throws SasPasswordEncodingException
    {
        throw new SasPasswordEncodingException("The platform's password encoding is not available.");
    }

    /** In the named encoding. */
    public static String encode(String encoding, String s) throws SasPasswordEncodingException
    {
        throw new SasPasswordEncodingException("The platform's password encoding is not available.");
    }

    /** No string is in the platform's encoding here, so none is encoded in a supported one. */
    public static boolean isEncodedAndSupported(String s)
    {
        return false;
    }

    /** No string is in the platform's encoding here, so every string is taken as it is. */
    public static boolean isEncoded(String s)
    {
        return false;
    }
}
