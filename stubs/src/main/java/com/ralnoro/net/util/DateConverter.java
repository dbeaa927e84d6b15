/*
 * Stand-in for the platform's converter of the workspace server's date-times: the stand-in's
 * servers give date-times as milliseconds since 1970.
 */
package com.ralnoro.net.util;

import java.util.Calendar;
import java.util.Date;

public final class DateConverter
{
    private DateConverter()
    {
    }

    public static void corbaToJava(long dateTime, Calendar calendar)
    {
        calendar.setTimeInMillis(dateTime);
    }

    public static Date corbaToJavaGMT(long dateTime)
    {
        return new Date(dateTime);
    }
}
