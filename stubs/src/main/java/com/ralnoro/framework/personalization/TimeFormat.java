/*
 * Stand-in for the platform's TimeFormat: the time format of a locale.
 */
package com.ralnoro.framework.personalization;

import java.text.DateFormat;
import java.util.Locale;

public class TimeFormat
{
    public DateFormat getFormat(Locale locale)
    {
        return DateFormat.getTimeInstance(DateFormat.SHORT, locale);
    }

    /** The format that a preference value names; every value names the locale's format here. */
    public static TimeFormat getInstance(String value)
    {
        return new TimeFormat();
    }
}
