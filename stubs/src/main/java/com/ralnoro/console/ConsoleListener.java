/*
 * Stand-in for the management console's plug-in API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.console;

public interface ConsoleListener {
    void consoleChange(ConsoleChangeEvent event);
}
