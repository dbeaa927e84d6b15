/*
 * Calls the configuration routes of the running server with Java's HTTP client, every request
 * going through send with Basic authentication and a JSON Accept header. The tests check the
 * application properties and a 404 for an unknown server, a resource path built for a schema and
 * table, storing, reading and removing an authentication domain's credentials, and reading the
 * knowledge base cache with its locales.
 */
package com.ralnoro.svcs.dm.shared.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;

import org.junit.jupiter.api.Test;

/**
 * The data director's server configuration routes over HTTP (/datadirector/configuration).
 */
class ServerConfigurationRestControllerTest {

    private static HttpResponse<String> get(String path) throws Exception {
        return send("GET", path);
    }

    private static HttpResponse<String> send(String method, String path) throws Exception {
        // HTTP Basic authentication sends the Base64 of user:password.
        String user = Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes());
        // A new client per call and no body for any method, PUT included, since every input
        // travels in the query string.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url(path)))
                .header("Authorization", "Basic " + user).header("Accept", "application/json")
                .method(method, HttpRequest.BodyPublishers.noBody()).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void applicationPropertiesAndUnknownServer() throws Exception {
        HttpResponse<String> properties = get("/datadirector/configuration/application/properties");
        assertEquals(200, properties.statusCode(), properties.body());
        assertTrue(properties.body().startsWith("{"), properties.body());

        // a server not found is answered with 404 (its exception's status), not the handler's 400
        HttpResponse<String> unknown = get("/datadirector/configuration/server/datadirector-no-such-server");
        assertEquals(404, unknown.statusCode(), unknown.body());
    }

    @Test
    void aSchemasAndATablesResourcePathOnTheConfiguredServer() throws Exception {
        HttpResponse<String> table = get("/datadirector/configuration/resource?schema=sales&table=orders");
        assertEquals(200, table.statusCode(), table.body());
        // The server id is whatever the configured server has, so the pattern accepts any
        // non-empty id and fixes only the schema and table parts.
        assertTrue(table.body().matches("HadoopServer=\\(id=.+\\)&Schema=\\(name=sales\\)&Table=\\(name=orders\\)"), table.body());
    }

    @Test
    void storedCredentialsAreReadBackAndRemoved() throws Exception {
        String path = "/datadirector/configuration/server/credentials?domain=DataDirectorTestAuth";
        // The password travels Base64-encoded in the pass query parameter.
        String pass = Base64.getEncoder().encodeToString("datadirector-secret".getBytes());
        HttpResponse<String> put = send("PUT", path + "&user=datadirectoruser&pass=" + pass);
        assertEquals(200, put.statusCode(), put.body());
        HttpResponse<String> stored = get(path);
        assertTrue(stored.body().contains("\"principal\":\"datadirectoruser\""), stored.body());
        assertEquals(200, send("DELETE", path).statusCode());
        // After the DELETE, reading the domain's credentials gives an empty body.
        assertEquals("", get(path).body());
    }

    @Test
    void theShippedKnowledgeBaseCacheIsRead() throws Exception {
        HttpResponse<String> qkb = get("/datadirector/configuration/qkb?includeLocales=true");
        assertEquals(200, qkb.statusCode(), qkb.body());
        // includeLocales=true makes the answer carry a locales array.
        assertTrue(qkb.body().contains("\"locales\":["), qkb.body());
    }
}
