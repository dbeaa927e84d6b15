/*
 * Stand-in for the platform's REST path-segment encoding: a resource id becomes one path segment,
 * its slashes and backslashes escaped (as ~2F and ~5C, the tilde itself as ~7E), and back.
 */
package com.ralnoro.commons.rest.util;

public final class UrlEncoding
{
    private UrlEncoding()
    {
    }

    public static String encodePathSegment(String segment)
    {
        if (segment == null)
        {
            return null;
        }
        return segment.replace("~", "~7E").replace("/", "~2F").replace("\\", "~5C");
    }

    public static String decodePathSegment(String segment)
    {
        if (segment == null)
        {
            return null;
        }
        return segment.replace("~2F", "/").replace("~5C", "\\").replace("~7E", "~");
    }
}
