/*
 * Stand-in for the platform's Message: formats a message pattern of java.text.MessageFormat with
 * its arguments.
 */
package com.ralnoro.text;

import java.text.MessageFormat;

public final class Message
{
    private Message()
    {
    }

    /** Formats the bundle's pattern of the key (the key itself when the bundle has none). */
    public static String format(java.util.ResourceBundle bundle, String key, Object... arguments)
    {
        return MessageFormat.format(bundle.containsKey(key) ? bundle.getString(key) : key, arguments);
    }

    public static String format(String pattern, Object... arguments)
    {
        return MessageFormat.format(pattern, arguments);
    }
}
