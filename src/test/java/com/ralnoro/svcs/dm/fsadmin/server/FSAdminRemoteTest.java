/*
 * Exercises the federation-server manager, admin, console, monitor and schedule services through
 * remote proxies from the test server. Most tests open a server connection on the entry named
 * "Federation Server", work through it, and close it at the end. The monitor tests first run a
 * statement carrying a unique marker in the console. Some then insert extra rows straight into the
 * EVENTS table of the PostgreSQL database over JDBC. Each then reads monitor data from a start one
 * second back and picks its statement by the marker. onANewCatalog and onANewCache build a data
 * service, catalog, table and cache for a test body, and remove the data service and the table in
 * finally blocks.
 */
package com.ralnoro.svcs.dm.fsadmin.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.fsadmin.client.IFSAdminSecheduleService;
import com.ralnoro.svcs.dm.fsadmin.client.IFSAdminService;
import com.ralnoro.svcs.dm.fsadmin.client.IFSExecuteService;
import com.ralnoro.svcs.dm.fsadmin.client.IFSManagerService;
import com.ralnoro.svcs.dm.fsadmin.client.IFSMonitorService;
import com.ralnoro.svcs.dm.fsadmin.client.exception.DataServiceException;
import com.ralnoro.svcs.dm.fsadmin.client.model.Cache;
import com.ralnoro.svcs.dm.fsadmin.client.model.Catalog;
import com.ralnoro.svcs.dm.fsadmin.client.model.CreateConnectionDsnReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.DataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.DataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlMetadata;
import com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataFilterInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetSqlDialectFunctionListReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServer;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleHistoryItem;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleJob;
import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorDataDateRange;
import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorSqlStatementInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.ScheduleTrigger;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.ServiceType;
import com.ralnoro.svcs.dm.fsadmin.server.util.FSConnectionsCache;
import com.ralnoro.svcs.dm.scheduler.client.model.ITriggerDetail;
import com.ralnoro.svcs.server.TestServer;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * The federation-server admin services as their callers reach them: over /remote, signed in with
 * HTTP Basic, on the federation server of the metadata server (the stand-ins over PostgreSQL).
 */
class FSAdminRemoteTest {

    /**
     * Every proxy logs in as svcs with password svcs, the same login used for the server
     * connections and the direct JDBC writes below.
     */
    static <T> T remote(Class<T> type) throws Exception {
        return TestServer.remote(type, "svcs", "svcs");
    }

    /**
     * Picks the server by name; get() throws NoSuchElementException if it is absent, failing the
     * test before any connection opens.
     */
    static String serverId(IFSManagerService manager) throws Exception {
        IFedServer server = Arrays.stream(manager.getServers()).filter(s -> "Federation Server".equals(s.getName())).findFirst().get();
        // Port 5432 ties this server to the PostgreSQL instance at localhost:5432 that the JDBC
        // inserts below write to.
        assertEquals(5432, server.getPort());
        return server.getId();
    }

    /** A request of the SQL console on a connection to the server's data source SVCS. */
    static ExecuteSqlReq consoleRequest(IFSExecuteService console, IFedServerConnection server, String statements) throws Exception {
        // The data source name SVCS, scoped to this server connection.
        DataSourceName dsn = new DataSourceName();
        dsn.setDsnName("SVCS");
        dsn.setServerConnectionId(server.getServerConnectionId());
        // Request to open a console connection on that one data source, with autocommit on, so
        // each statement takes effect without an explicit commit.
        CreateConnectionDsnReq open = new CreateConnectionDsnReq();
        open.serverConnId = server.getServerConnectionId();
        open.dsns = Collections.<IDataSourceName>singletonList(dsn);
        open.autoCommit = true;
        ExecuteSqlReq sql = new ExecuteSqlReq();
        // A new console connection is opened for every request built here, and its id binds the
        // request to it.
        sql.connId = console.createConnection(open).connId;
        sql.sqlStatements = statements;
        // Statements are split on ";", so "SELECT 6 * 7 AS answer; SELECT current_user AS who"
        // runs as two statements, each capped at 10 rows.
        sql.separator = ";";
        sql.maxRows = 10;
        return sql;
    }

    /**
     * Body of onANewCatalog; it may throw, so assertion failures and remote errors pass through
     * the helper's finally block.
     */
    interface OnCatalog {
        void run(IFSAdminService admin, IFedServerConnection server, IDataService service, String catalog) throws Exception;
    }

    /** Runs the body on a new POSTGRES data service NAME (as the admin reads it back) with its catalog NAME_CAT, then drops them. */
    static void onANewCatalog(String name, OnCatalog body) throws Exception {
        // Opens its own server connection, which the finally block closes once the body is done.
        IFSManagerService manager = remote(IFSManagerService.class);
        IFedServerConnection server = manager.openServerConnection(serverId(manager), "svcs", "svcs".toCharArray());
        String conn = server.getServerConnectionId();
        IFSAdminService admin = remote(IFSAdminService.class);
        DataService service = new DataService();
        service.setServerConnectionId(conn);
        service.setName(name);
        service.setItemType(ServiceType.POSTGRES);
        // The service is added and then read back by name, so the catalog and the body get the
        // service as the admin returns it rather than the local request object.
        admin.addDataService(service);
        IDataService added = admin.getDataService(conn, name);
        try {
            // The catalog NAME_CAT maps to the native catalog "svcs", the database of that name,
            // and does not use the metadata connection.
            Catalog catalog = new Catalog();
            catalog.setDataService(added);
            catalog.setCatalogName(name + "_CAT");
            catalog.setNativeCatalogName("svcs");
            catalog.setMetadataConnectionUsed(false);
            admin.createCatalog(catalog);
            // The body gets the catalog's name, not the Catalog object.
            body.run(admin, server, added, name + "_CAT");
        } finally {
            // Runs whether or not the body fails, deleting the data service with both flags false
            // and closing the server connection.
            admin.deleteDataService(conn, name, false, false);
            manager.closeServerConnection(conn);
        }
    }

    @Test
    void listsTheServersAndOpensAndClosesAConnection() throws Exception {
        IFSManagerService manager = remote(IFSManagerService.class);
        // Opens a connection with the id found by serverId and the svcs login.
        IFedServerConnection conn = manager.openServerConnection(serverId(manager), "svcs", "svcs".toCharArray());
        // A non-null version shows the connection reached the server.
        assertNotNull(conn.getVersion());
        assertTrue(Arrays.stream(manager.getServerConnections()).anyMatch(c -> c.getServerConnectionId().equals(conn.getServerConnectionId())));
        // Closing a listed connection returns true.
        assertTrue(manager.closeServerConnection(conn.getServerConnectionId()));
        // a closed connection is no longer listed, and a second close finds none
        assertTrue(Arrays.stream(manager.getServerConnections()).noneMatch(c -> c.getServerConnectionId().equals(conn.getServerConnectionId())));
        // The id is no longer known, so closing it again returns false instead of throwing.
        assertFalse(manager.closeServerConnection(conn.getServerConnectionId()));
    }

    @Test
    void readsTheServersInformationAndLoggerAttributes() throws Exception {
        IFSManagerService manager = remote(IFSManagerService.class);
        IFedServerConnection server = manager.openServerConnection(serverId(manager), "svcs", "svcs".toCharArray());
        IFSAdminService admin = remote(IFSAdminService.class);
        // The server must report at least one IOM server information entry.
        assertTrue(admin.getAvailableIOMServerInformation(server.getServerConnectionId()).length > 0);
        // The logger attributes must include the SQL statement logging level info.
        assertNotNull(admin.queryLoggerArmAttributes(server.getServerConnectionId()).getSQLStatementLoggingLevelInfo());
        manager.closeServerConnection(server.getServerConnectionId());
    }

    @Test
    void runsSqlInTheConsole() throws Exception {
        IFSManagerService manager = remote(IFSManagerService.class);
        IFedServerConnection server = manager.openServerConnection(serverId(manager), "svcs", "svcs".toCharArray());
        IFSExecuteService console = remote(IFSExecuteService.class);
        // The two statements of the text give two metadata entries, in statement order.
        ExecuteSqlRsp rsp = console.executeSql(consoleRequest(console, server, "SELECT 6 * 7 AS answer; SELECT current_user AS who"));
        assertEquals(2, rsp.sqlMetadataList.size());
        ExecuteSqlMetadata answer = rsp.sqlMetadataList.get(0);
        assertEquals("answer", answer.resultsetMetadata.columnMetaDataList.get(0).name);
        // 6 * 7 = 42; the cell is compared through String.valueOf so the check does not depend on
        // the cell's Java type.
        assertEquals("42", String.valueOf(answer.resultsetMetadata.resultSet.get(0).get(0)));
        // current_user is the database user of the console connection, here svcs.
        assertEquals("svcs", String.valueOf(rsp.sqlMetadataList.get(1).resultsetMetadata.resultSet.get(0).get(0)));
        // the console's function list: the dialect's functions that the program ships
        assertTrue(Arrays.stream(console.getSqlDialectFunctionList(new GetSqlDialectFunctionListReq()).items).anyMatch(f -> "SUBSTRING".equals(f.name)));
        manager.closeServerConnection(server.getServerConnectionId());
    }

    @Test
    void theMonitorListsTheStatementsRunInTheConsole() throws Exception {
        IFSManagerService manager = remote(IFSManagerService.class);
        IFedServerConnection server = manager.openServerConnection(serverId(manager), "svcs", "svcs".toCharArray());
        // Starts the range one second before the run, so the statement's log entry falls inside
        // it.
        Timestamp since = new Timestamp(System.currentTimeMillis() - 1000);
        // nanoTime makes the marker unique per run, so the filter below matches only this run's
        // statement even if the log holds older ones.
        String marker = "fsadmin-monitor-" + System.nanoTime();
        IFSExecuteService console = remote(IFSExecuteService.class);
        // The marker sits inside a string literal, so it is part of the logged statement text.
        console.executeSql(consoleRequest(console, server, "SELECT '" + marker + "' AS marker"));
        // the monitor reads the server's SQL log (its SQL_LOG data source) from the given start on
        GetMonitorDataReq read = new GetMonitorDataReq(server.getServerConnectionId(),
                new GetMonitorDataFilterInfo(new MonitorDataDateRange(since, null)));
        // get() fails the test if no logged statement contains the marker.
        MonitorSqlStatementInfo run = Arrays.stream(remote(IFSMonitorService.class).getMonitorData(read).infoColl)
                .filter(i -> i.statementText.contains(marker)).findFirst().get();
        assertEquals("SELECT", run.statementType);
        assertEquals("GOOD", run.statementStatus);
        // The logged user is the console connection's login.
        assertEquals("svcs", run.userName);
        manager.closeServerConnection(server.getServerConnectionId());
    }

    /** A server connection whose JDBC connection was lost is opened again with its login when the monitor reads it. */
    @Test
    void theMonitorReopensALostServerConnection() throws Exception {
        IFSManagerService manager = remote(IFSManagerService.class);
        IFedServerConnection server = manager.openServerConnection(serverId(manager), "svcs", "svcs".toCharArray());
        // Closes the JDBC connection held in the server-side cache for this id while leaving the
        // cache entry in place, so the next monitor read meets a closed connection.
        TestServer.context().getBean(FSConnectionsCache.class).getConnection(server.getServerConnectionId()).getConn().close();
        GetMonitorDataReq read = new GetMonitorDataReq(server.getServerConnectionId(),
                new GetMonitorDataFilterInfo(new MonitorDataDateRange(new Timestamp(System.currentTimeMillis() - 1000), null)));
        // A non-null collection shows the read succeeded despite the closed JDBC connection.
        assertNotNull(remote(IFSMonitorService.class).getMonitorData(read).infoColl);
        manager.closeServerConnection(server.getServerConnectionId());
    }

    /** A statement's work time counts each of its prepares once (two prepares of 1 s and 2 s in the SQL log). */
    @Test
    void theWorkTimeCountsEachPrepareOnce() throws Exception {
        IFSManagerService manager = remote(IFSManagerService.class);
        IFedServerConnection server = manager.openServerConnection(serverId(manager), "svcs", "svcs".toCharArray());
        Timestamp since = new Timestamp(System.currentTimeMillis() - 1000);
        String marker = "fsadmin-prepares-" + System.nanoTime();
        IFSExecuteService console = remote(IFSExecuteService.class);
        console.executeSql(consoleRequest(console, server, "SELECT '" + marker + "' AS marker"));
        // the server's SQL log is in the database of the connection's user
        new JdbcTemplate(new DriverManagerDataSource("jdbc:postgresql://localhost:5432/svcs", "svcs", "svcs")).update("INSERT INTO EVENTS (TRAN_NAME, TRAN_STATE,"
                + " TRAN_STATUS, TRAN_HANDLE, CURRENT_CORRELATOR, SESSION_TRAN_HANDLE, CONNECTION_TRAN_HANDLE, SQL_TRAN_HANDLE, CURR_SAS_TIMEOFDAY,"
                + " TRAN_START_SAS_TIMEOFDAY, TRAN_STOP_SAS_TIMEOFDAY, TRANRESP_TIME) SELECT 'Prepare', TRAN_STATE, TRAN_STATUS, TRAN_HANDLE || n,"
                + " CURRENT_CORRELATOR || n, SESSION_TRAN_HANDLE, CONNECTION_TRAN_HANDLE, SQL_TRAN_HANDLE, CURR_SAS_TIMEOFDAY, TRAN_START_SAS_TIMEOFDAY,"
                + " TRAN_STOP_SAS_TIMEOFDAY, n FROM EVENTS, generate_series(1, 2) n WHERE TRAN_NAME = 'Execute' AND TRAN_STATE = 'STOP'"
                + " AND SQL_TRAN_HANDLE IN (SELECT TRAN_HANDLE FROM EVENTS WHERE STATEMENT_TEXT LIKE ?)", "%" + marker + "%");
        GetMonitorDataReq read = new GetMonitorDataReq(server.getServerConnectionId(),
                new GetMonitorDataFilterInfo(new MonitorDataDateRange(since, null)));
        MonitorSqlStatementInfo run = Arrays.stream(remote(IFSMonitorService.class).getMonitorData(read).infoColl)
                .filter(i -> i.statementText.contains(marker)).findFirst().get();
        // The inserted prepares have response times 1 and 2, summing to 3; counting a prepare more
        // than once would give more.
        assertEquals(3, run.totalPrepareTimeMs, 1e-9);
        // Work time is exactly prepare time plus execute time, to within 1e-9.
        assertEquals(run.totalPrepareTimeMs + run.totalExecuteTimeMs, run.totalWorkTimeMs, 1e-9);
        manager.closeServerConnection(server.getServerConnectionId());
    }

    /** A statement that read three caches lists each of them (three cache-view UPDATE rows of its SQL transaction in the SQL log). */
    @Test
    void theMonitorListsEachCacheAStatementRead() throws Exception {
        IFSManagerService manager = remote(IFSManagerService.class);
        IFedServerConnection server = manager.openServerConnection(serverId(manager), "svcs", "svcs".toCharArray());
        Timestamp since = new Timestamp(System.currentTimeMillis() - 1000);
        String marker = "fsadmin-caches-" + System.nanoTime();
        IFSExecuteService console = remote(IFSExecuteService.class);
        console.executeSql(consoleRequest(console, server, "SELECT '" + marker + "' AS marker"));
        // Copies the marked statement's SQL START row three times as UPDATE rows of the same SQL
        // transaction, with cache views T1_cache, T2_cache and T3_cache on objects T1, T2 and T3
        // in catalog C, schema S.
        new JdbcTemplate(new DriverManagerDataSource("jdbc:postgresql://localhost:5432/svcs", "svcs", "svcs")).update("INSERT INTO EVENTS (TRAN_NAME, TRAN_STATE,"
                + " TRAN_HANDLE, CURRENT_CORRELATOR, SESSION_TRAN_HANDLE, CONNECTION_TRAN_HANDLE, SQL_TRAN_HANDLE, CURR_SAS_TIMEOFDAY, CACHE_VIEW_NAME,"
                + " CATALOG_NAME, SCHEMA_NAME, OBJECT_NAME) SELECT TRAN_NAME, 'UPDATE', TRAN_HANDLE, CURRENT_CORRELATOR, SESSION_TRAN_HANDLE,"
                + " CONNECTION_TRAN_HANDLE, SQL_TRAN_HANDLE, CURR_SAS_TIMEOFDAY, 'T' || n || '_cache', 'C', 'S', 'T' || n FROM EVENTS,"
                + " generate_series(1, 3) n WHERE TRAN_NAME = 'SQL' AND TRAN_STATE = 'START' AND STATEMENT_TEXT LIKE ?", "%" + marker + "%");
        GetMonitorDataReq read = new GetMonitorDataReq(server.getServerConnectionId(),
                new GetMonitorDataFilterInfo(new MonitorDataDateRange(since, null)));
        MonitorSqlStatementInfo run = Arrays.stream(remote(IFSMonitorService.class).getMonitorData(read).infoColl)
                .filter(i -> i.statementText.contains(marker)).findFirst().get();
        // Three distinct cache-view rows give three cache entries.
        assertEquals(3, run.cachesAccessed.length);
        manager.closeServerConnection(server.getServerConnectionId());
    }

    /** A statement whose cursor's 40 fetches all failed is a warning (its execute was good), however many results there are. */
    @Test
    void theStatusCountsEachFetchOfACursor() throws Exception {
        IFSManagerService manager = remote(IFSManagerService.class);
        IFedServerConnection server = manager.openServerConnection(serverId(manager), "svcs", "svcs".toCharArray());
        Timestamp since = new Timestamp(System.currentTimeMillis() - 1000);
        String marker = "fsadmin-fetches-" + System.nanoTime();
        IFSExecuteService console = remote(IFSExecuteService.class);
        console.executeSql(consoleRequest(console, server, "SELECT '" + marker + "' AS marker"));
        // a cursor (n = 0) and its fetches, after the statement's execute
        new JdbcTemplate(new DriverManagerDataSource("jdbc:postgresql://localhost:5432/svcs", "svcs", "svcs")).update("INSERT INTO EVENTS (TRAN_NAME, TRAN_STATE,"
                + " TRAN_STATUS, TRAN_HANDLE, CURRENT_CORRELATOR, SESSION_TRAN_HANDLE, CONNECTION_TRAN_HANDLE, SQL_TRAN_HANDLE, CURSOR_TRAN_HANDLE,"
                + " CURR_SAS_TIMEOFDAY, TRAN_START_SAS_TIMEOFDAY, TRAN_STOP_SAS_TIMEOFDAY, TRANRESP_TIME) SELECT CASE WHEN n = 0 THEN 'CURSOR' ELSE 'Fetch' END,"
                + " 'STOP', CASE WHEN n = 0 THEN 'Good' ELSE 'Failed' END, TRAN_HANDLE || '-' || n, TRAN_HANDLE || '-' || n, SESSION_TRAN_HANDLE,"
                + " CONNECTION_TRAN_HANDLE, SQL_TRAN_HANDLE, TRAN_HANDLE || '-0', CURR_SAS_TIMEOFDAY, TRAN_START_SAS_TIMEOFDAY, TRAN_STOP_SAS_TIMEOFDAY, 0"
                + " FROM EVENTS, generate_series(0, 40) n WHERE TRAN_NAME = 'Execute' AND TRAN_STATE = 'STOP'"
                + " AND SQL_TRAN_HANDLE IN (SELECT TRAN_HANDLE FROM EVENTS WHERE STATEMENT_TEXT LIKE ?)", "%" + marker + "%");
        GetMonitorDataReq read = new GetMonitorDataReq(server.getServerConnectionId(),
                new GetMonitorDataFilterInfo(new MonitorDataDateRange(since, null)));
        MonitorSqlStatementInfo run = Arrays.stream(remote(IFSMonitorService.class).getMonitorData(read).infoColl)
                .filter(i -> i.statementText.contains(marker)).findFirst().get();
        // A good execute whose fetches all failed yields WARNING, not GOOD.
        assertEquals("WARNING", run.statementStatus);
        manager.closeServerConnection(server.getServerConnectionId());
    }

    @Test
    void createsListsAndDeletesADataServiceAndItsDataSourceName() throws Exception {
        IFSManagerService manager = remote(IFSManagerService.class);
        IFedServerConnection server = manager.openServerConnection(serverId(manager), "svcs", "svcs".toCharArray());
        String conn = server.getServerConnectionId();
        IFSAdminService admin = remote(IFSAdminService.class);
        // nanoTime keeps the name unique, so leftovers from earlier runs cannot collide with it.
        String name = "FSAdmin_" + System.nanoTime();
        DataService service = new DataService();
        service.setServerConnectionId(conn);
        service.setName(name);
        service.setItemType(ServiceType.POSTGRES);
        // The returned service carries the stored type.
        assertEquals(ServiceType.POSTGRES, admin.addDataService(service).getItemType());
        DataSourceName dsn = new DataSourceName();
        dsn.setServerConnectionId(conn);
        dsn.setDsnName(name + "_DSN");
        // The data source name is linked to the service by the service's name.
        dsn.setDataServiceName(name);
        dsn.setDescription("sales of the year");
        admin.addDataSourceName(dsn);
        IDataSourceName[] listed = admin.getDataSourceNames(conn, name);
        // Lists the data source names of this service; the only one is the one just added, with
        // its description.
        assertEquals("sales of the year", listed[0].getDescription());
        // a data service that holds a data source name is kept when the drop restricts
        assertThrows(DataServiceException.class, () -> admin.deleteDataService(conn, name, true, false));
        // Deleting the data source name by name reports exactly one deleted name.
        assertEquals(1, admin.deleteDataSourceNames(conn, new String[] {name + "_DSN"}, false).deletedDSNNames.size());
        // Nothing holds the service any more, so the same restricted delete now succeeds.
        admin.deleteDataService(conn, name, true, false);
        assertTrue(Arrays.stream(admin.getDataServices(conn)).noneMatch(s -> name.equals(s.getName())));
        manager.closeServerConnection(conn);
    }

    /**
     * Body of onANewCache; it receives the admin proxy and the cache as sent to createCache.
     */
    interface OnCache {
        void run(IFSAdminService admin, Cache cache) throws Exception;
    }

    /** Runs the body on the cache of a new table in a new catalog, then drops the cache (and checks it gone) and the table. */
    static void onANewCache(OnCache body) throws Exception {
        // The table uses this lower-case name, while onANewCatalog gets the upper-case form, so
        // the data service and catalog are named FSADMIN_... and FSADMIN_..._CAT.
        String name = "fsadmin_" + System.nanoTime();
        onANewCatalog(name.toUpperCase(), (admin, server, service, catalog) -> {
            IFSExecuteService console = remote(IFSExecuteService.class);
            // Creates the table in schema public of database svcs, the catalog's native catalog,
            // through the console.
            console.executeSql(consoleRequest(console, server, "CREATE TABLE public." + name + " (id INTEGER)"));
            try {
                Cache cache = new Cache();
                cache.setDataService(service);
                cache.setCatalogName(catalog);
                cache.setSchemaName("public");
                cache.setName(name);
                // The cache's destination catalog is the same catalog its source table is read
                // through.
                cache.setDestCatalogName(catalog);
                admin.createCache(cache);
                body.run(admin, cache);
                // Runs only when the body succeeds; after a failure, only the table drop below and
                // the data service delete in onANewCatalog run.
                admin.deleteCache(service, catalog, "public", name, false);
                // After deletion, getCache returns null rather than throwing.
                assertNull(admin.getCache(service, catalog, "public", name));
            } finally {
                // CASCADE also drops any database objects that depend on the table.
                console.executeSql(consoleRequest(console, server, "DROP TABLE public." + name + " CASCADE"));
            }
        });
    }

    @Test
    void runsAScheduledCacheRefreshThroughTheScheduler() throws Exception {
        onANewCache((admin, cache) -> {
            IFSAdminSecheduleService schedules = remote(IFSAdminSecheduleService.class);
            // Creates a refresh job in group FSAdmin that targets the new cache.
            IScheduleJob job = schedules.createScheduleJob("refresh " + cache.getName(), "FSAdmin", cache);
            // A date trigger with interval ONCE, starting now, fires the job a single time.
            ScheduleTrigger once = new ScheduleTrigger();
            once.setName("fsadmin-once");
            once.setJobName(job.getName());
            once.setJobGroup("FSAdmin");
            once.setTriggerType(ITriggerDetail.Trigger_Type.DATE_TRIGGER);
            once.setIntervalUnit(ITriggerDetail.Trigger_Interval.ONCE);
            once.setStartTime(new Date());
            schedules.createScheduledTrigger(job, once, cache);
            // Polls up to 50 times at 200 ms, about 10 s, until the history has an entry; if none
            // appears, runs[0] throws ArrayIndexOutOfBoundsException and the test fails.
            IScheduleHistoryItem[] runs = new IScheduleHistoryItem[0];
            for (int i = 0; i < 50 && runs.length == 0; i++) {
                Thread.sleep(200);
                runs = schedules.getJobRuntimeHistory(job);
            }
            // the run's refresh succeeded on the server and is recorded
            assertEquals("0", runs[0].getStatusCode(), runs[0].getStatusMessage());
            // The job must be the first job listed in group FSAdmin.
            assertEquals(job.getName(), schedules.getScheduledJobsForGroup("FSAdmin")[0].getName());
            schedules.deleteScheduledJob(job);
            // Deleting the job empties the group, so no other FSAdmin jobs may exist on the
            // server.
            assertEquals(0, schedules.getScheduledJobsForGroup("FSAdmin").length);
        });
    }
}
