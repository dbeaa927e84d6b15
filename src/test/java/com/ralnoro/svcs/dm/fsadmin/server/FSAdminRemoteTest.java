package com.ralnoro.svcs.dm.fsadmin.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.fsadmin.client.IFSAdminSecheduleService;
import com.ralnoro.svcs.dm.fsadmin.client.IFSExecuteService;
import com.ralnoro.svcs.dm.fsadmin.client.IFSManagerService;
import com.ralnoro.svcs.dm.fsadmin.client.IFSMonitorService;
import com.ralnoro.svcs.dm.fsadmin.client.model.Cache;
import com.ralnoro.svcs.dm.fsadmin.client.model.CreateConnectionDsnReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.DataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.DataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlMetadata;
import com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataFilterInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetSqlDialectFunctionListReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServer;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleHistoryItem;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleJob;
import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorDataDateRange;
import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorSqlStatementInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.ScheduleTrigger;
import com.ralnoro.svcs.dm.scheduler.client.model.ITriggerDetail;
import com.ralnoro.svcs.server.TestServer;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * The federation-server admin services as their callers reach them: over /remote, signed in with
 * HTTP Basic, on the federation server of the metadata server (the stand-ins over PostgreSQL).
 */
class FSAdminRemoteTest {

    static <T> T remote(Class<T> type) throws Exception {
        return TestServer.remote(type, "svcs", "svcs");
    }

    static String serverId(IFSManagerService manager) throws Exception {
        IFedServer server = Arrays.stream(manager.getServers()).filter(s -> "Federation Server".equals(s.getName())).findFirst().get();
        assertEquals(5432, server.getPort());
        return server.getId();
    }

    @Test
    void listsTheServersAndOpensAndClosesAConnection() throws Exception {
        IFSManagerService manager = remote(IFSManagerService.class);
        IFedServerConnection conn = manager.openServerConnection(serverId(manager), "svcs", "svcs".toCharArray());
        assertNotNull(conn.getVersion());
        assertTrue(Arrays.stream(manager.getServerConnections()).anyMatch(c -> c.getServerConnectionId().equals(conn.getServerConnectionId())));
        assertTrue(manager.closeServerConnection(conn.getServerConnectionId()));
    }

    @Test
    void runsSqlInTheConsole() throws Exception {
        IFSManagerService manager = remote(IFSManagerService.class);
        IFedServerConnection server = manager.openServerConnection(serverId(manager), "svcs", "svcs".toCharArray());
        DataSourceName dsn = new DataSourceName();
        dsn.setDsnName("SVCS");
        dsn.setServerConnectionId(server.getServerConnectionId());
        CreateConnectionDsnReq open = new CreateConnectionDsnReq();
        open.serverConnId = server.getServerConnectionId();
        open.dsns = Collections.<IDataSourceName>singletonList(dsn);
        open.autoCommit = true;
        IFSExecuteService console = remote(IFSExecuteService.class);
        ExecuteSqlReq sql = new ExecuteSqlReq();
        sql.connId = console.createConnection(open).connId;
        sql.sqlStatements = "SELECT 6 * 7 AS answer; SELECT current_user AS who";
        sql.separator = ";";
        sql.maxRows = 10;
        ExecuteSqlRsp rsp = console.executeSql(sql);
        assertEquals(2, rsp.sqlMetadataList.size());
        ExecuteSqlMetadata answer = rsp.sqlMetadataList.get(0);
        assertEquals("answer", answer.resultsetMetadata.columnMetaDataList.get(0).name);
        assertEquals("42", String.valueOf(answer.resultsetMetadata.resultSet.get(0).get(0)));
        assertEquals("svcs", String.valueOf(rsp.sqlMetadataList.get(1).resultsetMetadata.resultSet.get(0).get(0)));
        // the console's function list: the dialect's functions that the program ships
        assertTrue(Arrays.stream(console.getSqlDialectFunctionList(new GetSqlDialectFunctionListReq()).items).anyMatch(f -> "SUBSTRING".equals(f.name)));
        manager.closeServerConnection(server.getServerConnectionId());
    }

    @Test
    void theMonitorListsTheStatementsRunInTheConsole() throws Exception {
        IFSManagerService manager = remote(IFSManagerService.class);
        IFedServerConnection server = manager.openServerConnection(serverId(manager), "svcs", "svcs".toCharArray());
        Timestamp since = new Timestamp(System.currentTimeMillis() - 1000);
        String marker = "g27-monitor-" + System.nanoTime();
        DataSourceName dsn = new DataSourceName();
        dsn.setDsnName("SVCS");
        dsn.setServerConnectionId(server.getServerConnectionId());
        CreateConnectionDsnReq open = new CreateConnectionDsnReq();
        open.serverConnId = server.getServerConnectionId();
        open.dsns = Collections.<IDataSourceName>singletonList(dsn);
        open.autoCommit = true;
        IFSExecuteService console = remote(IFSExecuteService.class);
        ExecuteSqlReq sql = new ExecuteSqlReq();
        sql.connId = console.createConnection(open).connId;
        sql.sqlStatements = "SELECT '" + marker + "' AS marker";
        sql.separator = ";";
        sql.maxRows = 10;
        console.executeSql(sql);
        // the monitor reads the server's SQL log (its SQL_LOG data source) from the given start on
        GetMonitorDataReq read = new GetMonitorDataReq(server.getServerConnectionId(),
                new GetMonitorDataFilterInfo(new MonitorDataDateRange(since, null)));
        MonitorSqlStatementInfo run = Arrays.stream(remote(IFSMonitorService.class).getMonitorData(read).infoColl)
                .filter(i -> i.statementText.contains(marker)).findFirst().get();
        assertEquals("SELECT", run.statementType);
        assertEquals("GOOD", run.statementStatus);
        assertEquals("svcs", run.userName);
        manager.closeServerConnection(server.getServerConnectionId());
    }

    @Test
    void runsAScheduledCacheRefreshThroughTheScheduler() throws Exception {
        IFSManagerService manager = remote(IFSManagerService.class);
        IFedServerConnection server = manager.openServerConnection(serverId(manager), "svcs", "svcs".toCharArray());
        DataService service = new DataService();
        service.setServerConnectionId(server.getServerConnectionId());
        Cache cache = new Cache();
        cache.setDataService(service);
        cache.setCatalogName("svcs");
        cache.setSchemaName("public");
        cache.setName("g27_sales");
        IFSAdminSecheduleService schedules = remote(IFSAdminSecheduleService.class);
        IScheduleJob job = schedules.createScheduleJob("refresh g27_sales " + System.nanoTime(), "G27", cache);
        ScheduleTrigger once = new ScheduleTrigger();
        once.setName("g27-once");
        once.setJobName(job.getName());
        once.setJobGroup("G27");
        once.setTriggerType(ITriggerDetail.Trigger_Type.DATE_TRIGGER);
        once.setIntervalUnit(ITriggerDetail.Trigger_Interval.ONCE);
        once.setStartTime(new Date());
        schedules.createScheduledTrigger(job, once, cache);
        IScheduleHistoryItem[] runs = new IScheduleHistoryItem[0];
        for (int i = 0; i < 50 && runs.length == 0; i++) {
            Thread.sleep(200);
            runs = schedules.getJobRuntimeHistory(job);
        }
        // the run reached the server: the PostgreSQL stand-in holds no caches, so it refuses the refresh
        assertEquals(1, runs.length);
        assertTrue(runs[0].getStatusMessage().contains("CACHE"), runs[0].getStatusMessage());
        assertEquals(job.getName(), schedules.getScheduledJobsForGroup("G27")[0].getName());
        schedules.deleteScheduledJob(job);
        assertEquals(0, schedules.getScheduledJobsForGroup("G27").length);
        manager.closeServerConnection(server.getServerConnectionId());
    }
}
