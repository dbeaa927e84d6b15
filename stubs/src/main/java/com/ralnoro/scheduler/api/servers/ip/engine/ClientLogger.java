/*
 * Stand-in for the platform's distributed flow engine's logger: the engine hands its messages to the
 * client through it.
 */
package com.ralnoro.scheduler.api.servers.ip.engine;

import java.util.logging.Level;

public interface ClientLogger
{
    void logMessage(Level level, Throwable t);

    void logMessage(Level level, String message);
}
