/*
 * Stand-in for the platform's ClientApplicationNameHolder: holds the name of the client
 * application that the current thread works for.
 */
package com.ralnoro.framework.commons.holders;

public final class ClientApplicationNameHolder
{
    private static final ThreadLocal<String> NAME = new ThreadLocal<String>();

    private ClientApplicationNameHolder()
    {
    }

    public static String getName()
    {
        return NAME.get();
    }

    public static String get()
    {
        return getName();
    }

    /** The base name of the client application: the name it is held under. */
    public static String getBaseApplicationName()
    {
        return getName();
    }

    public static void setName(String name)
    {
        NAME.set(name);
    }

    public static void clear()
    {
        NAME.remove();
    }
}
