/*
 * Stand-in for the platform's distributed flow engine's load balancer: how many jobs a runner
 * takes, and how long it waits between jobs once it is busy.
 */
package com.ralnoro.scheduler.api.servers.ip.engine.mq.client;

public class DefaultLoadBalancer
{
    private final int maxJobs;

    private final long baseWait;

    private final long maxWait;

    private final int jobsBeforeWait;

    public DefaultLoadBalancer(int maxJobs, long baseWait, long maxWait, int jobsBeforeWait)
    {
        if (maxJobs < 1 || baseWait < 0 || maxWait < baseWait)
        {
            throw new IllegalArgumentException("Invalid load balancer limits.");
        }
        this.maxJobs = maxJobs;
        this.baseWait = baseWait;
        this.maxWait = maxWait;
        this.jobsBeforeWait = jobsBeforeWait;
    }
}
