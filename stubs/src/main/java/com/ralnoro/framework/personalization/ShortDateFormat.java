/*
 * Stand-in for the platform's ShortDateFormat: the short date format of a locale, whose label is
 * its pattern.
 */
package com.ralnoro.framework.personalization;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ShortDateFormat
{
    public String getPattern(Locale locale)
    {
        return ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale)).toPattern();
    }

    public String getLabel(Locale locale)
    {
        return getPattern(locale);
    }

    /** The format that a preference value names; every value names the locale's format here. */
    public static ShortDateFormat getInstance(String value)
    {
        return new ShortDateFormat();
    }
}
