/*
 * Stand-in for the platform's connection factory manager: the factory of a configuration connects
 * to the workspace server stand-in (com.ralnoro.iom.SAS.WorkspaceServer) at the server's host and
 * port, or, for a server reached over the bridge protocol, to the federation-server admin stand-in
 * (com.ralnoro.iom.SASIOMCommon.FederationServerAdmin) at the bridge server's host and port (to the
 * workspace server stand-in there when the bridge server's class id is the workspace server's).
 */
package com.ralnoro.services.connection;

import com.ralnoro.iom.SAS.WorkspaceServer;
import com.ralnoro.iom.SASIOMCommon.FederationServerAdmin;

public class ConnectionFactoryManager
{
    /** The class id of workspace servers. */
    private static final String WORKSPACE_SERVER_CLASS_ID = "440196d4-90f0-11d0-9f41-00a024bb830c";

    /** A factory whose connections with a security package's credential are the user's. */
    private abstract static class Factory implements ConnectionFactoryInterface
    {
        @Override
        public ConnectionInterface getConnection(Credential credential) throws ConnectionFactoryException
        {
            if (credential instanceof PasswordCredential)
            {
                return getConnection(((PasswordCredential) credential).getUserName(), ((PasswordCredential) credential).getPassword());
            }
            return getConnection((SecurityPackageCredential) credential);
        }

        @Override
        public ConnectionInterface getConnection(SecurityPackageCredential credential) throws ConnectionFactoryException
        {
            return getConnection(credential.getUserName(), null);
        }
    }

    public ConnectionFactoryInterface getFactory(final ManualConnectionFactoryConfiguration config)
    {
        return new Factory()
        {
            @Override
            public ConnectionInterface getConnection(String userName, String password) throws ConnectionFactoryException
            {
                ZeroConfigWorkspaceServer server = config.getServer();
                return WorkspaceServer.connect(server.getHost(), server.getPort(), userName, password);
            }
        };
    }

    public static ConnectionFactoryInterface getConnectionFactory(ConnectionFactoryConfiguration configuration)
    {
        final ManualConnectionFactoryConfiguration config = (ManualConnectionFactoryConfiguration) configuration;
        if (config.getBridgeServer() == null)
        {
            return new ConnectionFactoryManager().getFactory(config);
        }
        return new Factory()
        {
            @Override
            public ConnectionInterface getConnection(String userName, String password) throws ConnectionFactoryException
            {
                BridgeServer server = config.getBridgeServer();
                if (WORKSPACE_SERVER_CLASS_ID.equalsIgnoreCase(server.getClassId()))
                {
                    return WorkspaceServer.connect(server.getHost(), server.getPort(), userName, password);
                }
                return FederationServerAdmin.connect(server.getHost(), server.getPort(), userName, password);
            }
        };
    }
}
