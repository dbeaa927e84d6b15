/*
 * Part of the TKTS driver stand-in (see TKTSDriver): a connection to the federation server. Its
 * statements go on to the PostgreSQL connection, but for the server's catalog statements, which
 * FederationCatalog carries out. As the federation server's SQL log does, it records the
 * statements it runs in the log's EVENTS table (the SQL_LOG data source name: this database),
 * through one connection of the log's to each database: the session and the connection (START
 * when the first statement runs, STOP when the connection closes), and for each statement run its
 * SQL transaction and its Execute transaction, each started and stopped, with the statement's
 * text, type and id (the hash of its text), its rows, its status (Good or Failed) and its response
 * time; times are seconds since 1960-01-01. The SQL log's own connections (DSN=SQL_LOG) record
 * nothing.
 */
package com.ralnoro.tkts;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

final class FederationConnection implements InvocationHandler
{
    private static final Logger LOG = Logger.getLogger(FederationConnection.class.getName());

    /** The log's connection to each database, which its connections share. */
    private static final Map<String, Connection> LOGS = new HashMap<>();

    /** Seconds from 1960-01-01 to 1970-01-01. */
    private static final double SECONDS_1960_TO_1970 = 315619200;

    private final Connection pg;
    private final String url;
    private final Properties info;
    private final String connectionName;
    private final boolean logged;
    private Connection proxy;
    private boolean started;
    private boolean logFailed;
    private String session;
    private String dbc;

    private FederationConnection(Connection pg, String url, Properties info, String connectionName, boolean logged)
    {
        this.pg = pg;
        this.url = url;
        this.info = info;
        this.connectionName = connectionName;
        this.logged = logged;
    }

    /** The federation server's connection over the PostgreSQL one; logged tells whether its statements go to the SQL log. */
    static Connection wrap(Connection pg, String url, Properties info, String connectionName, boolean logged)
    {
        FederationConnection handler = new FederationConnection(pg, url, info, connectionName, logged);
        handler.proxy = (Connection) Proxy.newProxyInstance(FederationConnection.class.getClassLoader(),
                new Class<?>[] {Connection.class}, handler);
        return handler.proxy;
    }

    @Override
    public Object invoke(Object self, Method method, Object[] args) throws Throwable
    {
        switch (method.getName())
        {
            case "createStatement":
                return statement(call(pg, method, args), null);
            case "prepareStatement":
            case "prepareCall":
                String sql = (String) args[0];
                return statement(FederationCatalog.handles(sql) ? null : call(pg, method, args), sql);
            case "getMetaData":
                return FederationMetaData.wrap(pg, proxy, connectionName);
            case "close":
                end();
                return call(pg, method, args);
            case "equals":
                return self == args[0];
            case "hashCode":
                return System.identityHashCode(self);
            default:
                return call(pg, method, args);
        }
    }

    private Object statement(Object real, String sql)
    {
        Class<?> type = real instanceof CallableStatement ? CallableStatement.class
                : real instanceof PreparedStatement || real == null ? PreparedStatement.class : Statement.class;
        return Proxy.newProxyInstance(FederationConnection.class.getClassLoader(), new Class<?>[] {type},
                new Run((Statement) real, sql));
    }

    /** A statement: its runs are recorded, and a catalog statement is carried out by FederationCatalog. */
    private final class Run implements InvocationHandler
    {
        private final Statement real;
        private final String sql;
        private final List<String> batch = new ArrayList<>();
        private int updateCount = -1;

        Run(Statement real, String sql)
        {
            this.real = real;
            this.sql = sql;
        }

        @Override
        public Object invoke(Object self, Method method, Object[] args) throws Throwable
        {
            String name = method.getName();
            String text = args != null && args.length > 0 && args[0] instanceof String ? (String) args[0] : sql;
            if (name.equals("getConnection"))
            {
                return proxy;
            }
            if (name.equals("equals") || name.equals("hashCode"))
            {
                return name.equals("equals") ? self == args[0] : System.identityHashCode(self);
            }
            if (name.equals("addBatch") && args != null && args.length == 1)
            {
                batch.add((String) args[0]);
            }
            if (name.equals("clearBatch"))
            {
                batch.clear();
            }
            if (!name.startsWith("execute"))
            {
                if (real == null)
                {
                    return catalogStatement(name, self);
                }
                return call(real, method, args);
            }
            if (name.endsWith("Batch"))
            {
                text = sql != null ? sql : String.join(";\n", batch);
                batch.clear();
            }
            else if (FederationCatalog.handles(text))
            {
                String catalogSql = text;
                return recorded(text, () -> {
                    updateCount = FederationCatalog.execute(pg, catalogSql, info.getProperty("user"));
                    if (name.equals("execute"))
                    {
                        return Boolean.FALSE;
                    }
                    return name.equals("executeLargeUpdate") ? (Object) Long.valueOf(updateCount) : (Object) Integer.valueOf(updateCount);
                }, real);
            }
            return recorded(text, () -> call(real, method, args), real);
        }

        /** The members a catalog statement has besides its runs. */
        private Object catalogStatement(String name, Object self) throws SQLException
        {
            switch (name)
            {
                case "close":
                case "clearWarnings":
                case "setQueryTimeout":
                case "setMaxRows":
                case "setFetchSize":
                case "setEscapeProcessing":
                    return null;
                case "getUpdateCount":
                    return updateCount;
                case "getMoreResults":
                    updateCount = -1;
                    return false;
                // In this stub, close does nothing on a catalog statement and isClosed always
                // returns false, even after close; under the JDBC Statement contract, isClosed
                // returns true once the statement has been closed.
                case "isClosed":
                    return false;
                case "getWarnings":
                case "getResultSet":
                    return null;
                case "toString":
                    return sql;
                default:
                    throw new SQLFeatureNotSupportedException(name + " on the catalog statement " + sql);
            }
        }
    }

    private interface Call
    {
        Object run() throws Throwable;
    }

    /** Runs the statement, recording its SQL and Execute transactions in the SQL log. */
    private Object recorded(String text, Call run, Statement real) throws Throwable
    {
        if (!logged || text == null || !begin())
        {
            return run.run();
        }
        String sql = UUID.randomUUID().toString();
        String execute = UUID.randomUUID().toString();
        double start = now();
        record(sqlEvent("SQL", "START", sql, sql, text, start));
        record(sqlEvent("Execute", "START", execute, sql, text, start));
        String status = "Good";
        Object result = null;
        try
        {
            result = run.run();
            return result;
        }
        catch (Throwable t)
        {
            status = "Failed";
            throw t;
        }
        finally
        {
            double stop = now();
            long rows = rows(result, real);
            String type = type(text);
            Map<String, Object> exec = sqlEvent("Execute", "STOP", execute, sql, text, start);
            exec.put("TRAN_STATUS", status);
            exec.put("TRAN_STOP_SAS_TIMEOFDAY", stop);
            exec.put("CURR_SAS_TIMEOFDAY", stop);
            exec.put("TRANRESP_TIME", stop - start);
            exec.put("ROWS_INSERTED", type.equals("INSERT") ? rows : 0L);
            exec.put("ROWS_UPDATED", type.equals("UPDATE") ? rows : 0L);
            exec.put("ROWS_DELETED", type.equals("DELETE") ? rows : 0L);
            record(exec);
            Map<String, Object> stopped = sqlEvent("SQL", "STOP", sql, sql, text, start);
            stopped.put("TRAN_STATUS", status);
            stopped.put("TRAN_STOP_SAS_TIMEOFDAY", stop);
            stopped.put("CURR_SAS_TIMEOFDAY", stop);
            stopped.put("TRANRESP_TIME", stop - start);
            record(stopped);
        }
    }

    private Map<String, Object> sqlEvent(String name, String state, String handle, String sql, String text, double start)
    {
        Map<String, Object> event = event(name, state, handle, name.equals("SQL") ? dbc : sql);
        event.put("SQL_TRAN_HANDLE", sql);
        event.put("TRAN_START_SAS_TIMEOFDAY", start);
        event.put("CURR_SAS_TIMEOFDAY", start);
        if (name.equals("SQL"))
        {
            event.put("STATEMENT_ID", (long) (text.hashCode() & 0x7fffffff));
            event.put("STATEMENT_TEXT", text);
            event.put("STATEMENT_TYPE", type(text));
            event.put("SQL_DIALECT", "FEDSQL");
        }
        return event;
    }

    /** An event of a transaction of this connection's session. */
    private Map<String, Object> event(String name, String state, String handle, String parent)
    {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("TRAN_NAME", name);
        event.put("TRAN_STATE", state);
        event.put("TRAN_HANDLE", handle);
        event.put("CURRENT_CORRELATOR", handle);
        event.put("PARENT_CORRELATOR", parent);
        event.put("SESSION_TRAN_HANDLE", session);
        event.put("CONNECTION_TRAN_HANDLE", dbc);
        event.put("LOGIN_ID", info.getProperty("user"));
        event.put("CURR_SAS_TIMEOFDAY", now());
        return event;
    }

    /** Starts the session and the connection in the log at the first statement; false when the log can't be written. */
    private synchronized boolean begin()
    {
        if (!started && !logFailed)
        {
            try
            {
                session = UUID.randomUUID().toString();
                dbc = UUID.randomUUID().toString();
                insert(sessionEvent("START"));
                insert(connectionEvent("START"));
                started = true;
            }
            catch (SQLException e)
            {
                LOG.log(Level.WARNING, "The SQL log can't be written at " + url, e);
                logFailed = true;
            }
        }
        return started;
    }

    /** Writes an event; a log that fails is given up, not the statement. */
    private synchronized void record(Map<String, Object> event)
    {
        try
        {
            if (started)
            {
                insert(event);
            }
        }
        catch (SQLException e)
        {
            LOG.log(Level.WARNING, "The SQL log could not record an event at " + url, e);
        }
    }

    private Map<String, Object> sessionEvent(String state)
    {
        Map<String, Object> event = event("SESSION", state, session, null);
        String user = info.getProperty("user");
        event.put("AUTHORIZATION_ID", user);
        event.put("AUTHORIZATION_NAME", user);
        event.put("APP_NAME", info.getProperty("ApplicationName"));
        try
        {
            event.put("IP_ADDRESS", InetAddress.getLocalHost().getHostAddress());
        }
        catch (UnknownHostException e)
        {
            event.put("IP_ADDRESS", InetAddress.getLoopbackAddress().getHostAddress());
        }
        return event;
    }

    private Map<String, Object> connectionEvent(String state)
    {
        Map<String, Object> event = event("DBC", state, dbc, session);
        event.put("CONNECTION_DRIVER", "FEDSQL");
        event.put("SQL_DIALECT", "FEDSQL");
        event.put("CONNECTION_NAME", connectionName);
        return event;
    }

    /** Writes an event through the log's connection to this database (one for all of its connections). */
    private void insert(Map<String, Object> event) throws SQLException
    {
        String columns = String.join(", ", event.keySet());
        String values = String.join(", ", Collections.nCopies(event.size(), "?"));
        synchronized (LOGS)
        {
            Connection log = LOGS.get(url);
            if (log == null || log.isClosed())
            {
                log = DriverManager.getConnection(url, info);
                LOGS.put(url, log);
            }
            try (PreparedStatement ps = log.prepareStatement("INSERT INTO EVENTS (" + columns + ") VALUES (" + values + ")"))
            {
                int i = 1;
                for (Object value : event.values())
                {
                    ps.setObject(i++, value);
                }
                ps.executeUpdate();
            }
            catch (SQLException e)
            {
                // a new connection for the next event
                try
                {
                    LOGS.remove(url).close();
                }
                catch (SQLException ignored)
                {
                    // it is dropped either way
                }
                throw e;
            }
        }
    }

    /** Stops the connection and the session in the log. */
    private synchronized void end()
    {
        if (!started)
        {
            return;
        }
        started = false;
        try
        {
            Map<String, Object> dbcStop = connectionEvent("STOP");
            dbcStop.put("TRAN_STATUS", "Good");
            insert(dbcStop);
            Map<String, Object> sessionStop = sessionEvent("STOP");
            sessionStop.put("TRAN_STATUS", "Good");
            insert(sessionStop);
        }
        catch (SQLException e)
        {
            LOG.log(Level.WARNING, "The SQL log could not record the end of a connection at " + url, e);
        }
    }

    private static long rows(Object result, Statement real)
    {
        try
        {
            if (result instanceof Number)
            {
                return ((Number) result).longValue();
            }
            if (result instanceof int[])
            {
                return Arrays.stream((int[]) result).filter(n -> n > 0).sum();
            }
            if (result instanceof long[])
            {
                return Arrays.stream((long[]) result).filter(n -> n > 0).sum();
            }
            if (Boolean.FALSE.equals(result) && real != null)
            {
                return Math.max(real.getUpdateCount(), 0);
            }
        }
        catch (SQLException e)
        {
            // no count to record
        }
        return 0;
    }

    /** The statement's type: its first word (SELECT, INSERT, ...). */
    private static String type(String text)
    {
        String[] words = text.trim().split("\\s+", 2);
        return words[0].toUpperCase(Locale.ROOT);
    }

    private static double now()
    {
        return System.currentTimeMillis() / 1000.0 + SECONDS_1960_TO_1970;
    }

    private static Object call(Object target, Method method, Object[] args) throws Throwable
    {
        try
        {
            return method.invoke(target, args);
        }
        catch (InvocationTargetException e)
        {
            throw e.getCause();
        }
    }
}
