/*
 * Stand-in for the platform's zero-configuration workspace server: the workspace server of this
 * machine, which needs no metadata. Its host and port are the system properties
 * svcs.workspace.host and svcs.workspace.port (default: localhost, 8591).
 */
package com.ralnoro.services.connection;

public class ZeroConfigWorkspaceServer
{
    public String getHost()
    {
        return System.getProperty("svcs.workspace.host", "localhost");
    }

    public int getPort()
    {
        return Integer.getInteger("svcs.workspace.port", 8591).intValue();
    }
}
