/*
 * Stand-in for the IOM enumeration StreamOpenMode: how a stream of the workspace server is opened.
 */
package com.ralnoro.iom.SAS;

/**
 * Four open modes, one shared instance each; from_int throws IllegalArgumentException for unknown
 * values, not BAD_PARAM as the IDL-to-Java mapping does.
 */
public final class StreamOpenMode
{
    private static final String[] NAMES = { "ForReading", "ForWriting", "ForAppending", "ForUpdating" };
    private static final StreamOpenMode[] VALUES = new StreamOpenMode[NAMES.length];

    public static final StreamOpenMode StreamOpenModeForReading = from_int(0);
    public static final StreamOpenMode StreamOpenModeForWriting = from_int(1);
    public static final StreamOpenMode StreamOpenModeForAppending = from_int(2);
    public static final StreamOpenMode StreamOpenModeForUpdating = from_int(3);

    private final int value;

    private StreamOpenMode(int value)
    {
        this.value = value;
    }

    public int value()
    {
        return value;
    }

    public static synchronized StreamOpenMode from_int(int value)
    {
        if (value < 0 || value >= VALUES.length)
        {
            throw new IllegalArgumentException("no StreamOpenMode " + value);
        }
        if (VALUES[value] == null)
        {
            VALUES[value] = new StreamOpenMode(value);
        }
        return VALUES[value];
    }

    @Override
    public String toString()
    {
        return "StreamOpenMode" + NAMES[value];
    }
}
