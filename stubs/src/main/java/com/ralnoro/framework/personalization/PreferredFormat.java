/*
 * Stand-in for the platform's PreferredFormat: dates written in a user's preferred format.
 */
package com.ralnoro.framework.personalization;

import java.util.Date;
import java.util.Locale;

public final class PreferredFormat
{
    private PreferredFormat()
    {
    }

    /**
     * @return the date and time, or "" for no date
     */
    public static String getTimeDate(TimeDateFormat format, Date date, Locale locale)
    {
        return null == date ? "" : format.getFormat(locale).format(date);
    }

    /**
     * @return the date, or "" for no date
     */
    public static String getLongDate(LongDateFormat format, Date date, Locale locale)
    {
        return null == date ? "" : format.getFormat(locale).format(date);
    }
}
