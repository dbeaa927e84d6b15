/*
 * Stand-in for the platform's connection-level server description: maps a server definition's
 * class identifier (the ClassIdentifier attribute that the metadata-server stand-in holds) to
 * the server type numbers its callers use: 1 workspace servers and 6 pooled servers (both
 * launched by object spawners), 5 metadata servers, 7 object spawners, 0 any other server.
 */
package com.ralnoro.services.connection;

public final class Server
{
    public static final int SERVER_TYPE_OTHER = 0;
    public static final int SERVER_TYPE_WORKSPACE = 1;
    public static final int SERVER_TYPE_METADATA = 5;
    public static final int SERVER_TYPE_POOLED = 6;
    public static final int SERVER_TYPE_SPAWNER = 7;

    public static final String CLSID_WORKSPACE = "WorkspaceServer";
    public static final String CLSID_METADATA = "MetadataServer";
    public static final String CLSID_POOLED = "PooledServer";
    public static final String CLSID_SPAWNER = "ObjectSpawner";

    private Server()
    {
    }

    public static int clsidToServerType(String classIdentifier)
    {
        if (CLSID_WORKSPACE.equalsIgnoreCase(classIdentifier))
        {
            return SERVER_TYPE_WORKSPACE;
        }
        if (CLSID_METADATA.equalsIgnoreCase(classIdentifier))
        {
            return SERVER_TYPE_METADATA;
        }
        if (CLSID_POOLED.equalsIgnoreCase(classIdentifier))
        {
            return SERVER_TYPE_POOLED;
        }
        if (CLSID_SPAWNER.equalsIgnoreCase(classIdentifier))
        {
            return SERVER_TYPE_SPAWNER;
        }
        return SERVER_TYPE_OTHER;
    }
}
