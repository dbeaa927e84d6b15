/*
 * Stand-in for the platform's BASE64 helper: base64 text of bytes, and bytes of base64 text (null
 * when the text is not base64).
 */
package com.ralnoro.util;

import java.util.Base64;

public final class BASE64
{
    private BASE64()
    {
    }

    public static String encode(byte[] bytes)
    {
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static byte[] decode(String text)
    {
        try
        {
            return Base64.getDecoder().decode(text);
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }
}
