/*
 * Stand-in for the management console's plug-in API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.console;

/** A change of the console: 3 when it connects to a metadata server, 4 when it disconnects. */
public class ConsoleChangeEvent {
    public static final int CONNECTED = 3;
    public static final int DISCONNECTED = 4;

    private final int eventType;

    public ConsoleChangeEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
