/*
 * Stand-in for the platform's XML helpers.
 */
package com.ralnoro.metadata.remote;

public final class XMLUtil
{
    private XMLUtil()
    {
    }

    /** The text with the XML special characters written as entities, for an attribute value. */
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
