/*
 * The abstract base of Application and Service, which each report their own object type. It holds
 * the identity (id and name), the provider, the parent by name and by ObjectIdentity, and a
 * Properties table of settings. The settings start empty, but setSettings may store null.
 * addSetting then creates a new table, while getSettings and Application.getSetting must handle
 * null.
 */
package com.ralnoro.svcs.config.client;

import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.commons.ObjectIdentity;

import java.io.Serializable;
import java.util.Properties;

/**
 * A component that carries settings: an application (object type 165) or a service (166), with
 * its parent given by name, by identity or both.
 */
public abstract class ConfigurableComponent implements Identifiable, Serializable
{
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String provider;
    private String parent;
    private ObjectIdentity parentId;
    /**
     * The table starts empty so that a new component can take settings at once.
     */
    private Properties settings = new Properties();

    @Override
    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getProvider()
    {
        return provider;
    }

    public void setProvider(String provider)
    {
        this.provider = provider;
    }

    /**
     * @return the name of the parent component
     */
    public String getParent()
    {
        return parent;
    }

    public void setParent(String parent)
    {
        this.parent = parent;
    }

    public ObjectIdentity getParentId()
    {
        return parentId;
    }

    public void setParentId(ObjectIdentity parentId)
    {
        this.parentId = parentId;
    }

    public Properties getSettings()
    {
        return settings;
    }

    public void setSettings(Properties settings)
    {
        // The table is stored without copying, so later changes by the caller show in this
        // component.
        this.settings = settings;
    }

    public void addSetting(String key, String value)
    {
        // This check restores a table after a call to setSettings(null), so that adding a setting
        // never fails on a missing table.
        if (null == settings)
        {
            settings = new Properties();
        }
        // Properties rejects a null key or value with a NullPointerException, and an existing key
        // is overwritten.
        settings.setProperty(key, value);
    }

    @Override
    public String toString()
    {
        // An Application named "web" with id "a1" and no parent prints as "Application 'web'
        // [id=a1, parent=null]".
        return getClass().getSimpleName() + " '" + name + "' [id=" + id + ", parent=" + parent + "]";
    }
}
