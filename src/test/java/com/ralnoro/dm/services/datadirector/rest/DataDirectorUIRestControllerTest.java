/*
 * Calls the data director UI's REST routes on a running test server with Basic authentication,
 * then checks status codes and exact values or fragments of the JSON and text answers. Some tests
 * prepare server state first: a file on the workspace server, or a directive stored over HTTP and
 * deleted after its export. The sample test keeps one cookie session across three requests,
 * because the server keeps per-session sample state between them.
 */
package com.ralnoro.dm.services.datadirector.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.iom.SAS.WorkspaceServer;
import com.ralnoro.svcs.server.TestServer;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The data director UI's REST routes over HTTP (/datadirector/DataLoader, /datadirector/datasource):
 * the execution environments it offers, the libraries of the default workspace server (its data
 * service), the servers at the root of the data sources.
 */
class DataDirectorUIRestControllerTest {

    /**
     * Every call here runs as the default user and asks for JSON.
     */
    private static HttpResponse<String> get(String path) throws Exception {
        String user = Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes());
        // The builder's default method is GET, so none is set.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url(path)))
                .header("Authorization", "Basic " + user).header("Accept", "application/json").build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void executionEnvironmentsAndTheWorkspaceServersLibraries() throws Exception {
        HttpResponse<String> environments = get("/datadirector/DataLoader/availableExecutionEnvironments");
        assertEquals(200, environments.statusCode(), environments.body());
        // An exact comparison: one environment, field order and spacing included.
        assertEquals("[{\"nlsKey\":\"SAS\",\"internalName\":\"SAS\"}]", environments.body());

        HttpResponse<String> libraries = get("/datadirector/DataLoader/sasLibraries");
        assertEquals(200, libraries.statusCode(), libraries.body());
        // The default workspace server's libraries include the libref dmlib.
        assertTrue(libraries.body().contains("\"libref\":\"dmlib\""), libraries.body());
    }

    @Test
    void executeRunsTheDirectiveOfItsBody() throws Exception {
        String user = Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes());
        // The directive travels in the body instead of being stored first. It has the same shape
        // as a stored code directive: step s1 and its code under code<s1>.
        HttpResponse<String> run = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url(
                "/datadirector/DataLoader/execute"))).header("Authorization", "Basic " + user)
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(
                        "{\"name\":\"datadirector body\",\"type\":\"DM_SAS_CODE\",\"steps\":[{\"id\":\"s1\",\"converterBean\":"
                        + "\"sasCodeExecutionConverter\"}],\"outputs\":{\"code<s1>\":\"%put datadirector;\"}}")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, run.statusCode(), run.body());
        // A 200 with a COMPLETED status means the run has finished within the request.
        assertTrue(run.body().contains("\"status\":\"COMPLETED\""), run.body());
    }

    @Test
    void theApplicationsUsernameIsTheSignedInUsers() throws Exception {
        HttpResponse<String> username = get("/datadirector/DataLoader/application/username");
        assertEquals(200, username.statusCode(), username.body());
        // The plain body is the caller's login name, not a JSON string.
        assertEquals("svcsuser", username.body());
    }

    @Test
    void theDataSourcesRootNodesAreTheDefinedServers() throws Exception {
        HttpResponse<String> roots = get("/datadirector/datasource/rootNodes");
        assertEquals(200, roots.statusCode(), roots.body());
        // Both server kinds appear as root paths of the form Kind=(id=...).
        assertTrue(roots.body().contains("\"path\":\"HadoopServer=(id="), roots.body());
        assertTrue(roots.body().contains("\"path\":\"SASWorkspaceServer=(id="), roots.body());
    }

    /** The parent of a folder at the top of the SAS folders is the root folder. */
    @Test
    void theParentOfATopFolderIsTheRoot() throws Exception {
        // %20 encodes the space in /Shared Data.
        HttpResponse<String> parent = get("/datadirector/DataLoader/sasFolderParent?path=/Shared%20Data");
        assertEquals(200, parent.statusCode(), parent.body());
        // A top folder's parent is the root path "/".
        assertTrue(parent.body().contains("\"path\":\"/\""), parent.body());
    }

    /** An empty list of types filters nothing: the item at a path, the children of a folder. */
    @Test
    void anEmptyListOfTypesMatchesEveryType() throws Exception {
        // types is present but empty, which must match every type rather than none.
        HttpResponse<String> items = get("/datadirector/DataLoader/sasMetadataPathItems?path=/Shared%20Data&types=");
        assertEquals(200, items.statusCode(), items.body());
        // The answer carries the decoded path, with its space.
        assertTrue(items.body().contains("\"path\":\"/Shared Data\""), items.body());
        HttpResponse<String> children = get("/datadirector/DataLoader/sasFolderChildren?path=/&types=");
        assertEquals(200, children.statusCode(), children.body());
        assertTrue(children.body().contains("\"path\":\"/Shared Data\""), children.body());
    }

    /** A data file on the workspace server downloads as it is, under its own name. */
    @Test
    void aDataFileDownloadsAsItIsUnderItsName() throws Exception {
        // The file goes under users/svcsuser in the workspace server's root, with a space in its
        // name to test the header encoding.
        Path file = Files.createDirectories(TestServer.context().getBean("workspace.server", WorkspaceServer.class)
                .getRoot().resolve("users/svcsuser")).resolve("datadirector data.csv");
        Files.writeString(file, "name,age\nann,30\n");
        String user = Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes());
        HttpResponse<String> download = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url(
                "/datadirector/datasource/externalDataFileStream?path=" + URLEncoder.encode("WSFolderContentFileInfo=(name="
                + file + ")", StandardCharsets.UTF_8)))).header("Authorization", "Basic " + user).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, download.statusCode(), download.body());
        assertEquals("name,age\nann,30\n", download.body());
        // The name is sent in the extended filename form, with its charset and the space
        // percent-encoded as %20.
        assertEquals("attachment; filename*=UTF-8''datadirector%20data.csv",
                download.headers().firstValue("Content-Disposition").orElse(null));
    }

    /** An export tokenizes each metadata id of the directive, also ids that share one separator. */
    @Test
    void anExportTokenizesEveryIdOfTheDirective() throws Exception {
        String user = Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes());
        // A unique id so the stored directive cannot collide with others.
        String id = "datadirector-export-" + UUID.randomUUID();
        HttpResponse<String> saved = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url(
                "/datadirector/DataLoader/directives/persisted"))).header("Authorization", "Basic " + user)
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString("{\"id\":\"" + id
                        + "\",\"name\":\"" + id + "\",\"type\":\"DM_SAS_CODE\",\"directiveContent\":"
                        + "\"{\\\"servers\\\":\\\"A0000001.SV220001,A0000001.SV200001\\\"}\"}")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, saved.statusCode(), saved.body());

        HttpResponse<String> export = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url(
                "/datadirector/DataLoader/directive/" + id + "/export"))).header("Authorization", "Basic " + user).build(),
                HttpResponse.BodyHandlers.ofString());
        // The directive is deleted before the export is checked, so a failing assertion still
        // leaves nothing stored.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url("/datadirector/DataLoader/directives/persisted?ids="
                + id))).header("Authorization", "Basic " + user).DELETE().build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, export.statusCode(), export.body());
        // Both ids are replaced, in order, by $#>name|ServerComponent<#$ tokens, and the comma
        // between them is kept.
        assertTrue(export.body().contains("\"servers\":\"$#>Local Data Server|ServerComponent<#$,"
                + "$#>Local Hadoop Server|ServerComponent<#$\""), export.body());
    }

    /** A directive import whose text is no directive fails, and is not answered as imported. */
    @Test
    void anImportOfTextThatIsNoDirectiveFails() throws Exception {
        String user = Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes());
        HttpResponse<String> imported = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url(
                "/datadirector/DataLoader/directive/import?folderPath=/My%20Folder"))).header("Authorization", "Basic " + user)
                .header("Content-Type", "text/plain").PUT(HttpRequest.BodyPublishers.ofString("not a directive")).build(),
                HttpResponse.BodyHandlers.ofString());
        // Text that does not parse as a directive answers 500, not a success.
        assertEquals(500, imported.statusCode(), imported.body());
    }

    /**
     * A data sample runs through 009's Hive sample converters: a new sample's input step needs the
     * input tables. The session keeps the sample table of the input table only once its flow ran, so
     * after a failed sample a later one, with a transformation step or without, is a new sample again.
     */
    @Test
    void aSampleRunsThroughTheHiveSampleConverters() throws Exception {
        // The cookie manager carries the session cookie across all three requests, which share one
        // session's sample state.
        HttpClient session = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        String user = "Basic " + Base64.getEncoder().encodeToString("sasdemo:sasdemo-pw".getBytes());
        // The server id is the part of the resource answer before the first &.
        String server = session.send(HttpRequest.newBuilder(URI.create(TestServer.url("/datadirector/configuration/resource?schema=default&table=cars")))
                .header("Authorization", user).build(), HttpResponse.BodyHandlers.ofString()).body().split("&")[0];
        // The directive is left open after its first step, so each body can add steps before
        // closing it.
        String directive = "{\"directive\":{\"name\":\"datadirector sample\",\"type\":\"DM_TRANSFORM\",\"converterBean\":"
                + "\"hiveDataSampleDirectiveModelConverter\",\"steps\":[{\"id\":\"s1\",\"dataType\":\"input\"}";
        // Closes the directive and names the input table by server, schema and table.
        String table = "},\"inputTable\":{\"serverId\":\"" + server + "\",\"schema\":\"default\",\"name\":\"cars\"}}";
        // Three samples in order: the input step alone; the input step plus a code transform step
        // s2; then the input step alone again.
        String[] bodies = {directive + "],\"outputs\":{}" + table, directive + ",{\"id\":\"s2\",\"dataType\":\"transform\",\"converterBean\":"
                + "\"sasCodeExecutionConverter\"}],\"outputs\":{\"code<s2>\":\"%put datadirector;\"}" + table, directive + "],\"outputs\":{}" + table};
        // Each answer is a status and a message fragment, split at the first space below.
        String[] answers = {"500 No Input tables defined for sample generation", "500 No Input tables defined for sample generation",
                "500 No Input tables defined for sample generation"};
        for (int i = 0; i < bodies.length; i++) {
            HttpResponse<String> sample = session.send(HttpRequest.newBuilder(URI.create(TestServer.url("/datadirector/DataLoader/sample")))
                    .header("Authorization", user).header("Content-Type", "application/json").header("Accept", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(bodies[i])).build(), HttpResponse.BodyHandlers.ofString());
            String[] expected = answers[i].split(" ", 2);
            assertEquals(Integer.parseInt(expected[0]), sample.statusCode(), sample.body());
            // The body must contain the expected message, not equal it.
            assertTrue(sample.body().contains(expected[1]), sample.body());
        }
    }
}
