/*
 * Stand-in for the configuration of a platform service: the environment it runs in.
 */
package com.ralnoro.services;

import java.util.Map;

public class ServiceConfiguration
{
    /** The environment of the process the service runs in. */
    public Map<String, String> getEnvironment()
    {
        return System.getenv();
    }
}
