/*
 * Stand-in for the in-process scheduler's load balancer settings: how many jobs may run, and how
 * long new jobs wait once many have been started. No scheduler runs here to apply them.
 */
package com.ralnoro.scheduler.api.servers.ip.engine.mq.client;

public class DefaultLoadBalancer
{
    private final int maxJobs;
    private final long baseWait;
    private final long maxWait;
    private final int jobsBeforeDelay;

    public DefaultLoadBalancer(int maxJobs, long baseWait, long maxWait, int jobsBeforeDelay)
    {
        this.maxJobs = maxJobs;
        this.baseWait = baseWait;
        this.maxWait = maxWait;
        this.jobsBeforeDelay = jobsBeforeDelay;
    }

    @Override
    public String toString()
    {
        return "max jobs " + maxJobs + ", waits of " + baseWait + " to " + maxWait + " ms after " + jobsBeforeDelay + " jobs";
    }
}
