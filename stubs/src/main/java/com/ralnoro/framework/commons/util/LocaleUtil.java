/*
 * Stand-in for the platform's locale helpers.
 */
package com.ralnoro.framework.commons.util;

import java.util.Locale;

public final class LocaleUtil
{
    private LocaleUtil()
    {
    }

    /** The locale that a string such as "en_US" or "en-US" names, or null if it names none. */
    public static Locale getLocaleFromString(String value)
    {
        if (value == null || value.trim().length() == 0)
        {
            return null;
        }
        Locale locale = Locale.forLanguageTag(value.trim().replace('_', '-'));
        return locale.getLanguage().length() == 0 ? null : locale;
    }
}
