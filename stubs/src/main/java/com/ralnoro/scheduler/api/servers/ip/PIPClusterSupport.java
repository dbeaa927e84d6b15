/*
 * Stand-in for the in-process scheduler's cluster settings: reads a number from the scheduler's
 * properties, with a default for a missing or malformed value (which is logged).
 */
package com.ralnoro.scheduler.api.servers.ip;

import com.ralnoro.scheduler.api.servers.ip.engine.ClientLogger;

import java.util.Properties;
import java.util.logging.Level;

public final class PIPClusterSupport
{
    private PIPClusterSupport()
    {
    }

    public static int getIntegerValue(Properties properties, String name, int defaultValue, ClientLogger logger)
    {
        return (int) getLongValue(properties, name, defaultValue, logger);
    }

    public static long getLongValue(Properties properties, String name, long defaultValue, ClientLogger logger)
    {
        String value = properties.getProperty(name);
        if (value == null || value.trim().length() == 0)
        {
            return defaultValue;
        }
        try
        {
            return Long.parseLong(value.trim());
        }
        catch (NumberFormatException e)
        {
            logger.logMessage(Level.WARNING, "The scheduler property " + name + " is not a number: " + value);
            return defaultValue;
        }
    }
}
