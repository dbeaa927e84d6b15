/*
 * Stand-in for the MBean of one running server of the platform (see ServerFactory). It keeps
 * the server's state (RUNNING, PAUSED or the access a metadata server was paused to, STOPPED)
 * and answers the attributes and operations that its callers use. It holds no clients,
 * sessions or launched servers, so a quiesce (deferredStop) stops it at once.
 */
package com.ralnoro.services.connection.platform.mgmt;

import com.ralnoro.metadata.server.MdRecord;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenDataException;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.management.openmbean.TabularDataSupport;
import javax.management.openmbean.TabularType;

public class ServerMBean implements DynamicMBean
{
    private static final Pattern STATE = Pattern.compile("STATE\\s*=\\s*['\"]([A-Za-z]+)['\"]");

    private final ServerFactory factory;
    private final MdRecord server;
    private final ObjectName objectName;
    private final boolean spawner;
    private final Date upTime = new Date();
    private volatile String state = "RUNNING";

    ServerMBean(ServerFactory factory, MdRecord server, ObjectName objectName)
    {
        this.factory = factory;
        this.server = server;
        this.objectName = objectName;
        this.spawner = "Spawner".equals(objectName.getKeyProperty("serverType"));
    }

    ObjectName getObjectName()
    {
        return objectName;
    }

    boolean isStopped()
    {
        return "STOPPED".equals(state);
    }

    private Map<String, Object> attributes()
    {
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("Server.VersionLong", server.attribute("SoftwareVersion"));
        a.put("Server.ProcessOwner", System.getProperty("user.name"));
        a.put("Server.ProcessIdentifier", Long.valueOf(ProcessHandle.current().pid()));
        a.put("IOM.UpTime", upTime);
        a.put("IOM.ServerState", state);
        if (spawner)
        {
            // The spawner counters are fixed at zero in this stub, because it launches no servers
            // and so has none to count, started, failed or abandoned.
            a.put("OBJSPAWN.CurrentServers", Integer.valueOf(0));
            a.put("OBJSPAWN.FailedServers", Integer.valueOf(0));
            a.put("OBJSPAWN.CurrentAbandonedServers", Integer.valueOf(0));
            a.put("OBJSPAWN.TotalServers", Integer.valueOf(0));
        }
        return a;
    }

    @Override
    public Object getAttribute(String name) throws AttributeNotFoundException
    {
        Map<String, Object> a = attributes();
        if (!a.containsKey(name))
        {
            throw new AttributeNotFoundException(name);
        }
        return a.get(name);
    }

    @Override
    public AttributeList getAttributes(String[] names)
    {
        Map<String, Object> a = attributes();
        AttributeList list = new AttributeList();
        for (String name : names)
        {
            if (a.containsKey(name))
            {
                list.add(new Attribute(name, a.get(name)));
            }
        }
        return list;
    }

    @Override
    public void setAttribute(Attribute attribute) throws AttributeNotFoundException
    {
        throw new AttributeNotFoundException(attribute.getName() + " cannot be set");
    }

    @Override
    public AttributeList setAttributes(AttributeList attributes)
    {
        return new AttributeList();
    }

    @Override
    public Object invoke(String operation, Object[] params, String[] signature) throws MBeanException, ReflectionException
    {
        String arg = params != null && params.length > 0 ? (String) params[0] : null;
        try
        {
            switch (operation)
            {
                case "pause":
                    if (arg == null)
                    {
                        state = "PAUSED";
                    }
                    else
                    {
                        Matcher m = STATE.matcher(arg);
                        if (!m.find())
                        {
                            throw new IllegalArgumentException("No server state in " + arg);
                        }
                        state = m.group(1).toUpperCase();
                    }
                    return null;
                case "continueServer":
                    state = "RUNNING";
                    return null;
                case "stop":
                case "deferredStop":
                    state = "STOPPED";
                    return null;
                // In this stub, flush and refresh return at once and change nothing.
                case "flush":
                case "refresh":
                    return null;
                case "pauseCluster":
                case "continueCluster":
                case "stopCluster":
                case "deferredStopCluster":
                    String logical = arg != null ? arg : ObjectName.unquote(objectName.getKeyProperty("logicalServer"));
                    String each = operation.substring(0, operation.length() - "Cluster".length());
                    for (ServerMBean member : factory.members(logical))
                    {
                        member.invoke("continue".equals(each) ? "continueServer" : each, null, null);
                    }
                    return null;
                case "listClients":
                    return table("Clients", "Client Host", "Client Identifier", "Enter Time");
                case "listSessions":
                    return table("Sessions", "Instance Identifier", "Owner", "Inactive Time");
                case "listLaunchedServers":
                    return table("LaunchedServers", "Instance Identifier", "Name", "Class Identifier", "Logical Server",
                            "Process Owner");
                case "listSessionProperties":
                case "manageLaunchedServer":
                    return null;
                case "endSession":
                case "killLaunchedServer":
                    throw new IllegalArgumentException("No " + ("endSession".equals(operation) ? "session " : "launched server ") + arg);
                case "listSummaryStatus":
                    TabularDataSupport launched = table("LaunchedServers", "Instance Identifier", "Name",
                            "Class Identifier", "Logical Server", "Process Owner");
                    CompositeType type = new CompositeType("Summary", "Summary", new String[] { "Launched Servers",
                            "Abandoned Servers" }, new String[] { "Launched Servers", "Abandoned Servers" },
                            new OpenType<?>[] { launched.getTabularType(), launched.getTabularType() });
                    // The summary holds the same empty launched-servers table under both keys,
                    // since this stub keeps no launched or abandoned servers.
                    CompositeData summary = new CompositeDataSupport(type, new String[] { "Launched Servers",
                            "Abandoned Servers" }, new Object[] { launched, launched });
                    return summary;
                default:
                    throw new ReflectionException(new NoSuchMethodException(operation), "No operation " + operation);
            }
        }
        catch (OpenDataException e)
        {
            throw new MBeanException(e);
        }
        catch (IllegalArgumentException e)
        {
            throw new MBeanException(e);
        }
    }

    private static TabularDataSupport table(String name, String... columns) throws OpenDataException
    {
        OpenType<?>[] types = new OpenType<?>[columns.length];
        for (int i = 0; i < columns.length; i++)
        {
            types[i] = SimpleType.STRING;
        }
        CompositeType row = new CompositeType(name + "Row", name, columns, columns, types);
        return new TabularDataSupport(new TabularType(name, name, row, new String[] { columns[0] }));
    }

    @Override
    public MBeanInfo getMBeanInfo()
    {
        List<MBeanAttributeInfo> attrs = new ArrayList<MBeanAttributeInfo>();
        for (Map.Entry<String, Object> e : attributes().entrySet())
        {
            attrs.add(new MBeanAttributeInfo(e.getKey(), e.getValue() == null ? String.class.getName()
                    : e.getValue().getClass().getName(), e.getKey(), true, false, false));
        }
        MBeanParameterInfo[] one = { new MBeanParameterInfo("arg", String.class.getName(), "arg") };
        List<MBeanOperationInfo> ops = new ArrayList<MBeanOperationInfo>();
        for (String op : new String[] { "pause", "continueServer", "stop", "deferredStop", "flush", "listClients",
                "listSummaryStatus", "pauseCluster", "continueCluster", "stopCluster", "deferredStopCluster" })
        {
            ops.add(new MBeanOperationInfo(op, op, new MBeanParameterInfo[0], Object.class.getName(), MBeanOperationInfo.ACTION));
        }
        for (String op : new String[] { "pause", "listSessions", "listSessionProperties", "endSession",
                "listLaunchedServers", "manageLaunchedServer", "killLaunchedServer", "pauseCluster", "continueCluster",
                "stopCluster", "deferredStopCluster" })
        {
            ops.add(new MBeanOperationInfo(op, op, one, Object.class.getName(), MBeanOperationInfo.ACTION));
        }
        if (spawner)
        {
            ops.add(new MBeanOperationInfo("refresh", "refresh", new MBeanParameterInfo[0], "void", MBeanOperationInfo.ACTION));
        }
        return new MBeanInfo(ServerMBean.class.getName(), "Server " + server.getName(),
                attrs.toArray(new MBeanAttributeInfo[0]), null, ops.toArray(new MBeanOperationInfo[0]), null);
    }
}
