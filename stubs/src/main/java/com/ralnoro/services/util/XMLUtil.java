/*
 * Stand-in for the platform's XML helper: escapes text for an XML attribute value.
 */
package com.ralnoro.services.util;

public final class XMLUtil
{
    private XMLUtil()
    {
    }

    public static String normalize(String text)
    {
        if (text == null)
        {
            return null;
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&apos;");
    }
}
