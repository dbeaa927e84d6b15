/*
 * Stand-in for the platform's MimeTypeMapper: the name of the icon that shows a MIME type (its
 * major type, such as "image" or "text"; "file" for an unknown type).
 */
package com.ralnoro.framework.commons.util;

public final class MimeTypeMapper
{
    private MimeTypeMapper()
    {
    }

    public static String getImage(String mimeType)
    {
        if (null == mimeType || mimeType.indexOf('/') <= 0)
        {
            return "file";
        }
        return mimeType.substring(0, mimeType.indexOf('/'));
    }
}
