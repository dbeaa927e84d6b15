/*
 * Stand-in for the platform's preference editors (used by 208's console plug-in): a valid value
 * of a property's editor, with its description.
 */
package com.ralnoro.preferences;

public class OMRGuiDefValidValueItem
{
    private final String value;
    private final String desc;

    public OMRGuiDefValidValueItem(String value, String desc)
    {
        this.value = value;
        this.desc = desc;
    }

    public String getValue()
    {
        return value;
    }

    public String getDesc()
    {
        return desc;
    }
}
