/*
 * Stand-in for the platform's UncaughtRuntimeExceptionHandler: logs an exception that no code of a
 * thread caught and, if asked to, ends the program with the given exit code.
 */
package com.ralnoro.services.util;

import org.apache.logging.log4j.LogManager;

public class UncaughtRuntimeExceptionHandler implements Thread.UncaughtExceptionHandler
{
    private final boolean exit;
    private final int exitCode;

    public UncaughtRuntimeExceptionHandler(boolean exit, int exitCode)
    {
        this.exit = exit;
        this.exitCode = exitCode;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e)
    {
        LogManager.getLogger(UncaughtRuntimeExceptionHandler.class).error("Uncaught exception in " + thread.getName(), e);
        if (exit)
        {
            System.exit(exitCode);
        }
    }
}
