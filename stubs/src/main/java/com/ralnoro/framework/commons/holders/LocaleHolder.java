/*
 * Stand-in for the platform's holder of the current request's locale.
 */
package com.ralnoro.framework.commons.holders;

import java.util.Locale;

public final class LocaleHolder
{
    private static final ThreadLocal<Locale> LOCALE = new ThreadLocal<Locale>();

    private LocaleHolder()
    {
    }

    public static Locale getLocale()
    {
        return LOCALE.get();
    }

    public static void setLocale(Locale locale)
    {
        LOCALE.set(locale);
    }

    public static void clear()
    {
        LOCALE.remove();
    }
}
