package com.ralnoro.dm.services.datadirector.rest;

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
 * The data director UI's REST routes over HTTP (/datadirector/DataLoader): the execution
 * environments it offers, and the libraries of the default workspace server (its data service).
 */
class DataDirectorUIRestControllerTest {

    private static HttpResponse<String> get(String path) throws Exception {
        String user = Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes());
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url(path)))
                .header("Authorization", "Basic " + user).header("Accept", "application/json").build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void executionEnvironmentsAndTheWorkspaceServersLibraries() throws Exception {
        HttpResponse<String> environments = get("/datadirector/DataLoader/availableExecutionEnvironments");
        assertEquals(200, environments.statusCode(), environments.body());
        assertEquals("[{\"nlsKey\":\"SAS\",\"internalName\":\"SAS\"}]", environments.body());

        HttpResponse<String> libraries = get("/datadirector/DataLoader/sasLibraries");
        assertEquals(200, libraries.statusCode(), libraries.body());
        assertTrue(libraries.body().contains("\"libref\":\"g22lib\""), libraries.body());
    }
}
