/*
 * Stand-in for the management console's plug-in API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.console;

import com.ralnoro.metadata.remote.CMetadata;

/** The console as its plug-ins see it: the connected metadata repository and the status line. */
public interface ConsoleInterface {
    void addConsoleListener(ConsoleListener listener);

    boolean isConnected();

    /** The repository the console is connected to, or null. */
    CMetadata getDefaultRepository();

    void setStatusLineText(String text);
}
