/*
 * Stand-in for the platform's SasPasswordString. The platform's password encoding is not rebuilt:
 * no string encodes or decodes, each is refused as not encoded.
 */
package com.ralnoro.util;

public final class SasPasswordString
{
    private SasPasswordString()
    {
    }

    public static String decode(String code) throws SasPasswordEncodingException
    {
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
