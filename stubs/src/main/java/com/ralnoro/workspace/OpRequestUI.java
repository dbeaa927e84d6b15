/*
 * Stand-in for the management console's workspace API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.workspace;

/** A long operation, run with its busy message on the status line (run at once in the stand-in). */
public class OpRequestUI {
    private final String message;

    public OpRequestUI(String message) {
        this.message = message;
    }

    public void execute(Runnable operation) {
        operation.run();
    }

    public String getMessage() {
        return message;
    }
}
