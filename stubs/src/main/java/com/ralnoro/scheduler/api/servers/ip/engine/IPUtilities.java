/*
 * Stand-in for the platform's distributed flow engine helpers: typed values of the engine's
 * server properties, with defaults; a value that does not parse is logged and the default taken.
 */
package com.ralnoro.scheduler.api.servers.ip.engine;

import java.util.Properties;
import java.util.logging.Level;

public final class IPUtilities
{
    private IPUtilities()
    {
    }

    public static boolean getBooleanValue(Properties props, String key, boolean defaultValue, ClientLogger logger)
    {
        String value = props.getProperty(key);
        return value == null || value.trim().isEmpty() ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public static int getIntegerValue(Properties props, String key, int defaultValue, ClientLogger logger)
    {
        return (int) getLongValue(props, key, defaultValue, logger);
    }

    public static long getLongValue(Properties props, String key, long defaultValue, ClientLogger logger)
    {
        String value = props.getProperty(key);
        if (value == null || value.trim().isEmpty())
        {
            return defaultValue;
        }
        try
        {
            return Long.parseLong(value.trim());
        }
        catch (NumberFormatException e)
        {
            logger.logMessage(Level.WARNING, "Property " + key + " is not a number: " + value + "; using " + defaultValue);
            return defaultValue;
        }
    }
}
