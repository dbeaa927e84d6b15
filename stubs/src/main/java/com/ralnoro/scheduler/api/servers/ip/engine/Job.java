/*
 * Stand-in for the in-process scheduler engine's job: the command a job runner runs.
 */
package com.ralnoro.scheduler.api.servers.ip.engine;

public class Job
{
    private final String command;

    public Job(String command)
    {
        this.command = command;
    }

    public String getCommand()
    {
        return command;
    }
}
