/*
 * Stand-in for the platform's connection profile: the host, port and further settings (user id,
 * password, ...) with which a program reaches the metadata server.
 */
package com.ralnoro.services.security;

import java.util.Properties;

public class ConnectionProfile
{
    private final Properties properties = new Properties();

    /** A profile for the metadata server at host:port. */
    public static ConnectionProfile newProfile(String host, String port)
    {
        ConnectionProfile profile = new ConnectionProfile();
        profile.setProperty("host", host);
        profile.setProperty("port", port);
        return profile;
    }

    public void setProperty(String name, String value)
    {
        if (value == null)
        {
            properties.remove(name);
        }
        else
        {
            properties.setProperty(name, value);
        }
    }

    public String getProperty(String name)
    {
        return properties.getProperty(name);
    }

    /** The authentication domain of the profile's user, if set. */
    public String getDomain()
    {
        return properties.getProperty("domain");
    }

    /** The settings the platform services are started with. */
    public Properties getEnvironment()
    {
        Properties environment = new Properties();
        environment.putAll(properties);
        return environment;
    }
}
