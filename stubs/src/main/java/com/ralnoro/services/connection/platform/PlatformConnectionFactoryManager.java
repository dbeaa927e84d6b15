/*
 * Stand-in for the platform's manager of connection factories: the factory of a logical server
 * connects to the workspace server stand-in (com.ralnoro.iom.SAS.WorkspaceServer) at the host and
 * port of the first connection of the logical server's first server. Where the connection names an
 * authentication domain, the user must have an identity in it (its user id and password are used);
 * otherwise the connection is made in the user's name.
 */
package com.ralnoro.services.connection.platform;

import com.ralnoro.iom.SAS.WorkspaceServer;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.List;

public final class PlatformConnectionFactoryManager
{
    private PlatformConnectionFactoryManager()
    {
    }

    public static PlatformConnectionFactoryInterface getPlatformConnectionFactory(final PlatformConnectionFactoryConfiguration config)
            throws ConnectionFactoryException
    {
        if (config == null || config.getLogicalServer() == null)
        {
            throw new ConnectionFactoryException("No logical server to connect to.");
        }
        return new PlatformConnectionFactoryInterface()
        {
            @Override
            public ConnectionInterface getConnection(UserContextInterface user) throws ConnectionFactoryException
            {
                MdRecord logicalServer = MdTypes.record(config.getLogicalServer());
                List<MdRecord> servers = logicalServer.association("UsingComponents");
                List<MdRecord> connections = servers.isEmpty() ? Collections.<MdRecord>emptyList()
                        : servers.get(0).association("SourceConnections");
                if (connections.isEmpty())
                {
                    throw new ConnectionFactoryException("The logical server " + logicalServer.getName() + " has no server connection.");
                }
                MdRecord connection = connections.get(0);
                String host = connection.attribute("HostName");
                int port = Integer.parseInt(connection.attribute("Port"));
                try
                {
                    String userName = user.getName();
                    String password = null;
                    List<MdRecord> domains = connection.association("Domain");
                    if (!domains.isEmpty())
                    {
                        String domain = domains.get(0).getName();
                        UserIdentityInterface identity = user.getIdentityByDomain(domain);
                        if (identity == null)
                        {
                            throw new MissingIdentityException("The user " + userName + " has no identity in the domain " + domain
                                    + " of the server " + servers.get(0).getName() + ".", Collections.singletonList(domain));
                        }
                        userName = String.valueOf(identity.getPrincipal());
                        password = identity.getCredential() == null ? null : String.valueOf(identity.getCredential());
                    }
                    return WorkspaceServer.connect(host, port, userName, password);
                }
                catch (RemoteException e)
                {
                    throw new ConnectionFactoryException(e.getMessage(), e);
                }
            }
        };
    }
}
