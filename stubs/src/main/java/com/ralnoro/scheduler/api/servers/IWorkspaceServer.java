/*
 * Stand-in for the platform's scheduling library's workspace server connection: the workspace
 * server of a batch server's application server context, reached through the workspace-server
 * stand-in (com.ralnoro.iom.SAS.WorkspaceServer).
 */
package com.ralnoro.scheduler.api.servers;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.WorkspaceServer;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.FatalConnectionFactoryException;
import com.ralnoro.services.connection.InvalidCredentialsException;

import java.rmi.RemoteException;

/**
 * Finds a batch server's context, connection and workspace server through metadata associations,
 * then connects by host and port. The constructor ignores context and classIdentifier,
 * getTCPIPConnection returns the first SourceConnections entry and ignores classIdentifier, and
 * getWorkspace() gives null until makeConnection succeeds.
 */
public class IWorkspaceServer
{
    private final String host;

    private final int port;

    private IWorkspace workspace;

    public IWorkspaceServer(ServerContext context, String classIdentifier, String host, int port)
    {
        this.host = host;
        this.port = port;
    }

    /** The application server context that uses the server. */
    public static ServerContext getServerContext(ServerComponent server) throws MdException
    {
        for (MdRecord context : MdTypes.record(server).association("UsingComponents"))
        {
            if ("ServerContext".equals(context.getType()))
            {
                return (ServerContext) MdTypes.joma(context, ((com.ralnoro.metadata.server.MdView) server).mdStore());
            }
        }
        throw new MdException("The server " + MdTypes.record(server).getName() + " has no server context.");
    }

    /** The server's connection of the class identifier (or its first). */
    public static TCPIPConnection getTCPIPConnection(ServerComponent server, String classIdentifier) throws MdException
    {
        for (MdRecord connection : MdTypes.record(server).association("SourceConnections"))
        {
            return (TCPIPConnection) MdTypes.joma(connection, ((com.ralnoro.metadata.server.MdView) server).mdStore());
        }
        throw new MdException("The server " + MdTypes.record(server).getName() + " has no connection.");
    }

    /** The workspace server of the context. */
    public static ServerComponent getWorkspace(ServerContext context, String classIdentifier) throws MdException
    {
        for (MdRecord server : MdTypes.record(context).association("UsedByComponents"))
        {
            if ("WorkspaceServer".equals(server.attribute("ClassIdentifier")))
            {
                return (ServerComponent) MdTypes.joma(server, ((com.ralnoro.metadata.server.MdView) context).mdStore());
            }
        }
        throw new MdException("The context " + MdTypes.record(context).getName() + " has no workspace server.");
    }

    /** Connects to the workspace server at the host and port as the user. */
    public boolean makeConnection(String user, String password)
            throws InvalidCredentialsException, FatalConnectionFactoryException, RemoteException
    {
        if (user == null || user.isEmpty())
        {
            throw new InvalidCredentialsException("A user is required.");
        }
        try
        {
            workspace = (IWorkspace) WorkspaceServer.connect(host, port, user, password).getObject();
        }
        catch (ConnectionFactoryException e)
        {
            throw new FatalConnectionFactoryException("No workspace server at " + host + ":" + port + ": " + e.getMessage());
        }
        return true;
    }

    public IWorkspace getWorkspace()
    {
        return workspace;
    }
}
