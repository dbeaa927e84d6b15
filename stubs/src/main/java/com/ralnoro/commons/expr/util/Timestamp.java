/*
 * Stand-in for the platform's expression time stamp helper: the same ISO 8601 text in UTC as the
 * REST time stamp stand-in, which it hands on to.
 */
package com.ralnoro.commons.expr.util;

import java.util.Date;

public final class Timestamp
{
    private Timestamp()
    {
    }

    public static String timestamp(Date date)
    {
        return com.ralnoro.commons.rest.util.Timestamp.timestamp(date);
    }
}
