/*
 * Stand-in for the platform's JAASUtil: reads an option of a JAAS login configuration.
 */
package com.ralnoro.services.util;

import java.util.Map;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

public final class JAASUtil
{
    private JAASUtil()
    {
    }

    /**
     * The option of the first login module of the application's entry in the environment's JAAS
     * configuration (the process's configuration), or null when none names it.
     */
    public static String getJAASOption(Map<String, String> environment, String appName, String option)
    {
        AppConfigurationEntry[] entries;
        try
        {
            entries = Configuration.getConfiguration().getAppConfigurationEntry(appName);
        }
        catch (SecurityException e)
        {
            return null;
        }
        if (entries != null)
        {
            for (AppConfigurationEntry entry : entries)
            {
                Object value = entry.getOptions().get(option);
                if (value != null)
                {
                    return value.toString();
                }
            }
        }
        return null;
    }
}
