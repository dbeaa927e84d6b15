/*
 * Drives a running test server over HTTP with the JDK client and Basic authentication, checking
 * status codes and fragments of the answers. Some tests reach into the server's application
 * context to store directives, read preferences or create beans directly. Most calls use the
 * default user; the table viewer and browser calls use another login. The first-run test signs in
 * through the logon server's ticket endpoints instead.
 */
package com.ralnoro.dm.services.datadirector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.dm.datadirector.model.conversion.match2.ClusterSurviveDirectiveModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.Directive;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.directive.persistence.spi.DirectivePersistenceService;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;
import com.ralnoro.svcs.dm.shared.services.dao.DMDataCoreDAO;
import com.ralnoro.svcs.prefs.client.SASPreferencesAdmin;
import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.sql.rowset.serial.SerialClob;

import org.junit.jupiter.api.Test;

/**
 * The data director's public REST API (/datadirector/rest), home page (/datadirector/) and table
 * viewer (/datadirector/tableviewer) and the first-run page (/datadirector/configure, which starts
 * the initialization at /datadirector/init) over HTTP, and the conversion of its match directives.
 */
class DataDirectorRoutesTest {

    /**
     * The default caller for the tests' GET requests.
     */
    private static HttpResponse<String> get(String path, String accept) throws Exception {
        return get("svcsuser:svcsuser-pw", path, accept);
    }

    private static HttpResponse<String> get(String userAndPassword, String path, String accept) throws Exception {
        // The Basic credential is the Base64 of "user:password".
        String user = Base64.getEncoder().encodeToString(userAndPassword.getBytes());
        // A fresh client has no cookie handler, so each request authenticates again on its own.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url(path)))
                .header("Authorization", "Basic " + user).header("Accept", accept).GET().build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /** A SAS program directive of the content, stored. */
    private static PersistedDirective saved(String name, String content) throws Exception {
        PersistedDirective directive = new PersistedDirective();
        // A random id keeps repeated runs and other stored directives from clashing.
        directive.setId(UUID.randomUUID().toString());
        directive.setName(name);
        directive.setType("DM_SAS_CODE");
        directive.setDirectiveContent(content);
        // Stored through the server's persistence bean, bypassing the HTTP API under test.
        TestServer.context().getBean(DirectivePersistenceService.class).saveDirective(directive);
        return directive;
    }

    @Test
    void publicRestListsAndGetsStoredDirectives() throws Exception {
        PersistedDirective directive = saved("datadirector public", "{\"name\":\"datadirector public\"}");

        HttpResponse<String> one = get("/datadirector/rest/directives/" + directive.getId(), "application/json");
        assertEquals(200, one.statusCode(), one.body());
        // One directive's JSON carries a sasCode field and an absolute href under the server's own
        // address.
        assertTrue(one.body().contains("\"sasCode\""), one.body());
        assertTrue(one.body().contains("\"href\":\"" + TestServer.url("/datadirector/rest/directives/" + directive.getId())), one.body());
        // The listing, asked for up to 50 directives, must include the one just stored.
        HttpResponse<String> all = get("/datadirector/rest/directives?limit=50", "application/json");
        assertEquals(200, all.statusCode(), all.body());
        assertTrue(all.body().contains(directive.getId()), all.body());
        // An unknown id answers 404 rather than an empty body.
        assertEquals(404, get("/datadirector/rest/directives/datadirector-no-such-directive", "application/json").statusCode());
    }

    @Test
    void publicRestRunsADirectiveThroughItsStepConverters() throws Exception {
        // One step, s1, converted by the code-execution converter; the output key code<s1> holds
        // that step's code, the step id in angle brackets.
        PersistedDirective directive = saved("datadirector run", "{\"name\":\"datadirector run\",\"type\":\"DM_SAS_CODE\",\"steps\":[{\"id\":"
                + "\"s1\",\"converterBean\":\"sasCodeExecutionConverter\"}],\"outputs\":{\"code<s1>\":\"%put datadirector;\"}}");

        String user = Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes());
        // An empty POST whose only input is the directive id in the query.
        HttpResponse<String> job = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url(
                "/datadirector/rest/jobs?directive=" + directive.getId()))).header("Authorization", "Basic " + user)
                .POST(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString());
        // 201 and a completed state in the same answer mean the job has finished by the time the
        // response arrives.
        assertEquals(201, job.statusCode(), job.body());
        assertTrue(job.body().contains("\"state\":\"completed\""), job.body());
        // the job's address is the real one, under the dispatcher's path
        String job1 = job.headers().firstValue("Location").orElseThrow();
        assertTrue(job1.startsWith(TestServer.url("/datadirector/rest/jobs/")), job1);
        // Only the path of the Location is reused, because get prefixes the server address again;
        // the job's code sub-resource returns the step's code as text.
        assertEquals("%put datadirector;", get(URI.create(job1).getPath() + "/code", "text/plain").body().trim());
    }

    /** A match directive converted for Spark 2 ends with the Spark step of the Spark 2 configuration converter. */
    @Test
    void theSpark2MatchConverterEndsWithItsOwnConfigurationStep() throws Exception {
        // The context autowires a new converter instance rather than handing out a shared bean.
        ClusterSurviveDirectiveModelConverter converter = TestServer.context().getAutowireCapableBeanFactory()
                .createBean(ClusterSurviveDirectiveModelConverter.class);
        Directive directive = new Directive();
        directive.setName("datadirector match");
        // Mutable, empty steps and outputs, so the converter can append its steps.
        directive.setSteps(new ArrayList<IStep>());
        directive.setOutputs(new HashMap<String, Object>());
        converter.convertModel(directive, new HashMap<String, Object>());
        List<IStep> steps = directive.getSteps();
        // Only the last step is checked, so the test does not depend on how many steps come before
        // it.
        assertEquals("spark2ClusterSurviveConfigFileConverter", steps.get(steps.size() - 1).getConverterBean());
    }

    @Test
    void homeAndTableViewerPages() throws Exception {
        // The home page lists whether a cluster server is defined under this element id.
        HttpResponse<String> home = get("/datadirector/", "text/html");
        assertEquals(200, home.statusCode(), home.body());
        assertTrue(home.body().contains("id=\"hadoopServerDefined\""), home.body());
        // the caller's home directories (My Folder, the workspace server's) are found
        assertFalse(home.body().contains("class=\"error\""), home.body());
        HttpResponse<String> viewer = get("/datadirector/tableviewer/", "text/html");
        assertEquals(200, viewer.statusCode(), viewer.body());
        // The viewer's page is identified by its text, not by its status alone.
        assertTrue(viewer.body().contains("table viewer"), viewer.body());
    }

    /** The viewer reads a table of the program's database, and the browser its schemas, with sasdemo's login of the data server's domain. */
    @Test
    void theViewerAndTheBrowserReadTheDatabaseWithTheCallersLogin() throws Exception {
        // The path names a server, schema and table as Key=(attribute=value) segments joined by &.
        // It is URL-encoded because it contains & and =.
        String path = "?path=" + URLEncoder.encode("JdbcServer=(id=A0000001.SV220001)&Schema=(name=public)&Table=(name=dm_status)",
                StandardCharsets.UTF_8);
        HttpResponse<String> rows = get("sasdemo:sasdemo-pw", "/datadirector/tableviewer/data" + path, "application/json");
        assertEquals(200, rows.statusCode(), rows.body());
        // The rows' JSON names the table's column component_nm.
        assertTrue(rows.body().contains("\"name\":\"component_nm\""), rows.body());
        HttpResponse<String> metadata = get("sasdemo:sasdemo-pw", "/datadirector/tableviewer/tablemetadata" + path, "application/json");
        assertEquals(200, metadata.statusCode(), metadata.body());
        assertTrue(metadata.body().contains("component_nm"), metadata.body());
        HttpResponse<String> children = get("sasdemo:sasdemo-pw", "/datadirector/datasource/children?path="
                + URLEncoder.encode("JdbcServer=(id=A0000001.SV220001)", StandardCharsets.UTF_8), "application/json");
        // A server's children are schema paths: the server's path with &Schema=(name=public)
        // appended.
        assertTrue(children.body().contains("&Schema=(name=public)"), children.body());
    }

    /** A table's character large object reads as its text, also outside ASCII. */
    @Test
    void aCharacterLargeObjectReadsAsItsText() throws Exception {
        // An anonymous subclass reaches the protected conversion through a local method. A CLOB
        // with an umlaut and CJK characters must come back as the same string.
        assertEquals("Zürich 東京", new DMDataCoreDAO() {
            Object read() throws Exception {
                return toSerializableObject(new SerialClob("Zürich 東京".toCharArray()));
            }
        }.read());
    }

    @Test
    void firstRunPageInitializesThroughTheInitEndpointWithAProxyTicketOfTheCaller() throws Exception {
        SASPreferencesAdmin preferences = (SASPreferencesAdmin) TestServer.context().getBean("dmPropBackPreferencesService");
        // Clearing the preference first means the 1024 checked at the end can only come from the
        // initialization.
        preferences.setPreference("svcsuser", "DBMAX_TEXT", null);
        String page = TestServer.url("/datadirector/configure/");
        // Posting credentials to the logon server's tickets endpoint returns a granting ticket's
        // address in Location.
        String grantingTicket = TestServer.postLogon("/v1/tickets", "application/x-www-form-urlencoded",
                "username=svcsuser&password=svcsuser-pw").headers().firstValue("Location").orElseThrow();
        // Only the path from /v1/tickets onward is kept, since postLogon takes a path. Posting
        // service=page there returns a service ticket for exactly this page.
        String ticket = TestServer.postLogon(grantingTicket.substring(grantingTicket.indexOf("/v1/tickets")),
                "application/x-www-form-urlencoded", "service=" + page).body();
        // No Authorization header: the ticket in the query is the only credential. The default
        // client does not follow redirects, so the 302 is what is seen.
        HttpResponse<String> configured = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(page + "?ticket=" + ticket)).GET().build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(302, configured.statusCode(), configured.body());
        // Set during initialization.
        assertEquals("1024", preferences.getPreference("svcsuser", "DBMAX_TEXT", null));
        // what the initialization service asks before it marks the component complete
        assertEquals("false", get("/datadirector/init/SeedPreferences/", "text/plain").body());
    }

    @Test
    void databaseBackupWritesACopyOfTheDatabaseToTheGivenPath() throws Exception {
        // the database server writes the copy, so its parent is open to the server's user
        Path parent = Files.setPosixFilePermissions(Files.createTempDirectory("datadirector-backup"),
                PosixFilePermissions.fromString("rwxrwxrwx"));
        // A POST with no body; the target path travels in the query.
        String user = Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes());
        HttpResponse<String> backup = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url(
                "/datadirector/dbbackup?path=" + parent.resolve("backup")))).header("Authorization", "Basic " + user)
                .POST(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(201, backup.statusCode(), backup.body());
        // toc.dat inside the backup directory shows the copy was written as a directory.
        assertTrue(Files.exists(parent.resolve("backup/toc.dat")));
    }
}
