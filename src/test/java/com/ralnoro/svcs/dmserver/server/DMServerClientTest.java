package com.ralnoro.svcs.dmserver.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.dmserver.DMServer;
import com.ralnoro.svcs.dmserver.client.Account;
import com.ralnoro.svcs.dmserver.client.AdminService;
import com.ralnoro.svcs.dmserver.client.CommandPermission;
import com.ralnoro.svcs.dmserver.client.Credentials;
import com.ralnoro.svcs.dmserver.client.DMServerServiceException;
import com.ralnoro.svcs.dmserver.client.DataJobParameters;
import com.ralnoro.svcs.dmserver.client.DataJobService;
import com.ralnoro.svcs.dmserver.client.DataRow;
import com.ralnoro.svcs.dmserver.client.DataTable;
import com.ralnoro.svcs.dmserver.client.FieldDefinition;
import com.ralnoro.svcs.dmserver.client.FieldType;
import com.ralnoro.svcs.dmserver.client.JobHistoryService;
import com.ralnoro.svcs.dmserver.client.JobStatusQueryOptions;
import com.ralnoro.svcs.dmserver.client.ProcessJobParameters;
import com.ralnoro.svcs.dmserver.client.ProcessJobService;
import com.ralnoro.svcs.dmserver.client.ProcessJobStatus;
import com.ralnoro.svcs.dmserver.client.ProcessServiceService;
import com.ralnoro.svcs.dmserver.client.ProfileJobService;
import com.ralnoro.svcs.dmserver.client.ProxyInfo;
import com.ralnoro.svcs.dmserver.client.RunDataJobResponse;
import com.ralnoro.svcs.dmserver.client.RunProcessJobResponse;
import com.ralnoro.svcs.dmserver.client.RunProcessServiceResponse;
import com.ralnoro.svcs.dmserver.client.RunProfileJobResponse;
import com.ralnoro.svcs.dmserver.client.RunStreamedProcessJobResponse;
import com.ralnoro.svcs.dmserver.client.ServerInfo;
import com.ralnoro.svcs.dmserver.client.ServerObject;
import com.ralnoro.svcs.dmserver.client.ServerObjectFile;
import com.ralnoro.svcs.dmserver.client.ServerObjectQueryOptions;
import com.ralnoro.svcs.dmserver.client.ServerObjectQueryService;
import com.ralnoro.svcs.dmserver.client.ServerObjectService;
import com.ralnoro.svcs.dmserver.client.StreamedProcessJobService;
import com.ralnoro.svcs.dmserver.client.UnloadDataJobResponse;
import com.ralnoro.svcs.dmserver.server.soap.ArchitectVarValueType;
import com.ralnoro.svcs.dmserver.server.soap.CmdPermBit;
import com.ralnoro.svcs.dmserver.server.soap.ObjectType;
import com.ralnoro.svcs.dmserver.server.soap.SendArchitectServiceRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendRunArchitectJobRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendRunProfileJobRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendSetPermissionsRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendTerminateJobRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendWorkFlowJobParamsRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendWorkFlowServiceRequestType;
import com.ralnoro.svcs.server.TestServer;

import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The DM server client services as the services server creates them, against the DM server
 * stand-in on a free port of this machine.
 */
class DMServerClientTest {

    private static final Credentials ADMIN = credentials("dmadmin", "secret");
    private static final Credentials ANALYST = credentials("analyst", "pw2");

    private static DMServer server;
    private static URL url;

    @BeforeAll
    static void startServer() throws Exception {
        Properties settings = new Properties();
        settings.setProperty("users", "dmadmin:secret,analyst:pw2");
        settings.setProperty("version", "2.7.1");
        settings.setProperty("build", "42");
        settings.setProperty("product.version", "3.1.0");
        settings.setProperty("libraries", "base-1.0,qkb-2.0");
        settings.setProperty("repositories", "Main:file:3");
        settings.setProperty("log.chunk", "64");
        server = DMServer.start(0, settings);
        url = server.getUrl();
    }

    @AfterAll
    static void stopServer() {
        server.stop();
    }

    private static Credentials credentials(String user, String password) {
        return new Credentials() {
            public String getUserId() {
                return user;
            }

            public String getPassword() {
                return password;
            }
        };
    }

    private static <T> T service(Class<T> type) throws Exception {
        return TestServer.context().getBean(type);
    }

    private static void post(String path, ServerObject.Type type) throws Exception {
        service(ServerObjectService.class).postObject(path, type, "<job/>".getBytes(StandardCharsets.UTF_8), url, null, 5000, ADMIN);
    }

    private static FieldDefinition field(String name, FieldType type, int length) {
        FieldDefinition field = new FieldDefinition();
        field.setName(name);
        field.setType(type);
        field.setLength(length);
        return field;
    }

    private static DataRow row(String... values) {
        DataRow row = new DataRow();
        row.getValues().addAll(Arrays.asList(values));
        return row;
    }

    private static DataTable table(String name) {
        DataTable table = new DataTable();
        table.setName(name);
        table.getFields().add(field("id", FieldType.INTEGER, 8));
        table.getRows().add(row("1"));
        table.getRows().add(row("2"));
        return table;
    }

    @Test
    void adminServiceReportsTheServerAndSetsPermissions() throws Exception {
        AdminService admin = service(AdminService.class);
        ServerInfo info = admin.getServerInfo(url, null, 5000, ADMIN);
        assertEquals("2.7.1", info.getFullVersion());
        assertEquals(7, info.getMinorVersion());
        assertEquals(42, info.getBuildNumber());
        assertEquals(3, info.getMajorProductVersion());
        assertEquals(Arrays.asList("base-1.0", "qkb-2.0"), info.getLibraries());
        assertEquals(Collections.emptyList(), info.getDataPacks());
        assertEquals("Main", info.getRepositoryInfo().get(0).getName());
        assertEquals(3, info.getRepositoryInfo().get(0).getVersion());
        assertFalse(info.getStartupTime().after(info.getCurrentTime()));
        assertEquals(TimeZone.getDefault().getOffset(info.getCurrentTime().getTime()) / 60000, info.getMinutesFromGmt());

        post("jobs/permitted.ddf", ServerObject.Type.DATA_JOB);
        Account account = new Account();
        account.setId("analyst");
        account.setType(Account.Type.USER);
        CommandPermission deny = new CommandPermission();
        deny.setBit(CommandPermission.PermissionBit.RUN_DATA_JOB);
        deny.setValue(CommandPermission.PermissionValue.DENY);
        account.getPermissions().add(deny);
        admin.setAccountPermissions(account, url, null, 5000, ADMIN);
        assertEquals(CmdPermBit.EXEC_ARCHSVC, server.lastRequest(SendSetPermissionsRequestType.class).getAccount().getPerms().get(0).getPermBit());

        DataJobService dataJobs = service(DataJobService.class);
        DMServerServiceException denied = assertThrows(DMServerServiceException.class,
                () -> dataJobs.runDataJob("jobs/permitted.ddf", null, null, null, null, 0, url, null, 5000, ANALYST));
        assertTrue(denied.getMessage().contains("denied execARCHSVC"), denied.getMessage());
        dataJobs.runDataJob("jobs/permitted.ddf", null, null, null, null, 0, url, null, 5000, ADMIN);

        admin.removeAccountPermissions(account, url, null, 5000, ADMIN);
        dataJobs.runDataJob("jobs/permitted.ddf", null, null, null, null, 0, url, null, 5000, ANALYST);
        assertThrows(DMServerServiceException.class, () -> admin.removeAccountPermissions(account, url, null, 5000, ADMIN));
    }

    @Test
    void dataJobServiceRunsPreloadsAndUnloadsAJob() throws Exception {
        DataJobService dataJobs = service(DataJobService.class);
        post("jobs/clean.ddf", ServerObject.Type.DATA_JOB);
        List<FieldDefinition> fields = Arrays.asList(field("name", FieldType.STRING, 20), field("age", FieldType.INTEGER, 0));
        RunDataJobResponse run = dataJobs.runDataJob("jobs/clean.ddf", fields, Arrays.asList(row("Ann", "31"), row("Bo", "7")),
                Collections.singletonMap("city", "Cary"), "hash-1", -5, url, null, 5000, ADMIN);
        assertEquals(Arrays.asList("Bo", "7"), run.getOutputDataRows().get(1).getValues());
        assertEquals(FieldType.INTEGER, run.getOutputFieldDefinitions().get(1).getType());
        assertEquals(20, run.getOutputFieldDefinitions().get(0).getLength());
        assertEquals(Collections.singletonMap("city", "Cary"), run.getOutputVariables());
        SendArchitectServiceRequestType sent = server.lastRequest(SendArchitectServiceRequestType.class);
        assertEquals("hash-1", sent.getReserved1());
        assertEquals(Integer.valueOf(0), sent.getTimeout());

        DataJobParameters parameters = dataJobs.getDataJobParameters("jobs/clean.ddf", null, null, url, null, 5000, ADMIN);
        assertEquals(run.getId(), parameters.getId());
        assertEquals(Collections.singletonList("city"), parameters.getInputVariableNames());
        assertEquals("age", parameters.getOutputFieldDefinitions().get(1).getName());
        assertEquals(Collections.emptyList(), parameters.getJobProperties());
        assertEquals(Collections.singletonList("city"),
                dataJobs.getDataJobVariables("jobs/clean.ddf", null, url, null, 5000, ADMIN).getOutputVariableNames());

        assertEquals(2, dataJobs.preloadDataJob("jobs/clean.ddf", 2, url, null, 5000, ADMIN).getProcessesStarted());
        assertEquals(3, dataJobs.preloadDataJob("jobs/none.ddf", 3, url, null, 5000, ADMIN).getProcessesNotStarted());
        UnloadDataJobResponse one = dataJobs.unloadDataJob("jobs/clean.ddf", true, Integer.parseInt(run.getId()), url, null, 5000, ADMIN);
        assertEquals(1, one.getProcessesScheduledToUnload());
        assertEquals(0, one.getProcessesKilled());
        assertEquals(2, dataJobs.unloadDataJob("jobs/clean.ddf", false, url, null, 5000, ADMIN).getProcessesKilled());
        assertEquals(1, dataJobs.unloadDataJob("jobs/clean.ddf", false, 999, url, null, 5000, ADMIN).getProcessesFailedToStop());
    }

    @Test
    void processJobServiceRunsAJobAndReadsItsFiles() throws Exception {
        ProcessJobService processJobs = service(ProcessJobService.class);
        post("jobs/load.djf", ServerObject.Type.PROCESS_JOB);
        RunProcessJobResponse run = processJobs.runProcessJob("jobs/load.djf", "run-7", Collections.singletonMap("region", "east"),
                Collections.singletonList(table("t1")), true, "hash-2", url, null, 5000, ADMIN);
        assertEquals("hash-2", server.lastRequest(SendRunArchitectJobRequestType.class).getReserved1());

        // The stand-in serves 64 bytes a chunk, so the log comes back in several.
        String log = new String(processJobs.getJobLog(run.getId(), url, null, 5000, ADMIN).getBytes(), StandardCharsets.UTF_8);
        assertTrue(log.length() > 128, log);
        assertTrue(log.contains("Job jobs/load.djf (ARCHITECT) started by dmadmin\nVariable region=east\n"), log);
        assertTrue(log.contains("Variable __JOB_METADATA/USER_JOBRUN_ID=run-7\nTable t1: 1 fields, 2 rows\n"), log);
        assertTrue(log.endsWith(" Job jobs/load.djf completed\n"), log);
        assertEquals("t1.rows=2\nvariables=2\n",
                new String(processJobs.getStatisticsFile(run.getId(), url, null, 5000, ADMIN).getBytes(), StandardCharsets.UTF_8));
        assertArrayEquals(log.getBytes(StandardCharsets.UTF_8),
                processJobs.getJobSystemFile(run.getId(), run.getLogFilePath(), url, null, 5000, ADMIN).getBytes());

        ProcessJobParameters parameters = processJobs.getProcessJobParameters("jobs/load.djf", null, url, null, 5000, ADMIN);
        assertEquals(Collections.singletonList("region"), parameters.getInputVariableNames());
        assertEquals("t1", parameters.getInputDataTables().get(0).getName());
        assertEquals(FieldType.INTEGER, parameters.getInputDataTables().get(0).getFields().get(0).getType());
        assertEquals(ObjectType.ARCHITECT, server.lastRequest(SendWorkFlowJobParamsRequestType.class).getObject().getObjectType());
        assertTrue(processJobs.getActiveJobInfo(run.getId(), url, null, 5000, ADMIN).getInfoXML().contains("status=\"Completed\""));

        processJobs.deleteJobLog(run.getId(), url, null, 5000, ADMIN);
        assertThrows(DMServerServiceException.class, () -> processJobs.getJobLog(run.getId(), url, null, 5000, ADMIN));
    }

    @Test
    void aSoapFaultOfTheServerBecomesTheClientsException() throws Exception {
        ProcessJobService processJobs = service(ProcessJobService.class);
        DMServerServiceException missing = assertThrows(DMServerServiceException.class, () -> processJobs.runProcessJob(
                "jobs/missing.djf", null, null, null, false, null, url, null, 5000, ADMIN));
        assertEquals("No object jobs/missing.djf of type ARCHITECT", missing.getMessage());

        post("jobs/short.djf", ServerObject.Type.PROCESS_JOB);
        String id = processJobs.runProcessJob("jobs/short.djf", null, null, null, false, null, url, null, 5000, ADMIN).getId();
        DMServerServiceException ended = assertThrows(DMServerServiceException.class,
                () -> processJobs.terminateJob(id, true, 5, url, null, 5000, ADMIN));
        assertEquals("Job " + id + " is not running: Completed", ended.getMessage());
        SendTerminateJobRequestType sent = server.lastRequest(SendTerminateJobRequestType.class);
        assertEquals(1, sent.getKillProc());
        assertEquals(Integer.valueOf(5), sent.getWaitTime());
        assertThrows(DMServerServiceException.class, () -> processJobs.getStatisticsFile(id, url, null, 5000, ADMIN));
    }

    @Test
    void processServiceServicePassesItsVariablesThrough() throws Exception {
        ProcessServiceService processServices = service(ProcessServiceService.class);
        post("services/score.djf", ServerObject.Type.PROCESS_SERVICE);
        RunProcessServiceResponse run = processServices.runProcessService("services/score.djf", Collections.singletonMap("a", "1"),
                "hash-3", url, null, 5000, ADMIN);
        assertEquals(Collections.singletonMap("a", "1"), run.getOutputVariables());
        assertEquals(Collections.emptyList(), run.getOutputDataTables());
        assertEquals("hash-3", server.lastRequest(SendWorkFlowServiceRequestType.class).getReserved1());
        assertEquals(Collections.singletonList("a"),
                processServices.getProcessServiceParameters("services/score.djf", null, url, null, 5000, ADMIN).getInputVariableNames());
        assertEquals(ObjectType.PROCSERVICE, server.lastRequest(SendWorkFlowJobParamsRequestType.class).getObject().getObjectType());
    }

    @Test
    void streamedProcessJobServiceSendsTheJobWithItsRequest() throws Exception {
        StreamedProcessJobService streamed = service(StreamedProcessJobService.class);
        RunStreamedProcessJobResponse run = streamed.runStreamedProcessJob("stream/job", "<job>x</job>", "key-9",
                Collections.singletonMap("x", "1"), null, false, null, url, null, 5000, ADMIN);
        List<ArchitectVarValueType> sent = server.lastRequest(SendRunArchitectJobRequestType.class).getVarValue();
        assertEquals("x", sent.get(0).getVarName());
        assertEquals("key-9", sent.get(1).getVarValue());
        assertEquals("<job>x</job>", sent.get(2).getVarValue());
        assertTrue(new String(streamed.getJobLog(run.getId(), url, null, 5000, ADMIN).getBytes(), StandardCharsets.UTF_8)
                .contains("Job definition sent with the request: 12 characters\n"));

        JobStatusQueryOptions options = new JobStatusQueryOptions();
        options.setStreamedJobId("key-9");
        List<ProcessJobStatus> history = service(JobHistoryService.class).queryJobHistory(options, url, null, 5000, ADMIN);
        assertEquals(1, history.size());
        assertEquals(run.getId(), history.get(0).getId());
        assertEquals("key-9", history.get(0).getMetadataVariables().get("__JOB_METADATA/USER_JOBRUN_ID"));
    }

    @Test
    void profileJobServiceRunsAPostedProfileJob() throws Exception {
        ProfileJobService profiles = service(ProfileJobService.class);
        post("profiles/customers", ServerObject.Type.PROFILE_JOB);
        RunProfileJobResponse run = profiles.runProfileJob("profiles/customers", "weekly", "all customers", true,
                Collections.singletonList(table("c")), null, "hash-4", url, null, 5000, ADMIN);
        SendRunProfileJobRequestType sent = server.lastRequest(SendRunProfileJobRequestType.class);
        assertEquals(1, sent.getAppend());
        assertEquals("hash-4", sent.getReserved1());
        String log = new String(service(ProcessJobService.class).getJobLog(run.getId(), url, null, 5000, ADMIN).getBytes(),
                StandardCharsets.UTF_8);
        assertTrue(log.contains("Report weekly (all customers) appended to\n"), log);
    }

    @Test
    void jobHistoryServiceFiltersTheRuns() throws Exception {
        ProcessJobService processJobs = service(ProcessJobService.class);
        JobHistoryService history = service(JobHistoryService.class);
        post("jobs/history.djf", ServerObject.Type.PROCESS_JOB);
        String first = processJobs.runProcessJob("jobs/history.djf", null, null, null, false, null, url, null, 5000, ADMIN).getId();
        String second = processJobs.runProcessJob("jobs/history.djf", null, null, null, true, null, url, null, 5000, ANALYST).getId();

        JobStatusQueryOptions options = new JobStatusQueryOptions();
        options.setJobName("jobs/history.djf");
        options.setJobStatus(ProcessJobStatus.Status.COMPLETE);
        options.setStartedAfter(new Date(System.currentTimeMillis() - 3600000));
        List<ProcessJobStatus> runs = history.queryJobHistory(options, url, null, 5000, ADMIN);
        assertEquals(Arrays.asList(first, second), Arrays.asList(runs.get(0).getId(), runs.get(1).getId()));
        assertEquals("analyst", runs.get(1).getUsername());
        assertTrue(runs.get(1).isHasStatisticsFile());
        assertFalse(runs.get(0).getStartDate().after(runs.get(0).getEndDate()));

        options.setAccountId("analyst");
        assertEquals(second, history.queryJobHistory(options, url, null, 5000, ADMIN).get(0).getId());
        options.setAccountId(null);
        options.setStartIndex(1);
        options.setMaxItems(1);
        assertEquals(Collections.singletonList(second),
                Arrays.asList(history.queryJobHistory(options, url, null, 5000, ADMIN).get(0).getId()));
        options.setStartedAfter(new Date(System.currentTimeMillis() + 3600000));
        assertEquals(0, history.queryJobHistory(options, url, null, 5000, ADMIN).size());

        options = new JobStatusQueryOptions();
        options.setJobId(second);
        ProcessJobStatus plain = history.queryJobHistoryWithoutMetadata(options, url, null, 5000, ADMIN).get(0);
        assertEquals("jobs/history.djf", plain.getJobPath());
        assertNull(plain.getUsername());
        assertEquals(Collections.emptyMap(), plain.getMetadataVariables());
    }

    @Test
    void serverObjectServicesPostListGetAndDelete() throws Exception {
        ServerObjectService objects = service(ServerObjectService.class);
        ServerObjectQueryService query = service(ServerObjectQueryService.class);
        objects.postObject("jobs/a.ddf", ServerObject.Type.DATA_JOB, new byte[] {1, 2, 3}, url, null, 5000, ADMIN);
        objects.postObject("jobs/b.djf", ServerObject.Type.PROCESS_JOB, new byte[] {4}, url, null, 5000, ADMIN);

        ServerObjectQueryOptions options = new ServerObjectQueryOptions();
        options.getIncludedTypes().add(ServerObject.Type.DATA_JOB);
        options.getIncludedTypes().add(ServerObject.Type.PROCESS_JOB);
        Map<ServerObject.Type, List<ServerObject>> found = query.queryObjects(options, url, null, 5000, ADMIN);
        assertTrue(found.get(ServerObject.Type.DATA_JOB).stream().anyMatch(object -> object.getPath().equals("jobs/a.ddf")));
        assertTrue(found.get(ServerObject.Type.PROCESS_JOB).stream().allMatch(object -> object.getType() == ServerObject.Type.PROCESS_JOB));

        ServerObjectFile file = objects.getObject("jobs/a.ddf", ServerObject.Type.DATA_JOB, url, null, 5000, ADMIN);
        assertArrayEquals(new byte[] {1, 2, 3}, file.getBytes());
        objects.deleteObject("jobs/a.ddf", ServerObject.Type.DATA_JOB, url, null, 5000, ADMIN);
        assertThrows(DMServerServiceException.class,
                () -> objects.getObject("jobs/a.ddf", ServerObject.Type.DATA_JOB, url, null, 5000, ADMIN));
        assertTrue(query.queryObjects(new ServerObjectQueryOptions(), url, null, 5000, ADMIN).isEmpty());
    }

    @Test
    void callsAuthenticateAndMayGoThroughAProxy() throws Exception {
        AdminService admin = service(AdminService.class);
        assertThrows(DMServerServiceException.class, () -> admin.getServerInfo(url, null, 5000, credentials("dmadmin", "wrong")));
        assertThrows(DMServerServiceException.class, () -> admin.getServerInfo(url, null, 5000, null));

        // Nothing listens on the server URL's port: the request reaches the stand-in only as the proxy.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        ProxyInfo proxy = new ProxyInfo();
        proxy.setUrl(url);
        assertEquals("2.7.1", admin.getServerInfo(new URL("http", "localhost", closed, "/"), proxy, 5000, ADMIN).getFullVersion());
    }
}
