/*
 * Sends real HTTP requests through java.net.http to the running test server's data director Hadoop
 * routes and checks status codes and bodies. Every request asks for JSON and carries a Basic login
 * for svcsuser. Files live in a JUnit temporary directory and are passed as URL-encoded file:
 * URIs, so the routes act on the local file system. The tests cover the example server text, a
 * directory listing, the configured server's name, and create's refusal to overwrite unless asked.
 */
package com.ralnoro.svcs.dm.hadoop.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The data director's Hadoop routes over HTTP (/datadirector/hadoop), on the Hadoop client
 * configuration of the settings (this machine's file system).
 */
class DMHadoopRestControllerTest {

    /**
     * JUnit supplies a new empty directory for each test and deletes it afterwards.
     */
    @TempDir
    Path dir;

    /**
     * With no body argument the request has no body; otherwise only the first string is sent. The
     * Authorization header is the Base64 form of "user:password".
     */
    private static HttpResponse<String> send(String method, String path, String... body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(TestServer.url(path)))
                .method(method, body.length == 0 ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body[0]))
                .header("Accept", "application/json")
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes()))
                .build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void exampleServerAndDirectoryContents() throws Exception {
        HttpResponse<String> example = send("GET", "/datadirector/hadoop/example");
        // The body is passed as the failure message, so a failing status shows the server's reply.
        assertEquals(200, example.statusCode(), example.body());
        assertTrue(example.body().contains("jobtracker.example:8021"), example.body());

        // Writes a file with a known name so the listing below can be checked for it.
        Files.write(dir.resolve("datadirector-listed.txt"), "x".getBytes(StandardCharsets.UTF_8));
        // The file: URI contains ':' and '/', so it is URL-encoded to stay a single query
        // parameter value.
        HttpResponse<String> contents = send("POST", "/datadirector/hadoop/contents?path="
                + URLEncoder.encode(dir.toUri().toString(), "UTF-8"));
        assertEquals(200, contents.statusCode(), contents.body());
        assertTrue(contents.body().contains("datadirector-listed.txt"), contents.body());
    }

    @Test
    void theConfiguredServerIsTheProgramsLocalHadoop() throws Exception {
        HttpResponse<String> server = send("GET", "/datadirector/hadoop/server");
        assertEquals(200, server.statusCode(), server.body());
        assertTrue(server.body().contains("\"name\":\"Local Hadoop Server\""), server.body());
    }

    @Test
    void createOverwritesAnExistingFileOnlyWhenAsked() throws Exception {
        Path file = Files.write(dir.resolve("created.txt"), "old".getBytes(StandardCharsets.UTF_8));
        String create = "/datadirector/hadoop/create?path=" + URLEncoder.encode(file.toUri().toString(), "UTF-8");
        // The file already exists and overwrite is not set, so the route answers 500.
        assertEquals(500, send("POST", create, "kept").statusCode());
        // The same path with overwrite=true is accepted with status 200.
        HttpResponse<String> overwritten = send("POST", create + "&overwrite=true", "new");
        assertEquals(200, overwritten.statusCode(), overwritten.body());
        // The file now holds the second body.
        assertEquals("new", Files.readString(file));
    }
}
