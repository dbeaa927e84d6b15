/*
 * Stand-in for the administration interfaces (IOM) of a federation server. The federation server
 * is not rebuilt: its SQL side is the PostgreSQL server that the TKTS driver stand-in reaches
 * (com.ralnoro.tkts.TKTSDriver), and this object is its admin side at the same host and port. A
 * connection signs in to PostgreSQL with the caller's name and password (the database of the
 * caller's name, as the driver does); the server's version, process, sessions and clients, and
 * whether the caller administers it (a superuser), are read there, and ending a session ends that
 * PostgreSQL backend. Its state (running, paused, stopped), its properties and logger levels and
 * its performance counters are kept in memory, one set per host and port, for as long as the
 * program runs.
 */
package com.ralnoro.iom.SASIOMCommon;

import com.ralnoro.iom.SAS.IOMObject;
import com.ralnoro.iom.SASIOMCommon.IServerAdministrationPackage.iomServerNotPaused;
import com.ralnoro.iom.SASIOMCommon.IServerAdministrationPackage.iomServerNotRunning;
import com.ralnoro.iom.SASIOMCommon.IServerAdministrationPackage.iomServerNotStoppable;
import com.ralnoro.iom.SASIOMDefs.AnySeqHolder;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.DoubleSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.UUID;
import com.ralnoro.iom.SASIOMDefs.UUIDSeqHolder;
import com.ralnoro.iom.orb.UUIDConverter;
import com.ralnoro.iom.orb.brg.ORBImpl.AnyImpl;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import org.omg.CORBA.Any;

public final class FederationServerAdmin extends IOMObject
        implements IServerAdministration, IServerInformation, IServerSessions, IServerStatus, IServerAdmin
{
    private static final String[] IDS = {"IDL:SASIOMCommon/IServerAdministration:1.0",
        "IDL:SASIOMCommon/IServerInformation:1.0", "IDL:SASIOMCommon/IServerSessions:1.0",
        "IDL:SASIOMCommon/IServerStatus:1.0", "IDL:SASIOMCommon/IServerAdmin:1.0"};

    private static final String ARM = "Perf.ARM.";

    private static final Map<String, ServerState> SERVERS = new ConcurrentHashMap<>();

    /** An attribute of a category: its description, whether it may be set, its IOM type and value. */
    private static final class Attribute
    {
        final String description;
        final boolean writeable;
        final String type;
        Object value;

        Attribute(String description, boolean writeable, String type, Object value)
        {
            this.description = description;
            this.writeable = writeable;
            this.type = type;
            this.value = value;
        }
    }

    /** What the server keeps between connections. */
    private static final class ServerState
    {
        final Map<String, Map<String, Attribute>> categories = new LinkedHashMap<>();
        final long started = System.currentTimeMillis();
        final UUID id = UUIDConverter.stringToUUID(java.util.UUID.randomUUID().toString());
        ServerStatus status = ServerStatus.RUNNING;
        long lastReset = started;
        int resets;
        int totalCalls;
        int totalClients;

        ServerState(int port)
        {
            Map<String, Attribute> properties = category("Properties");
            properties.put("App.Server.DefaultRowSetBufSize", new Attribute("Rows in a row set buffer", true, "Int32", 0));
            properties.put("App.Server.Cache.Timeout", new Attribute("Cache timeout (seconds)", true, "Int32", 0));
            properties.put("App.Server.Cache.ResultSet.Timeout", new Attribute("Result set cache timeout", true, "Int32", 0));
            properties.put("App.Server.Cache.ResultSet.Query.Timeout", new Attribute("Query result set cache timeout", true, "Int32", 0));
            properties.put("App.Server.Cache.ResultSet.View.Timeout", new Attribute("View result set cache timeout", true, "Int32", 0));
            Map<String, Attribute> loggers = category("Loggers");
            for (String logger : new String[] {"FederationServer", "FederationServer.Session.Transaction.SESSION",
                "SQLServices", "SQLServices.Connection.Transaction.DBC", "SQLServices.Connection.Transaction.DBTRAN",
                "SQLServices.Statement.Transaction.SQL", "SQLServices.Statement.Prepare", "SQLServices.Statement.Execute",
                "SQLServices.Statement.Transaction.CURSOR", "SQLServices.Statement.Fetch", "SQLServices.Statement.FetchScroll",
                "SQLServices.Statement.SetPos", "SQLServices.Statement.BulkOperations"})
            {
                loggers.put(ARM + logger, new Attribute("ARM logger " + logger, true, "Level", "OFF"));
            }
            Map<String, Attribute> information = category("Information");
            information.put("App.Server.ProductName", new Attribute("Product name", false, "String", "Federation Server"));
            information.put("IOM.ClassBase", new Attribute("Class of the server", false, "UUID", id));
            information.put("IOM.ServerPort", new Attribute("Port of the server", false, "Int32", port));
            information.put("IOM.UniqueIdentifier", new Attribute("Identifier of the server", false, "UUID", id));
            information.put("IOM.UpTime", new Attribute("Start of the server", false, "DateTime", started));
            category("Counters");
        }

        Map<String, Attribute> category(String name)
        {
            return categories.computeIfAbsent(name, n -> new LinkedHashMap<>());
        }
    }

    private final String host;
    private final int port;
    private final Connection connection;
    private final ServerState state;

    private FederationServerAdmin(String host, int port, Connection connection)
    {
        this.host = host;
        this.port = port;
        this.connection = connection;
        this.state = SERVERS.computeIfAbsent(host + ":" + port, k -> new ServerState(port));
    }

    /** Signs the user in at the federation server of the host and port: its admin object. */
    public static ConnectionInterface connect(String host, int port, String userName, String password) throws ConnectionFactoryException
    {
        Properties info = new Properties();
        info.setProperty("user", userName == null ? "" : userName);
        if (password != null)
        {
            info.setProperty("password", password);
        }
        final FederationServerAdmin admin;
        try
        {
            admin = new FederationServerAdmin(host, port,
                    DriverManager.getConnection("jdbc:postgresql://" + host + ":" + port + "/" + info.getProperty("user"), info));
        }
        catch (SQLException e)
        {
            throw new ConnectionFactoryException("The federation server at " + host + ":" + port + " refused " + userName + ": " + e.getMessage(), e);
        }
        synchronized (admin.state)
        {
            admin.state.totalClients++;
        }
        return new ConnectionInterface()
        {
            @Override
            public org.omg.CORBA.Object getObject()
            {
                return admin;
            }

            @Override
            public void close()
            {
                try
                {
                    admin.connection.close();
                }
                catch (SQLException e)
                {
                    // closed already
                }
            }
        };
    }

    @Override
    public String[] _ids()
    {
        return IDS.clone();
    }

    private void call()
    {
        synchronized (state)
        {
            state.totalCalls++;
        }
    }

    private List<Object[]> query(String sql, Object... parameters)
    {
        try (PreparedStatement ps = connection.prepareStatement(sql))
        {
            for (int i = 0; i < parameters.length; i++)
            {
                ps.setObject(i + 1, parameters[i]);
            }
            List<Object[]> rows = new ArrayList<>();
            try (ResultSet rs = ps.executeQuery())
            {
                int columns = rs.getMetaData().getColumnCount();
                while (rs.next())
                {
                    Object[] row = new Object[columns];
                    for (int c = 0; c < columns; c++)
                    {
                        row[c] = rs.getObject(c + 1);
                    }
                    rows.add(row);
                }
            }
            return rows;
        }
        catch (SQLException e)
        {
            throw new GenericError(e.getMessage());
        }
    }

    /** The sessions of the server: the other PostgreSQL backends of its databases' clients. */
    private List<Object[]> backends()
    {
        return query("SELECT pid, usename, COALESCE(NULLIF(application_name, ''), usename), COALESCE(host(client_addr), 'localhost'),"
                + " COALESCE(client_port, 0), (EXTRACT(EPOCH FROM backend_start) * 1000)::bigint,"
                + " COALESCE(EXTRACT(EPOCH FROM now() - state_change), 0)::float8"
                + " FROM pg_stat_activity WHERE backend_type = 'client backend' AND pid <> pg_backend_pid() ORDER BY pid");
    }

    private static UUID sessionId(int pid)
    {
        return UUIDConverter.stringToUUID(new java.util.UUID(0L, pid).toString());
    }

    // IServerStatus, IServerAdmin, IServerAdministration

    @Override
    public ServerStatus ServerStatusState()
    {
        call();
        return state.status;
    }

    @Override
    public void ServerAdminStart()
    {
        call();
        state.status = ServerStatus.RUNNING;
    }

    @Override
    public void StopServer() throws iomServerNotStoppable
    {
        call();
        if (state.status == ServerStatus.STOPPED)
        {
            throw new iomServerNotStoppable();
        }
        state.status = ServerStatus.STOPPED;
    }

    @Override
    public void DeferredStopServer() throws iomServerNotStoppable
    {
        // Stops the server at once and does not wait for running calls or connected clients,
        // unlike the server's deferred stop, which lets those finish first.
        StopServer();
    }

    @Override
    public void PauseServer() throws iomServerNotRunning
    {
        call();
        if (state.status != ServerStatus.RUNNING)
        {
            throw new iomServerNotRunning();
        }
        state.status = ServerStatus.PAUSED;
    }

    @Override
    public void ContinueServer() throws iomServerNotPaused
    {
        call();
        if (state.status != ServerStatus.PAUSED)
        {
            throw new iomServerNotPaused();
        }
        state.status = ServerStatus.RUNNING;
    }

    @Override
    public void CacheFlush()
    {
        call();
        // Only discards this PostgreSQL connection's statistics snapshot and empties no cache,
        // unlike the server's cache flush, which clears its caches.
        query("SELECT pg_stat_clear_snapshot()");
    }

    @Override
    public void ListClients(StringSeqHolder names, StringSeqHolder addresses, DateTimeSeqHolder connected)
    {
        call();
        List<Object[]> rows = backends();
        names.value = new String[rows.size()];
        addresses.value = new String[rows.size()];
        connected.value = new long[rows.size()];
        for (int i = 0; i < rows.size(); i++)
        {
            names.value[i] = (String) rows.get(i)[2];
            addresses.value[i] = rows.get(i)[3] + ":" + rows.get(i)[4];
            connected.value[i] = ((Number) rows.get(i)[5]).longValue();
        }
    }

    @Override
    public void ResetPerformanceCounters()
    {
        synchronized (state)
        {
            state.totalCalls = 0;
            state.resets++;
            state.lastReset = System.currentTimeMillis();
        }
    }

    // IServerSessions

    @Override
    public void SessionList(String ownerFilter, UUIDSeqHolder ids, StringSeqHolder owners, DoubleSeqHolder secondsInactive)
    {
        call();
        List<Object[]> rows = new ArrayList<>();
        for (Object[] row : backends())
        {
            if (ownerFilter == null || ownerFilter.isEmpty() || ownerFilter.equalsIgnoreCase((String) row[2]))
            {
                rows.add(row);
            }
        }
        ids.value = new UUID[rows.size()];
        owners.value = new String[rows.size()];
        secondsInactive.value = new double[rows.size()];
        for (int i = 0; i < rows.size(); i++)
        {
            ids.value[i] = sessionId(((Number) rows.get(i)[0]).intValue());
            owners.value[i] = (String) rows.get(i)[1];
            secondsInactive.value[i] = ((Number) rows.get(i)[6]).doubleValue();
        }
    }

    @Override
    public org.omg.CORBA.Object UseSession(UUID id)
    {
        call();
        final int pid = (int) java.util.UUID.fromString(UUIDConverter.uuidToString(id)).getLeastSignificantBits();
        return new SessionAdmin(pid);
    }

    /** A session of the server: a PostgreSQL backend, which ending terminates. */
    private final class SessionAdmin extends IOMObject implements ISessionAdministration
    {
        private final int pid;

        SessionAdmin(int pid)
        {
            this.pid = pid;
        }

        @Override
        public String[] _ids()
        {
            return new String[] {"IDL:SASIOMCommon/ISessionAdministration:1.0"};
        }

        @Override
        public void EndSession()
        {
            call();
            if (!Boolean.TRUE.equals(query("SELECT pg_terminate_backend(?)", pid).get(0)[0]))
            {
                throw new GenericError("The session " + pid + " could not be ended.");
            }
        }
    }

    // IServerInformation

    @Override
    public boolean IsAdministrator()
    {
        call();
        return Boolean.TRUE.equals(query("SELECT rolsuper FROM pg_roles WHERE rolname = current_user").get(0)[0]);
    }

    @Override
    public String[] ListCategories()
    {
        call();
        return state.categories.keySet().toArray(new String[0]);
    }

    @Override
    public IFilteredList UseCategory(String category, String filter)
    {
        call();
        Map<String, Attribute> attributes = state.categories.get(category);
        if (attributes == null)
        {
            throw new GenericError("No category " + category);
        }
        Map<String, Attribute> current = new LinkedHashMap<>(attributes);
        if ("Information".equals(category))
        {
            Object[] server = query("SELECT current_setting('server_version'), version(), pg_backend_pid(), current_user,"
                    + " current_setting('port')").get(0);
            current.put("App.Server.Version", new Attribute("Version", false, "String", server[0]));
            current.put("App.Server.ASURI", new Attribute("Authentication server", false, "String", "iom://" + host + ":" + port));
            current.put("IOM.ServerState", new Attribute("State", false, "String", state.status.toString()));
            current.put("IOM.LastCounterReset", new Attribute("Last counter reset", false, "DateTime", state.lastReset));
            current.put("Server.CPUCount", new Attribute("Processors", false, "Int32", Runtime.getRuntime().availableProcessors()));
            current.put("Server.Command", new Attribute("Command", false, "String", "postgres -p " + server[4]));
            current.put("Server.DNSName", new Attribute("Host", false, "String", host));
            current.put("Server.ProcessIdentifier", new Attribute("Process", false, "Int64", ((Number) server[2]).longValue()));
            current.put("Server.ProcessOwner", new Attribute("Owner", false, "String", server[3]));
            current.put("Server.VersionLong", new Attribute("Version", false, "String", server[1]));
        }
        else if ("Counters".equals(category))
        {
            long started = System.currentTimeMillis() - state.started;
            current.put("IOM.CounterResets", new Attribute("Counter resets", false, "Int32", state.resets));
            current.put("IOM.CurrentClients", new Attribute("Clients", false, "Int32", backends().size()));
            current.put("IOM.TotalCalls", new Attribute("Calls", false, "Int32", state.totalCalls));
            current.put("IOM.TotalClients", new Attribute("Clients since the start", false, "Int32", state.totalClients));
            current.put("IOM.IdleTime", new Attribute("Idle seconds", false, "Double", started / 1000.0));
            // Always 0.0 in this stub, which does not measure how long calls take, unlike the
            // server, which counts the seconds spent in calls.
            current.put("IOM.TimeInCalls", new Attribute("Seconds in calls", false, "Double", 0.0));
        }
        current.keySet().removeIf(name -> filter != null && !name.startsWith(filter));
        return new FilteredList(attributes, current);
    }

    /** The attributes of a category whose names start with a filter. */
    private static final class FilteredList extends IOMObject implements IFilteredList
    {
        private final Map<String, Attribute> kept;
        private final Map<String, Attribute> attributes;

        FilteredList(Map<String, Attribute> kept, Map<String, Attribute> attributes)
        {
            this.kept = kept;
            this.attributes = attributes;
        }

        @Override
        public String[] _ids()
        {
            return new String[] {"IDL:SASIOMCommon/IFilteredList:1.0"};
        }

        @Override
        public void GetAttribute(String name, String field, AnySeqHolder values)
        {
            Attribute attribute = attributes.get(name);
            values.value = attribute == null || attribute.value == null ? new Any[0] : new Any[] {AnyImpl.of(attribute.value)};
        }

        @Override
        public void GetAttributes(String fields, AnySeqHolder values)
        {
            List<Any> columns = new ArrayList<>();
            for (String field : fields.trim().split("\\s+"))
            {
                switch (field)
                {
                    case "Name":
                        columns.add(AnyImpl.of(attributes.keySet().toArray(new String[0])));
                        break;
                    case "Description":
                        columns.add(AnyImpl.of(attributes.values().stream().map(a -> a.description).toArray(String[]::new)));
                        break;
                    case "Type":
                        columns.add(AnyImpl.of(attributes.values().stream().map(a -> a.type).toArray(String[]::new)));
                        break;
                    case "Writeable":
                        boolean[] writeable = new boolean[attributes.size()];
                        int i = 0;
                        for (Attribute a : attributes.values())
                        {
                            writeable[i++] = a.writeable;
                        }
                        columns.add(AnyImpl.of(writeable));
                        break;
                    case "Value":
                        columns.add(AnyImpl.of(attributes.values().stream().map(a -> AnyImpl.of(a.value)).toArray(Any[]::new)));
                        break;
                    default:
                        throw new GenericError("No attribute field " + field);
                }
            }
            values.value = columns.toArray(new Any[0]);
        }

        @Override
        public void SetValue(String name, Any value)
        {
            Attribute attribute = kept.get(name);
            if (attribute == null || !attribute.writeable)
            {
                throw new GenericError("The attribute " + name + " cannot be set.");
            }
            attribute.value = AnyImpl.value(value);
        }
    }
}
