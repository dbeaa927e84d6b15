/*
 * Stand-in for the platform's REST link base: the base URL of the application that serves the
 * current request, held for the request's thread, so that links built while it is set carry
 * absolute references.
 */
package com.ralnoro.commons.rest.links;

public final class ApplicationBaseUrl
{
    private static final ThreadLocal<String> URL = new ThreadLocal<String>();

    private ApplicationBaseUrl()
    {
    }

    public static void setUrl(String url)
    {
        URL.set(url);
    }

    /** @return the base URL set on this thread, or null */
    public static String getUrl()
    {
        return URL.get();
    }

    public static void clear()
    {
        URL.remove();
    }
}
