package com.ralnoro.svcs.config.client;

import java.io.Serializable;
import java.util.Properties;

/**
 * The settings that apply to the whole site.
 */
public class SiteConfiguration implements Serializable
{
    private static final long serialVersionUID = 1L;

    private Properties configuration = new Properties();

    public void setConfiguration(Properties configuration)
    {
        this.configuration = configuration;
    }

    /**
     * @return the value of the setting, or null when the site has none of this name
     */
    public String getConfigurationProperty(String name)
    {
        return null == configuration ? null : configuration.getProperty(name);
    }
}
