/*
 * Stand-in for the platform's connection factory configuration of a server given in the code
 * rather than in metadata: the workspace server of this machine, or a server reached over the
 * bridge protocol at its host and port.
 */
package com.ralnoro.services.connection;

public class ManualConnectionFactoryConfiguration implements ConnectionFactoryConfiguration
{
    private final ZeroConfigWorkspaceServer server;

    private final BridgeServer bridgeServer;

    public ManualConnectionFactoryConfiguration(ZeroConfigWorkspaceServer server)
    {
        this.server = server;
        this.bridgeServer = null;
    }

    public ManualConnectionFactoryConfiguration(BridgeServer bridgeServer)
    {
        this.server = null;
        this.bridgeServer = bridgeServer;
    }

    public ZeroConfigWorkspaceServer getServer()
    {
        return server;
    }

    public BridgeServer getBridgeServer()
    {
        return bridgeServer;
    }
}
