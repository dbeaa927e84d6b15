/*
 * Stand-in for the platform's XML persistence utilities: the locale of its XML form (a language,
 * country and variant joined by "_" or "-").
 */
package com.ralnoro.util.xmlpersist;

import java.util.Locale;

public final class XmlUtil
{
    private XmlUtil()
    {
    }

    public static Locale xmlToLocale(String xml)
    {
        if (xml == null || xml.trim().length() == 0)
        {
            return null;
        }
        String[] parts = xml.trim().split("[_-]", 3);
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
    }
}
