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
