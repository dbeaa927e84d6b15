/*
 * Stand-in for the platform's connection factory manager: the factory of a configuration connects
 * to the workspace server stand-in (com.ralnoro.iom.SAS.WorkspaceServer) at the server's host and
 * port.
 */
package com.ralnoro.services.connection;

import com.ralnoro.iom.SAS.WorkspaceServer;

public class ConnectionFactoryManager
{
    public ConnectionFactoryInterface getFactory(final ManualConnectionFactoryConfiguration config)
    {
        return new ConnectionFactoryInterface()
        {
            @Override
            public ConnectionInterface getConnection(SecurityPackageCredential credential) throws ConnectionFactoryException
            {
                ZeroConfigWorkspaceServer server = config.getServer();
                return WorkspaceServer.connect(server.getHost(), server.getPort(), credential.getUserName(), null);
            }
        };
    }
}
