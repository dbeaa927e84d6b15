/*
 * Stand-in for the platform's distributed flow engine cluster: the engine servers of one cluster
 * name, as the server properties give them (no cluster is joined).
 */
package com.ralnoro.scheduler.api.servers.ip.engine.mq;

import java.util.Properties;

public class JMSClusterSupport
{
    private final Properties properties;

    private final String clusterName;

    private final boolean client;

    public JMSClusterSupport(Properties properties, String clusterName, boolean client)
    {
        if (clusterName == null || clusterName.isEmpty())
        {
            throw new IllegalArgumentException("A cluster name is required.");
        }
        this.properties = properties;
        this.clusterName = clusterName;
        this.client = client;
    }

    public String getClusterName()
    {
        return clusterName;
    }
}
