/*
 * Stand-in for the platform's SystemProperty: the system properties that the platform's code reads,
 * each by its name.
 */
package com.ralnoro.framework.commons.util;

public enum SystemProperty
{
    /** names the application server the process runs in (jboss, weblogic, websphere, vfabrictcsvr) */
    SAS_CONTAINER_IDENTIFIER("sas.container.identifier"),
    /** whether JMS connections authenticate */
    JMS_AUTHENTICATION_ENABLED("sas.jms.authentication.enabled");

    private final String propertyName;

    SystemProperty(String propertyName)
    {
        this.propertyName = propertyName;
    }

    public String getName()
    {
        return propertyName;
    }

    public String get()
    {
        return System.getProperty(propertyName);
    }

    public boolean getBoolean()
    {
        return Boolean.parseBoolean(get());
    }
}
