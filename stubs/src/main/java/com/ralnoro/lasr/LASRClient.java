/*
 * Stand-in for the LASR client library's client: a connection to an in-memory analytic server
 * (the LASRServer stand-in) that lists its tables, columns and server information.
 */
package com.ralnoro.lasr;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds a started LASRServer by host and port on connect, which throws IOException if none runs
 * there, and serves table, column and server information from that server's loaded tables; each
 * request first calls handleActionEvent on every registered handler by reflection, so a columninfo
 * request fires both columninfo and tableinfo.
 */
public class LASRClient
{
    private final String host;
    private final int port;
    private final Map<String, Object> attributes = new LinkedHashMap<String, Object>();
    private final List<Object> actionEventHandlers = new ArrayList<Object>();
    private LASRServer server;

    public LASRClient(String host, int port)
    {
        this.host = host;
        this.port = port;
    }

    public void connect() throws IOException
    {
        server = LASRServer.find(host, port);
        if (server == null)
        {
            throw new IOException("No LASR server is running at " + host + ":" + port);
        }
    }

    public void setAttribute(String name, Object value)
    {
        attributes.put(name, value);
    }

    public Object getAttribute(String name)
    {
        return attributes.get(name);
    }

    public Iterator<String> getAttributeNames()
    {
        return new ArrayList<String>(attributes.keySet()).iterator();
    }

    /**
     * The handler's handleActionEvent(Object client, String command) hears each action.
     */
    public void addActionEventHandler(Object handler)
    {
        actionEventHandlers.add(handler);
    }

    public void removeActionEventHandler(Object handler)
    {
        actionEventHandlers.remove(handler);
    }

    public List<TableInfo> getTableInfoAsList(ActionOptions options) throws IOException
    {
        fire("tableinfo");
        List<TableInfo> tables = new ArrayList<TableInfo>();
        for (TableInfo table : connected().getTables())
        {
            if (options.getTable() == null || options.getTable().equalsIgnoreCase(table.getName()))
            {
                tables.add(table);
            }
        }
        return tables;
    }

    /**
     * The columns of the options' table, or of every table when the options name none.
     */
    public List<ColumnInfo> getColumnInfoAsList(ActionOptions options) throws IOException
    {
        fire("columninfo");
        List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
        for (TableInfo table : getTableInfoAsList(options))
        {
            columns.addAll(table.getColumns());
        }
        return columns;
    }

    public ServerInfo getServerInfo(ActionOptions options) throws IOException
    {
        fire("serverinfo");
        return connected().getServerInfo();
    }

    private LASRServer connected() throws IOException
    {
        if (server == null)
        {
            throw new IOException("The LASR client is not connected.");
        }
        return server;
    }

    private void fire(String command)
    {
        for (Object handler : new ArrayList<Object>(actionEventHandlers))
        {
            try
            {
                Method m = handler.getClass().getMethod("handleActionEvent", Object.class, String.class);
                m.invoke(handler, this, command);
            }
            catch (ReflectiveOperationException e)
            {
                // a handler without handleActionEvent hears nothing
            }
        }
    }

    @Override
    public String toString()
    {
        return "LASRClient[" + host + ":" + port + "]";
    }
}
