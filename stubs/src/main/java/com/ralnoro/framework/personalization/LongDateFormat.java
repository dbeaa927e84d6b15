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
}
