/*
 * Runs the client services of the test server's application context against a DMServer that the
 * class starts once, on a port the system picks, and stops after every test has run. The setup
 * settings fix what the server reports (users, version, build, product version, libraries,
 * repositories), and the admin test checks that each one comes back through AdminService. Each
 * test looks up a service bean by type and calls it with the server URL, no proxy, a 5000 timeout
 * and one of two credentials. All tests share one server and what is posted to it, so checks on
 * stored objects must allow for objects that other tests posted.
 */
package com.ralnoro.svcs.dmserver.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.dmserver.DMServer;
import com.ralnoro.svcs.dmserver.client.Account;
import com.ralnoro.svcs.dmserver.client.AdminService;
import com.ralnoro.svcs.dmserver.client.CommandPermission;
import com.ralnoro.svcs.dmserver.client.Credentials;
import com.ralnoro.svcs.dmserver.client.DMServerServiceException;
import com.ralnoro.svcs.dmserver.client.DataJobService;
import com.ralnoro.svcs.dmserver.client.DataRow;
import com.ralnoro.svcs.dmserver.client.DataTable;
import com.ralnoro.svcs.dmserver.client.FieldDefinition;
import com.ralnoro.svcs.dmserver.client.FieldType;
import com.ralnoro.svcs.dmserver.client.JobHistoryService;
import com.ralnoro.svcs.dmserver.client.JobStatusQueryOptions;
import com.ralnoro.svcs.dmserver.client.ProcessJobService;
import com.ralnoro.svcs.dmserver.client.ProcessServiceService;
import com.ralnoro.svcs.dmserver.client.ProfileJobService;
import com.ralnoro.svcs.dmserver.client.ProxyInfo;
import com.ralnoro.svcs.dmserver.client.ServerInfo;
import com.ralnoro.svcs.dmserver.client.ServerObject;
import com.ralnoro.svcs.dmserver.client.ServerObjectFile;
import com.ralnoro.svcs.dmserver.client.ServerObjectQueryOptions;
import com.ralnoro.svcs.dmserver.client.ServerObjectQueryService;
import com.ralnoro.svcs.dmserver.client.ServerObjectService;
import com.ralnoro.svcs.dmserver.client.StreamedProcessJobService;
import com.ralnoro.svcs.server.TestServer;

import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * The DM server client services as the services server creates them, against the DM server
 * stand-in on a free port of this machine.
 */
class DMServerClientTest {

    /**
     * The user list in the setup pairs each of these user ids with the password given here, so
     * changing one side alone makes every call with that account fail authentication.
     */
    private static final Credentials ADMIN = credentials("dmadmin", "secret");
    /**
     * The account whose permissions the admin test first denies and then restores.
     */
    private static final Credentials ANALYST = credentials("analyst", "pw2");

    /**
     * Shared by every test and built before any of them by startServer.
     */
    private static DMServer server;
    private static URL url;

    @BeforeAll
    static void startServer() throws Exception {
        Properties settings = new Properties();
        // Comma-separated user:password pairs; these are the only logins the server accepts, and
        // the proxy test relies on a wrong password being refused.
        settings.setProperty("users", "dmadmin:secret,analyst:pw2");
        // The admin test expects this exact full version and a minor version of 7, the middle part
        // of "2.7.1".
        settings.setProperty("version", "2.7.1");
        settings.setProperty("build", "42");
        // The admin test expects 3, the first part of "3.1.0", as the major product version.
        settings.setProperty("product.version", "3.1.0");
        // Comma-separated, so the server reports the list of two names "base-1.0" and "qkb-2.0".
        settings.setProperty("libraries", "base-1.0,qkb-2.0");
        // Name, then a middle part, then version: the admin test reads back the name "Main" and
        // the version 3.
        settings.setProperty("repositories", "Main:file:3");
        // Port 0 lets the system choose a free port; getUrl then gives the address every call
        // uses.
        server = DMServer.start(0, settings);
        url = server.getUrl();
    }

    @AfterAll
    static void stopServer() {
        server.stop();
    }

    /**
     * Builds a Credentials object that returns the given pair unchanged; the proxy test uses it to
     * make a login with a wrong password.
     */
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

    /**
     * Services come from the shared test server's context, so each test gets the bean as that
     * context configured it, not a new instance.
     */
    private static <T> T service(Class<T> type) throws Exception {
        return TestServer.context().getBean(type);
    }

    /**
     * Stores a small job body under the path as the admin, so that later calls naming that path
     * find an existing object.
     */
    private static void post(String path, ServerObject.Type type) throws Exception {
        service(ServerObjectService.class).postObject(path, type, "<job/>".getBytes(StandardCharsets.UTF_8), url, null, 5000, ADMIN);
    }

    /**
     * Builds a field definition with name, type and length.
     */
    private static FieldDefinition field(String name, FieldType type, int length) {
        FieldDefinition field = new FieldDefinition();
        field.setName(name);
        field.setType(type);
        field.setLength(length);
        return field;
    }

    /**
     * The values go into the row in the order given, one per field of the table.
     */
    private static DataRow row(String... values) {
        DataRow row = new DataRow();
        row.getValues().addAll(Arrays.asList(values));
        return row;
    }

    /**
     * One INTEGER field "id" of length 8 and two rows, "1" and "2"; used as the input table of the
     * profile job call.
     */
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
        // No data packs are configured, so the list is empty, not null.
        assertEquals(Collections.emptyList(), info.getDataPacks());
        assertEquals("Main", info.getRepositoryInfo().get(0).getName());
        assertEquals(3, info.getRepositoryInfo().get(0).getVersion());
        assertFalse(info.getStartupTime().after(info.getCurrentTime()));
        // The server's minutes from GMT must match this machine's zone at the reported time: an
        // offset of 7200000 ms, for example, gives 7200000 / 60000 = 120.
        assertEquals(TimeZone.getDefault().getOffset(info.getCurrentTime().getTime()) / 60000, info.getMinutesFromGmt());

        // A USER account for the analyst holding one permission, a DENY on the UPLOAD_DATA_JOB
        // bit.
        Account account = new Account();
        account.setId("analyst");
        account.setType(Account.Type.USER);
        CommandPermission deny = new CommandPermission();
        deny.setBit(CommandPermission.PermissionBit.UPLOAD_DATA_JOB);
        deny.setValue(CommandPermission.PermissionValue.DENY);
        account.getPermissions().add(deny);
        admin.setAccountPermissions(account, url, null, 5000, ADMIN);
        // While the denial is set, an analyst upload of a data job is refused, and the message
        // names the refused command.
        DMServerServiceException denied = assertThrows(DMServerServiceException.class, () -> service(ServerObjectService.class)
                .postObject("jobs/denied.ddf", ServerObject.Type.DATA_JOB, new byte[] {1}, url, null, 5000, ANALYST));
        assertTrue(denied.getMessage().contains("denied postARCHSVC"), denied.getMessage());

        // Once the permissions are removed, the same upload succeeds; the test fails there if it
        // throws.
        admin.removeAccountPermissions(account, url, null, 5000, ADMIN);
        service(ServerObjectService.class).postObject("jobs/denied.ddf", ServerObject.Type.DATA_JOB, new byte[] {1}, url, null, 5000, ANALYST);
        // Removing the same account's permissions a second time is refused.
        assertThrows(DMServerServiceException.class, () -> admin.removeAccountPermissions(account, url, null, 5000, ADMIN));
    }

    /** The stand-in has no licence to check a caller's licence hash against: it refuses every such call. */
    @Test
    void theJobsAndServicesThatCarryTheLicenceHashAreNotLicensed() throws Exception {
        DataJobService dataJobs = service(DataJobService.class);
        ProcessJobService processJobs = service(ProcessJobService.class);
        ProcessServiceService processServices = service(ProcessServiceService.class);
        // Posts the four objects that the calls below name, so that each path exists on the
        // server.
        post("jobs/clean.ddf", ServerObject.Type.DATA_JOB);
        post("jobs/load.djf", ServerObject.Type.PROCESS_JOB);
        post("services/score.djf", ServerObject.Type.PROCESS_SERVICE);
        post("profiles/customers", ServerObject.Type.PROFILE_JOB);
        // Nine calls, across data jobs, process jobs, process services, a streamed process job and
        // a profile job, some with a hash argument and some with null there.
        List<Executable> calls = Arrays.asList(
                () -> dataJobs.runDataJob("jobs/clean.ddf", null, null, Collections.singletonMap("city", "Cary"), "hash-1", 0, url, null, 5000, ADMIN),
                () -> dataJobs.getDataJobParameters("jobs/clean.ddf", null, null, url, null, 5000, ADMIN),
                () -> dataJobs.getDataJobVariables("jobs/clean.ddf", "hash-1", url, null, 5000, ADMIN),
                () -> processJobs.runProcessJob("jobs/load.djf", "run-7", null, null, true, "hash-2", url, null, 5000, ADMIN),
                () -> processJobs.getProcessJobParameters("jobs/load.djf", null, url, null, 5000, ADMIN),
                () -> processServices.runProcessService("services/score.djf", Collections.singletonMap("a", "1"), "hash-3", url, null, 5000, ADMIN),
                () -> processServices.getProcessServiceParameters("services/score.djf", null, url, null, 5000, ADMIN),
                () -> service(StreamedProcessJobService.class).runStreamedProcessJob("stream/job", "<job>x</job>", "key-9",
                        null, null, false, null, url, null, 5000, ADMIN),
                () -> service(ProfileJobService.class).runProfileJob("profiles/customers", "weekly", "all customers", true,
                        Collections.singletonList(table("c")), null, "hash-4", url, null, 5000, ADMIN));
        // Every call must throw, and its message must start with the licence refusal text.
        for (Executable call : calls) {
            DMServerServiceException refused = assertThrows(DMServerServiceException.class, call);
            assertTrue(refused.getMessage().startsWith("The job is not licensed"), refused.getMessage());
        }
        // so no job ran
        assertEquals(Collections.emptyList(), service(JobHistoryService.class).queryJobHistory(new JobStatusQueryOptions(), url, null, 5000, ADMIN));
    }

    @Test
    void dataJobServicePreloadsAndUnloadsAJobsProcesses() throws Exception {
        DataJobService dataJobs = service(DataJobService.class);
        post("jobs/loaded.ddf", ServerObject.Type.DATA_JOB);
        assertEquals(2, dataJobs.preloadDataJob("jobs/loaded.ddf", 2, url, null, 5000, ADMIN).getProcessesStarted());
        assertEquals(2, dataJobs.unloadDataJob("jobs/loaded.ddf", false, url, null, 5000, ADMIN).getProcessesKilled());
    }

    @Test
    void serverObjectServicesPostListGetAndDelete() throws Exception {
        // Posts two objects, lists them by type, reads one back, deletes it and checks that it can
        // no longer be read.
        ServerObjectService objects = service(ServerObjectService.class);
        ServerObjectQueryService query = service(ServerObjectQueryService.class);
        objects.postObject("jobs/a.ddf", ServerObject.Type.DATA_JOB, new byte[] {1, 2, 3}, url, null, 5000, ADMIN);
        objects.postObject("jobs/b.djf", ServerObject.Type.PROCESS_JOB, new byte[] {4}, url, null, 5000, ADMIN);

        ServerObjectQueryOptions options = new ServerObjectQueryOptions();
        // Only the included types are queried, and the result is a map keyed by those types.
        options.getIncludedTypes().add(ServerObject.Type.DATA_JOB);
        options.getIncludedTypes().add(ServerObject.Type.PROCESS_JOB);
        Map<ServerObject.Type, List<ServerObject>> found = query.queryObjects(options, url, null, 5000, ADMIN);
        // anyMatch, not an exact list, because other tests post data jobs to the same server.
        assertTrue(found.get(ServerObject.Type.DATA_JOB).stream().anyMatch(object -> object.getPath().equals("jobs/a.ddf")));
        // Each object listed under PROCESS_JOB must have that type.
        assertTrue(found.get(ServerObject.Type.PROCESS_JOB).stream().allMatch(object -> object.getType() == ServerObject.Type.PROCESS_JOB));

        ServerObjectFile file = objects.getObject("jobs/a.ddf", ServerObject.Type.DATA_JOB, url, null, 5000, ADMIN);
        // The stored bytes come back exactly as posted.
        assertArrayEquals(new byte[] {1, 2, 3}, file.getBytes());
        objects.deleteObject("jobs/a.ddf", ServerObject.Type.DATA_JOB, url, null, 5000, ADMIN);
        assertThrows(DMServerServiceException.class,
                () -> objects.getObject("jobs/a.ddf", ServerObject.Type.DATA_JOB, url, null, 5000, ADMIN));
        // Options with no included types give an empty map.
        assertTrue(query.queryObjects(new ServerObjectQueryOptions(), url, null, 5000, ADMIN).isEmpty());
    }

    @Test
    void callsAuthenticateAndMayGoThroughAProxy() throws Exception {
        AdminService admin = service(AdminService.class);
        assertThrows(DMServerServiceException.class, () -> admin.getServerInfo(url, null, 5000, credentials("dmadmin", "wrong")));
        assertThrows(DMServerServiceException.class, () -> admin.getServerInfo(url, null, 5000, null));

        // Nothing listens on the server URL's port: the request reaches the stand-in only as the proxy.
        int closed;
        // Opens a socket on a free port and closes it at once, so the port is known to have no
        // listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        ProxyInfo proxy = new ProxyInfo();
        // The proxy points at the real server, which then receives the request sent to the dead
        // port.
        proxy.setUrl(url);
        // The call only succeeds if the client sends it through the proxy, since a direct
        // connection to the closed port would fail.
        assertEquals("2.7.1", admin.getServerInfo(new URL("http", "localhost", closed, "/"), proxy, 5000, ADMIN).getFullVersion());
    }
}
