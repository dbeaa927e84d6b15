/*
 * Stand-in for the platform's connection factory configuration of a server given in the code
 * rather than in metadata.
 */
package com.ralnoro.services.connection;

public class ManualConnectionFactoryConfiguration
{
    private final ZeroConfigWorkspaceServer server;

    public ManualConnectionFactoryConfiguration(ZeroConfigWorkspaceServer server)
    {
        this.server = server;
    }

    public ZeroConfigWorkspaceServer getServer()
    {
        return server;
    }
}
