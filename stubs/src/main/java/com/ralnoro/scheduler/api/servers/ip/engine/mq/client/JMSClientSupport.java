/*
 * Stand-in for the platform's distributed flow engine's job client: a job runner that takes jobs
 * from the engine under the load balancer's limits (no engine runs in the program, so it takes
 * none).
 */
package com.ralnoro.scheduler.api.servers.ip.engine.mq.client;

import com.ralnoro.scheduler.api.servers.ip.engine.ClientLogger;

import java.util.Properties;

public class JMSClientSupport
{
    private final CommandLineJobRunner jobRunner;

    private final DefaultLoadBalancer loadBalancer;

    public JMSClientSupport(Properties properties, ClientLogger logger, CommandLineJobRunner jobRunner,
            DefaultLoadBalancer loadBalancer)
    {
        this.jobRunner = jobRunner;
        this.loadBalancer = loadBalancer;
    }

    /** The same client for an application's own job runner (such as the job execution service's). */
    public JMSClientSupport(Properties properties, ClientLogger logger, AbstractJobRunner jobRunner,
            DefaultLoadBalancer loadBalancer)
    {
        this.jobRunner = null;
        this.loadBalancer = loadBalancer;
    }
}
