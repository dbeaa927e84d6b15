/*
 * Stand-in for the platform's MimeTypeMapper: the name of the icon that shows a MIME type (its
 * major type, such as "image" or "text"; "file" for an unknown type), and the MIME type of a
 * file name (by its extension; the default type for an unknown one).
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

    /** The type of content that is not known more closely. */
    public static String getDefaultMimeType()
    {
        return "application/octet-stream";
    }

    public static String getMimeType(String fileName)
    {
        String type = java.net.URLConnection.getFileNameMap().getContentTypeFor(fileName);
        return null == type ? getDefaultMimeType() : type;
    }
}
