/*
 * Stand-in for the platform's SessionHolder: holds the global session identifier of the request
 * that the current thread serves (null outside one).
 */
package com.ralnoro.framework.commons.holders;

public final class SessionHolder
{
    private static final ThreadLocal<String> SESSION = new ThreadLocal<String>();

    private SessionHolder()
    {
    }

    public static String get()
    {
        return SESSION.get();
    }

    public static void set(String session)
    {
        SESSION.set(session);
    }

    public static void clear()
    {
        SESSION.remove();
    }
}
