/*
 * Stand-in for the in-process scheduler engine's client logger: where the scheduler's client
 * writes its messages.
 */
package com.ralnoro.scheduler.api.servers.ip.engine;

import java.util.logging.Level;

public interface ClientLogger
{
    void logMessage(Level level, Throwable throwable);

    void logMessage(Level level, String message);
}
