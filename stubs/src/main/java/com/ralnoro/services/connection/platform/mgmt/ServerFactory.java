/*
 * Stand-in for the platform's server factory and the servers it manages. The maker's servers
 * are not rebuilt: every server definition (ServerComponent) that the metadata-server stand-in
 * (com.ralnoro.metadata.server.MetadataServer) holds is taken as running on each of its hosts
 * (its MachineGroup tree's members, else its connection's host) from the program's start, and
 * manageServerByName registers, on first use, a ServerMBean for it in the MBean server. The
 * server runs no work and launches no servers; its MBean keeps its state.
 */
package com.ralnoro.services.connection.platform.mgmt;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.management.openmbean.ArrayType;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularDataSupport;
import javax.management.openmbean.TabularType;

/**
 * The servers map, guarded by the synchronized methods, keys each registered ServerMBean by
 * definition id and host (for example id A5 on host h1 gives "A5@h1"), so a server registers once
 * per host and later lookups reuse it. Lookups scan the metadata definitions in search order and
 * the first match wins: by name and host, or by host and port with the domain taking no part. A
 * stopped MBean stays registered but yields null. In listDefinedServers the table is keyed by
 * Name, so TabularDataSupport.put throws on a second definition of one name.
 */
public class ServerFactory implements ServerFactoryMBean
{
    private static final String[] COLUMNS = { "Name", "Host", "Port", "Class Identifier", "Logical Server" };

    private final MBeanServer mbeanServer;
    private final Map<String, ServerMBean> servers = new HashMap<String, ServerMBean>();

    public ServerFactory(MBeanServer mbeanServer)
    {
        this.mbeanServer = mbeanServer;
    }

    @Override
    public TabularData listDefinedServers() throws Exception
    {
        CompositeType row = new CompositeType("DefinedServer", "A defined server", COLUMNS, COLUMNS,
                new OpenType<?>[] { SimpleType.STRING, new ArrayType<String[]>(1, SimpleType.STRING), SimpleType.STRING,
                        SimpleType.STRING, SimpleType.STRING });
        TabularDataSupport table = new TabularDataSupport(new TabularType("DefinedServers", "The defined servers", row,
                new String[] { "Name" }));
        for (MdRecord server : definitions())
        {
            table.put(new CompositeDataSupport(row, COLUMNS, new Object[] { server.getName(),
                    hosts(server).toArray(new String[0]), String.valueOf(connection(server, "Port")),
                    server.attribute("ClassIdentifier"), logicalServer(server) }));
        }
        return table;
    }

    @Override
    public synchronized String manageServerByName(String name, String host)
    {
        for (MdRecord server : definitions())
        {
            if (server.getName().equals(name) && hosts(server).contains(host))
            {
                return manage(server, host);
            }
        }
        return null;
    }

    @Override
    public synchronized String manageServer(String host, int port, String domain)
    {
        for (MdRecord server : definitions())
        {
            if (hosts(server).contains(host) && String.valueOf(port).equals(connection(server, "Port")))
            {
                return manage(server, host);
            }
        }
        return null;
    }

    private String manage(MdRecord server, String host)
    {
        String key = server.getId() + "@" + host;
        ServerMBean mbean = servers.get(key);
        try
        {
            if (mbean == null)
            {
                String logical = logicalServer(server);
                ObjectName name = new ObjectName("com.ralnoro.services:type=Server,serverType="
                        + ("ObjectSpawner".equalsIgnoreCase(server.attribute("ClassIdentifier")) ? "Spawner" : "Server")
                        + ",name=" + ObjectName.quote(server.getName()) + ",host=" + host
                        + (logical == null ? "" : ",logicalServer=" + ObjectName.quote(logical)));
                mbean = new ServerMBean(this, server, name);
                mbeanServer.registerMBean(mbean, name);
                servers.put(key, mbean);
            }
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
        return mbean.isStopped() ? null : mbean.getObjectName().toString();
    }

    /** The MBeans of the running servers that use the logical server's members (for cluster operations). */
    synchronized List<ServerMBean> members(String logicalServerName)
    {
        List<ServerMBean> result = new ArrayList<ServerMBean>();
        for (MdRecord logical : MetadataServer.get().search("LogicalServer", r -> logicalServerName.equals(r.getName())))
        {
            for (MdRecord member : logical.association("UsingComponents"))
            {
                for (String host : hosts(member))
                {
                    if (manage(member, host) != null)
                    {
                        result.add(servers.get(member.getId() + "@" + host));
                    }
                }
            }
        }
        return result;
    }

    private static List<MdRecord> definitions()
    {
        return MetadataServer.get().search("ServerComponent", null);
    }

    /** The members of the server's MachineGroup tree, else the host of its connection. */
    static List<String> hosts(MdRecord server)
    {
        List<String> hosts = new ArrayList<String>();
        for (MdRecord tree : server.association("SoftwareTrees"))
        {
            if ("MachineGroup".equals(tree.getName()))
            {
                for (MdRecord machine : tree.association("Members"))
                {
                    hosts.add(machine.getName());
                }
                break;
            }
        }
        if (hosts.isEmpty())
        {
            hosts.add(connection(server, "HostName"));
        }
        return hosts;
    }

    private static String connection(MdRecord server, String attribute)
    {
        List<MdRecord> connections = server.association("SourceConnections");
        return connections.isEmpty() ? null : connections.get(0).attribute(attribute);
    }

    private static String logicalServer(MdRecord server)
    {
        for (MdRecord user : server.association("UsedByComponents"))
        {
            if ("LogicalServer".equals(user.getType()))
            {
                return user.getName();
            }
        }
        return null;
    }
}
