/*
 * Stand-in for the platform's REST time stamps: a date as an ISO 8601 string in UTC.
 */
package com.ralnoro.commons.rest.util;

import java.time.format.DateTimeFormatter;
import java.util.Date;

public final class Timestamp
{
    private Timestamp()
    {
    }

    public static String timestamp(Date date)
    {
        return DateTimeFormatter.ISO_INSTANT.format(date.toInstant());
    }
}
