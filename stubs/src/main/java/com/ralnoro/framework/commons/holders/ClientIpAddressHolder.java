/*
 * Stand-in for the platform's ClientIpAddressHolder: holds the client IP address that the current thread works for.
 */
package com.ralnoro.framework.commons.holders;

public final class ClientIpAddressHolder
{
    private static final ThreadLocal<String> VALUE = new ThreadLocal<String>();

    private ClientIpAddressHolder()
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
