/*
 * Stand-in for the IOM enumeration of the states of a server: running, paused, stopped.
 */
package com.ralnoro.iom.SASIOMCommon;

public final class ServerStatus
{
    public static final ServerStatus RUNNING = new ServerStatus(0, "Running");
    public static final ServerStatus PAUSED = new ServerStatus(1, "Paused");
    public static final ServerStatus STOPPED = new ServerStatus(2, "Stopped");

    private final int value;
    private final String name;

    private ServerStatus(int value, String name)
    {
        this.value = value;
        this.name = name;
    }

    public int value()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
