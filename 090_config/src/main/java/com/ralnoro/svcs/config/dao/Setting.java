package com.ralnoro.svcs.config.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;

import java.util.Objects;

/**
 * One setting of a component as the setting table holds it. A flag or visibility left null on a
 * setting that is passed in for an update keeps the stored one.
 */
public class Setting
{
    public String key;
    public String value;
    /** The value the nearest ancestor holds, when this setting overrides it. */
    public String parentValue;
    public Boolean isEditable;
    public Boolean isLocked;
    public Integer visibility;
    /** The component whose row this is. */
    public ObjectIdentity componentId;

    /**
     * Settings are equal when their names and values are; flags and visibility count only where
     * both give them.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof Setting))
        {
            return false;
        }
        Setting other = (Setting) obj;
        return Objects.equals(key, other.key) && Objects.equals(value, other.value)
                && same(isEditable, other.isEditable) && same(isLocked, other.isLocked)
                && same(visibility, other.visibility);
    }

    private static boolean same(Object a, Object b)
    {
        return null == a || null == b || a.equals(b);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(key, value);
    }

    @Override
    public String toString()
    {
        return key + "=" + value;
    }
}
