/*
 * Stand-in for the platform's LongDateFormat: the long date format of a locale.
 */
package com.ralnoro.framework.personalization;

import java.text.DateFormat;
import java.util.Locale;

public class LongDateFormat
{
    public DateFormat getFormat(Locale locale)
    {
        return DateFormat.getDateInstance(DateFormat.LONG, locale);
    }

    /** The format that a preference value names; every value names the locale's format here. */
    public static LongDateFormat getInstance(String value)
    {
        return new LongDateFormat();
    }
}
