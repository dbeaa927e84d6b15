/*
 * Stand-in for the platform's AbstractEnum: a named value of a fixed set.
 */
package com.ralnoro.framework.commons;

import java.io.Serializable;

public abstract class AbstractEnum implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String name;

    protected AbstractEnum(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    /** The key the value is stored under. */
    public String getKey()
    {
        return name;
    }

    /** The value's label in the default locale: the key's entry in getResources, else the key. */
    public String getLabel()
    {
        java.util.ResourceBundle resources = getResources(java.util.Locale.getDefault());
        try
        {
            return resources == null ? name : resources.getString(name);
        }
        catch (java.util.MissingResourceException e)
        {
            return name;
        }
    }

    protected java.util.ResourceBundle getResources(java.util.Locale locale)
    {
        return null;
    }

    @Override
    public String toString()
    {
        return name;
    }

    /** @return the value of the name among the values, or null */
    public static AbstractEnum getInstance(String name, AbstractEnum[] values)
    {
        for (AbstractEnum value : values)
        {
            if (value.name.equalsIgnoreCase(name))
            {
                return value;
            }
        }
        return null;
    }
}
