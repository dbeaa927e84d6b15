/*
 * Stand-in for the platform's URI helper.
 */
package com.ralnoro.services.util;

public final class URIUtil
{
    private URIUtil()
    {
    }

    /** The URI with the segment added after one slash, e.g. ("http://h/dav/", "a.spk") gives http://h/dav/a.spk. */
    public static String addSegment(String uri, String segment)
    {
        if (uri == null || uri.isEmpty())
        {
            return segment;
        }
        return uri.endsWith("/") ? uri + segment : uri + "/" + segment;
    }
}
