/*
 * Calls the directory service's REST endpoints on the running test server with Java's HttpClient
 * and basic authentication as one fixed user. A PUT to write names a random file and returns JSON
 * whose fileName is a local path. The tests open that path on disk to check the file's name and
 * contents, or pass it back to delete. The directory test first creates a Profiles folder under
 * the parent of the profile root. It then makes a random subdirectory under the root and looks for
 * it in the profile directories listing.
 */
package com.ralnoro.dm.shared.directoryservice.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The data director's directory service over HTTP (/datadirector/ds): a file written on the
 * workspace server, with the controller's test text.
 */
class DirectoryServiceControllerTest {

    @Test
    void writesAFileOnTheWorkspaceServer() throws Exception {
        // The random UUID keeps each run's file from overwriting or matching an earlier one.
        String name = "datadirector-" + UUID.randomUUID() + ".txt";
        HttpRequest request = HttpRequest.newBuilder(URI.create(TestServer.url("/datadirector/ds/write?filename=" + name)))
                .PUT(HttpRequest.BodyPublishers.noBody())
                .header("Accept", "application/json")
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes()))
                .build();
        HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());

        assertEquals(200, response.statusCode(), response.body());
        // the file's physical name on the workspace server, which holds it on disk
        Path written = Paths.get(new ObjectMapper().readTree(response.body()).get("fileName").asText());
        // The last path element must equal the requested name, so the service picks the directory
        // but keeps the file name.
        assertEquals(name, written.getFileName().toString());
        // The request has no body, so the expected text is content the endpoint writes by itself.
        assertEquals("This is a test", new String(Files.readAllBytes(written), StandardCharsets.UTF_8));
    }

    @Test
    void aWrittenFileIsDeletedByItsPath() throws Exception {
        String name = "datadirector-" + UUID.randomUUID() + ".txt";
        Path written = Paths.get(new ObjectMapper().readTree(send("PUT", "/datadirector/ds/write?filename=" + name).body())
                .get("fileName").asText());
        // The path is URL-encoded for the query string because separators, spaces or other
        // characters in it would otherwise break the query.
        HttpResponse<String> deleted = send("DELETE", "/datadirector/ds/delete?path="
                + URLEncoder.encode(written.toString(), StandardCharsets.UTF_8));
        assertEquals(200, deleted.statusCode(), deleted.body());
        assertFalse(Files.exists(written));
    }

    @Test
    void profileDirectoriesListTheirSubdirectories() throws Exception {
        String root = send("GET", "/datadirector/ds/profileroot").body();
        String name = "datadirector-" + UUID.randomUUID();
        // The parent is the root cut at its last '/', and its Profiles directory is created before
        // the subdirectory. This call's status is not checked, so a directory already there does
        // not fail the test.
        send("POST", "/datadirector/ds/mkdir?parent=" + root.substring(0, root.lastIndexOf('/')) + "&dirname=Profiles");
        HttpResponse<String> made = send("POST", "/datadirector/ds/mkdir?parent=" + root + "&dirname=" + name);
        assertEquals(200, made.statusCode(), made.body());

        HttpResponse<String> listed = send("GET", "/datadirector/ds/profiledirectories");
        assertEquals(200, listed.statusCode(), listed.body());
        // The first pattern only finds the name. The second also needs "isDirectory":true after it
        // with no '}' in between, that is, within the same JSON object when fileName comes first.
        // (?s) lets .* span newlines.
        assertTrue(listed.body().matches("(?s).*\"fileName\":\"" + name + "\".*"), listed.body());
        assertTrue(listed.body().matches("(?s).*\"fileName\":\"" + name + "\"[^}]*\"isDirectory\":true.*"), listed.body());
    }

    /**
     * Sends a bodiless request of any method with the same Accept header and credentials as the
     * write test, so the other tests differ only in method and path.
     */
    private static HttpResponse<String> send(String method, String path) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url(path)))
                .method(method, HttpRequest.BodyPublishers.noBody())
                .header("Accept", "application/json")
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes()))
                .build(), HttpResponse.BodyHandlers.ofString());
    }
}
