/*
 * Stand-in for the platform's SessionHolder: holds the session id that the current thread works for.
 */
package com.ralnoro.framework.commons.holders;

public final class SessionHolder
{
    private static final ThreadLocal<String> VALUE = new ThreadLocal<String>();

    private SessionHolder()
    {
    }

    public static String get()
    {
        return VALUE.get();
    }

    public static void set(String value)
    {
        VALUE.set(value);
    }

    public static void clear()
    {
        VALUE.remove();
    }
}
