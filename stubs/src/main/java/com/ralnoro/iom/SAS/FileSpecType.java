/*
 * Stand-in for the IOM enumeration FileSpecType: how a file is named to the workspace server (a fileref or a physical name).
 */
package com.ralnoro.iom.SAS;

public final class FileSpecType
{
    private static final String[] NAMES = { "Fileref", "PhysicalName" };
    private static final FileSpecType[] VALUES = new FileSpecType[NAMES.length];

    public static final FileSpecType FileSpecTypeFileref = from_int(0);
    public static final FileSpecType FileSpecTypePhysicalName = from_int(1);

    private final int value;

    private FileSpecType(int value)
    {
        this.value = value;
    }

    public int value()
    {
        return value;
    }

    public static synchronized FileSpecType from_int(int value)
    {
        if (value < 0 || value >= VALUES.length)
        {
            throw new IllegalArgumentException("no FileSpecType " + value);
        }
        if (VALUES[value] == null)
        {
            VALUES[value] = new FileSpecType(value);
        }
        return VALUES[value];
    }

    @Override
    public String toString()
    {
        return "FileSpecType" + NAMES[value];
    }
}
