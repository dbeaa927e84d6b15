/*
 * Stand-in for the management console's plug-in API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.console.plugins;

/** An action the console confirms with the user before running it. */
public interface ConfirmActionInterface {
    String getConfirmPrompt();

    int getMessageType();
}
