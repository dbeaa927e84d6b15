/*
 * Stand-in for the platform's distributed flow engine's command-line job runner: its renderer
 * name and whether it may kill a job hard.
 */
package com.ralnoro.scheduler.api.servers.ip.engine.mq.client;

public class CommandLineJobRunner
{
    private final String rendererName;

    private boolean hardKillAllowed;

    public CommandLineJobRunner(String rendererName)
    {
        this.rendererName = rendererName;
    }

    public void setHardKillAllowed(boolean hardKillAllowed)
    {
        this.hardKillAllowed = hardKillAllowed;
    }
}
