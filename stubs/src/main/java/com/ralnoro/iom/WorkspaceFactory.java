/*
 * Stand-in for the platform's workspace factory of a desktop client: it connects to the workspace
 * server stand-in at the host and port of its first server's properties.
 */
package com.ralnoro.iom;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.iom.SAS.WorkspaceServer;
import com.ralnoro.services.connection.ConnectionFactoryException;

import java.util.Properties;

public class WorkspaceFactory
{
    private final Properties server;

    public WorkspaceFactory(Properties[] servers, Object connectionOptions, Object logger)
    {
        this.server = servers[0];
    }

    public WorkspaceConnector getWorkspaceConnector(long timeoutMillis) throws ConnectionFactoryException
    {
        IWorkspace workspace = IWorkspaceHelper.narrow(WorkspaceServer.connect(server.getProperty("host"),
                Integer.parseInt(server.getProperty("port")), server.getProperty("userName"), server.getProperty("password")).getObject());
        return new WorkspaceConnector(workspace);
    }
}
