package com.ralnoro.dm.services.datadirector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.directive.persistence.spi.DirectivePersistenceService;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;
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
import java.util.Base64;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The data director's public REST API (/datadirector/rest), home page (/datadirector/) and table
 * viewer (/datadirector/tableviewer) and the first-run page (/datadirector/configure, which starts
 * the initialization at /datadirector/init) over HTTP.
 */
class DataDirectorRoutesTest {

    private static HttpResponse<String> get(String path, String accept) throws Exception {
        return get("svcsuser:svcsuser-pw", path, accept);
    }

    private static HttpResponse<String> get(String userAndPassword, String path, String accept) throws Exception {
        String user = Base64.getEncoder().encodeToString(userAndPassword.getBytes());
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url(path)))
                .header("Authorization", "Basic " + user).header("Accept", accept).GET().build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void publicRestListsAndGetsStoredDirectives() throws Exception {
        PersistedDirective directive = new PersistedDirective();
        directive.setId(UUID.randomUUID().toString());
        directive.setName("g20 public");
        directive.setType("DM_SAS_CODE");
        directive.setDirectiveContent("{\"name\":\"g20 public\"}");
        TestServer.context().getBean(DirectivePersistenceService.class).saveDirective(directive);

        HttpResponse<String> one = get("/datadirector/rest/directives/" + directive.getId(), "application/json");
        assertEquals(200, one.statusCode(), one.body());
        assertTrue(one.body().contains("\"sasCode\""), one.body());
        HttpResponse<String> all = get("/datadirector/rest/directives?limit=50", "application/json");
        assertEquals(200, all.statusCode(), all.body());
        assertTrue(all.body().contains(directive.getId()), all.body());
        assertEquals(404, get("/datadirector/rest/directives/g20-no-such-directive", "application/json").statusCode());
    }

    @Test
    void homeAndTableViewerPages() throws Exception {
        HttpResponse<String> home = get("/datadirector/", "text/html");
        assertEquals(200, home.statusCode(), home.body());
        assertTrue(home.body().contains("id=\"hadoopServerDefined\""), home.body());
        HttpResponse<String> viewer = get("/datadirector/tableviewer/", "text/html");
        assertEquals(200, viewer.statusCode(), viewer.body());
        assertTrue(viewer.body().contains("table viewer"), viewer.body());
    }

    /** The viewer reads a table of the program's database, and the browser its schemas, with sasdemo's login of the data server's domain. */
    @Test
    void theViewerAndTheBrowserReadTheDatabaseWithTheCallersLogin() throws Exception {
        String path = "?path=" + URLEncoder.encode("JdbcServer=(id=A0000001.SV220001)&Schema=(name=public)&Table=(name=dm_status)",
                StandardCharsets.UTF_8);
        HttpResponse<String> rows = get("sasdemo:sasdemo-pw", "/datadirector/tableviewer/data" + path, "application/json");
        assertEquals(200, rows.statusCode(), rows.body());
        assertTrue(rows.body().contains("\"name\":\"component_nm\""), rows.body());
        HttpResponse<String> metadata = get("sasdemo:sasdemo-pw", "/datadirector/tableviewer/tablemetadata" + path, "application/json");
        assertEquals(200, metadata.statusCode(), metadata.body());
        assertTrue(metadata.body().contains("component_nm"), metadata.body());
        HttpResponse<String> children = get("sasdemo:sasdemo-pw", "/datadirector/datasource/children?path="
                + URLEncoder.encode("JdbcServer=(id=A0000001.SV220001)", StandardCharsets.UTF_8), "application/json");
        assertTrue(children.body().contains("&Schema=(name=public)"), children.body());
    }

    @Test
    void firstRunPageInitializesThroughTheInitEndpointWithAProxyTicketOfTheCaller() throws Exception {
        SASPreferencesAdmin preferences = (SASPreferencesAdmin) TestServer.context().getBean("dmPropBackPreferencesService");
        preferences.setPreference("svcsuser", "DBMAX_TEXT", null);
        String page = TestServer.url("/datadirector/configure/");
        String grantingTicket = TestServer.postLogon("/v1/tickets", "application/x-www-form-urlencoded",
                "username=svcsuser&password=svcsuser-pw").headers().firstValue("Location").orElseThrow();
        String ticket = TestServer.postLogon(grantingTicket.substring(grantingTicket.indexOf("/v1/tickets")),
                "application/x-www-form-urlencoded", "service=" + page).body();
        HttpResponse<String> configured = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(page + "?ticket=" + ticket)).GET().build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(302, configured.statusCode(), configured.body());
        assertEquals("1024", preferences.getPreference("svcsuser", "DBMAX_TEXT", null));
    }

    @Test
    void databaseBackupWritesACopyOfTheDatabaseToTheGivenPath() throws Exception {
        // the database server writes the copy, so its parent is open to the server's user
        Path parent = Files.setPosixFilePermissions(Files.createTempDirectory("g20-backup"),
                PosixFilePermissions.fromString("rwxrwxrwx"));
        String user = Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes());
        HttpResponse<String> backup = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url(
                "/datadirector/dbbackup?path=" + parent.resolve("backup")))).header("Authorization", "Basic " + user)
                .POST(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(201, backup.statusCode(), backup.body());
        assertTrue(Files.exists(parent.resolve("backup/toc.dat")));
    }
}
