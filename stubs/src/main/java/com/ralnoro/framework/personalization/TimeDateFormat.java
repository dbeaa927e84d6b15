/*
 * Stand-in for the platform's TimeDateFormat: the date-and-time format of a locale.
 */
package com.ralnoro.framework.personalization;

import java.text.DateFormat;
import java.util.Locale;

public class TimeDateFormat
{
    public DateFormat getFormat(Locale locale)
    {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);
    }

    /** The format that a preference value names; every value names the locale's format here. */
    public static TimeDateFormat getInstance(String value)
    {
        return new TimeDateFormat();
    }
}
