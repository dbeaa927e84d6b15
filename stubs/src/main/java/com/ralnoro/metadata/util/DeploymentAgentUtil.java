/*
 * Stand-in for the platform's deployment agent helper: the client connection properties (port,
 * SSL) of a host's deployment agent, as the metadata server records them. The deployment agent
 * stand-in (com.ralnoro.deployment.agent.access.Control) takes none, so none are recorded.
 */
package com.ralnoro.metadata.util;

import com.ralnoro.metadata.remote.MdFactory;

import java.util.Properties;

public final class DeploymentAgentUtil
{
    private DeploymentAgentUtil()
    {
    }

    public static Properties getDeploymentAgentProperties(MdFactory factory, String host)
    {
        return new Properties();
    }
}
