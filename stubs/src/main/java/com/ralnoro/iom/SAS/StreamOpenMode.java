/*
 * Stand-in for the IOM StreamOpenMode enumeration: how a fileref's stream is opened.
 */
package com.ralnoro.iom.SAS;

public final class StreamOpenMode
{
    public static final StreamOpenMode StreamOpenModeForReading = new StreamOpenMode(0);
    public static final StreamOpenMode StreamOpenModeForWriting = new StreamOpenMode(1);
    public static final StreamOpenMode StreamOpenModeForAppending = new StreamOpenMode(2);

    private final int value;

    private StreamOpenMode(int value)
    {
        this.value = value;
    }

    public int value()
    {
        return value;
    }
}
