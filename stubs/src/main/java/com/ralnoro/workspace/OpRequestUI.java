/*
 * Stand-in for the management console's workspace API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.workspace;

/** A long operation's busy message. */
public class OpRequestUI {
    private final String message;

    public OpRequestUI(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
