/*
 * Stand-in for the in-memory analytic (LASR) server: a running server on a host and port holds
 * its tables in memory. Servers are started and tables loaded through this class; clients reach
 * a started server by its host and port.
 */
package com.ralnoro.lasr;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LASRServer
{
    private static final Map<String, LASRServer> RUNNING = new ConcurrentHashMap<String, LASRServer>();

    private final ServerInfo serverInfo;
    private final List<TableInfo> tables = new ArrayList<TableInfo>();

    private LASRServer(ServerInfo serverInfo)
    {
        this.serverInfo = serverInfo;
    }

    public static LASRServer start(String host, int port, String installLocation)
    {
        LASRServer server = new LASRServer(new ServerInfo(host, host, port, installLocation));
        RUNNING.put(host + ":" + port, server);
        return server;
    }

    /**
     * Starts a server with the tables loaded (the program starts its server so, from its settings).
     */
    public static LASRServer start(String host, int port, String installLocation, List<TableInfo> tables)
    {
        LASRServer server = start(host, port, installLocation);
        for (TableInfo table : tables)
        {
            server.load(table);
        }
        return server;
    }

    public static void stop(String host, int port)
    {
        RUNNING.remove(host + ":" + port);
    }

    static LASRServer find(String host, int port)
    {
        return RUNNING.get(host + ":" + port);
    }

    /**
     * Loads a table into the server's memory.
     */
    public synchronized void load(TableInfo table)
    {
        tables.add(table);
    }

    synchronized List<TableInfo> getTables()
    {
        return new ArrayList<TableInfo>(tables);
    }

    ServerInfo getServerInfo()
    {
        return serverInfo;
    }
}
