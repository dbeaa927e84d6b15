/*
 * Stand-in for the in-process scheduler's messaging client: it registers an application's job
 * runner with the scheduler, whose jobs for the runner's application IDs then run through it. No
 * scheduler runs here; a registered runner is found by application ID.
 */
package com.ralnoro.scheduler.api.servers.ip.engine.mq.client;

import com.ralnoro.scheduler.api.servers.ip.engine.ClientLogger;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

public class JMSClientSupport
{
    private static final Map<String, AbstractJobRunner> RUNNERS = new ConcurrentHashMap<String, AbstractJobRunner>();

    public JMSClientSupport(Properties properties, ClientLogger logger, AbstractJobRunner runner, DefaultLoadBalancer loadBalancer)
    {
        for (String applicationID : runner.getApplicationIDs())
        {
            RUNNERS.put(applicationID, runner);
        }
        logger.logMessage(Level.INFO, "Job runner " + runner.getName() + " registered for " + runner.getApplicationIDs());
    }

    /** The runner registered for the application ID, or null. */
    public static AbstractJobRunner getJobRunner(String applicationID)
    {
        return RUNNERS.get(applicationID);
    }
}
