/*
 * Stand-in for the in-process scheduler's job runner: an application's runner of the jobs the
 * scheduler hands it.
 */
package com.ralnoro.scheduler.api.servers.ip.engine.mq.client;

import com.ralnoro.scheduler.api.servers.ip.engine.Job;

import java.io.PrintStream;
import java.util.List;

public abstract class AbstractJobRunner
{
    public abstract String getName();

    public abstract List<String> getApplicationIDs();

    public abstract int runJob(Job jobDefinition, String rendezvousID, PrintStream out, PrintStream err) throws InterruptedException;

    public abstract void killJob(String rendezvousID, boolean force);
}
