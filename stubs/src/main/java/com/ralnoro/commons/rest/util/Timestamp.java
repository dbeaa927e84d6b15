/*
 * Stand-in for the platform's REST time stamp helper: dates as ISO 8601 text in UTC with
 * milliseconds (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'), and back.
 */
package com.ralnoro.commons.rest.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class Timestamp
{
    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private Timestamp()
    {
    }

    private static SimpleDateFormat format()
    {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String timestamp(Date date)
    {
        return format().format(date);
    }

    /** @return the date of the text, or null for null or empty text */
    public static Date parseTimestampAsDate(String text)
    {
        if (text == null || text.isEmpty())
        {
            return null;
        }
        try
        {
            return format().parse(text);
        }
        catch (ParseException e)
        {
            throw new IllegalArgumentException("Invalid time stamp: " + text, e);
        }
    }
}
