/*
 * Stand-in for the platform's TargetApplicationNameHolder: holds the name of the application that a logon targets that the current thread works for.
 */
package com.ralnoro.framework.commons.holders;

public final class TargetApplicationNameHolder
{
    private static final ThreadLocal<String> VALUE = new ThreadLocal<String>();

    private TargetApplicationNameHolder()
    {
    }

    public static String getName()
    {
        return VALUE.get();
    }

    public static void setName(String value)
    {
        VALUE.set(value);
    }

    public static void clear()
    {
        VALUE.remove();
    }
}
