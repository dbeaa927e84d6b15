/*
 * Stand-in for the platform's missing values: the special values a numeric cell of the workspace
 * server's data can hold instead of a number (. _ and .A to .Z), and a character cell's blank.
 */
package com.ralnoro;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MissingValues
{
    private static final Map<String, MissingValues> BY_NAME = new LinkedHashMap<String, MissingValues>();

    public static final MissingValues Dot = new MissingValues(".");
    public static final MissingValues _BLANK_ = new MissingValues(" ");
    public static final MissingValues _UNDERSCORE_ = new MissingValues("_");

    static
    {
        for (char c = 'A'; c <= 'Z'; c++)
        {
            new MissingValues(String.valueOf(c));
        }
    }

    private final String name;

    private MissingValues(String name)
    {
        this.name = name;
        BY_NAME.put(name, this);
    }

    /** The missing value of the name (".", " ", "_" or a letter), or null. */
    public static MissingValues get(String name)
    {
        return name == null ? null : BY_NAME.get(name.toUpperCase());
    }

    @Override
    public String toString()
    {
        return name;
    }
}
