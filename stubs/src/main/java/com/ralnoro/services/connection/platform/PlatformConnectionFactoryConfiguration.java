/*
 * Stand-in for the platform's connection factory configuration of a logical server defined in
 * metadata (or of the workspace server of a server context).
 */
package com.ralnoro.services.connection.platform;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.services.session.SessionContextInterface;

import java.rmi.RemoteException;

public class PlatformConnectionFactoryConfiguration
{
    /** The class identifier of logical workspace servers. */
    static final String WORKSPACE_SERVER_CLASS_ID = "440196d4-90f0-11d0-9f41-00a024bb830c";

    private final LogicalServerInterface logicalServer;
    private final String poolAdministrator;

    public PlatformConnectionFactoryConfiguration(LogicalServerInterface logicalServer)
    {
        this(logicalServer, null);
    }

    public PlatformConnectionFactoryConfiguration(LogicalServerInterface logicalServer, String poolAdministrator)
    {
        this.logicalServer = logicalServer;
        this.poolAdministrator = poolAdministrator;
    }

    /** The configuration of the logical workspace server of the server context. */
    public static PlatformConnectionFactoryConfiguration createWorkspaceServerFactoryConfiguration(ServerContextInterface context,
            SessionContextInterface session) throws ConnectionFactoryException, ServiceException, RemoteException
    {
        for (Object server : context.getServers())
        {
            if (server instanceof LogicalServerInterface
                    && WORKSPACE_SERVER_CLASS_ID.equalsIgnoreCase(((LogicalServerInterface) server).getClassIdentifier()))
            {
                return new PlatformConnectionFactoryConfiguration((LogicalServerInterface) server);
            }
        }
        throw new ConnectionFactoryException("The server context " + context.getName() + " has no logical workspace server.");
    }

    public LogicalServerInterface getLogicalServer()
    {
        return logicalServer;
    }

    public String getPoolAdministrator()
    {
        return poolAdministrator;
    }
}
