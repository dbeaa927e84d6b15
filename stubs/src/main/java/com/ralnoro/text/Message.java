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

    public static String format(String pattern, Object... arguments)
    {
        return MessageFormat.format(pattern, arguments);
    }

    /** Formats the pattern that the bundle holds under the key. */
    public static String format(java.util.ResourceBundle bundle, String key, Object... arguments)
    {
        return MessageFormat.format(bundle.getString(key), arguments);
    }
}
