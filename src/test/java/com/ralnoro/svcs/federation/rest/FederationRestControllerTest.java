package com.ralnoro.svcs.federation.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * The federation REST services under /fedsrv, as the program's start serves them.
 */
class FederationRestControllerTest {

    static HttpResponse<String> send(String method, String path, String accept) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(TestServer.url(path)))
                .method(method, HttpRequest.BodyPublishers.noBody());
        if (accept != null) {
            b.header("Accept", accept);
        }
        return HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void rootLinksToTheServersInJsonAndXml() throws Exception {
        HttpResponse<String> json = send("GET", "/fedsrv/", "application/vnd.sas.collection+json");
        assertEquals(200, json.statusCode());
        assertTrue(json.body().contains("\"href\":\"/fedsrv/servers\""), json.body());
        assertTrue(json.body().contains("\"rel\":\"self\""), json.body());

        HttpResponse<String> xml = send("GET", "/fedsrv/", "application/xml");
        assertEquals(200, xml.statusCode());
        assertTrue(xml.body().contains("href=\"/fedsrv/servers\""), xml.body());
    }

    @Test
    void writesAreNotAllowed() throws Exception {
        HttpResponse<String> response = send("DELETE", "/fedsrv/servers/Federation%20Server/dataSources", "application/json");
        assertEquals(405, response.statusCode());
        assertTrue(response.body().contains("\"httpStatusCode\":405"), response.body());
        assertTrue(response.body().contains("The deletion of a dataSources is not supported."), response.body());

        assertEquals(405, send("PUT", "/fedsrv/servers/Federation%20Server", null).statusCode());
        assertEquals(405, send("POST", "/fedsrv/servers", null).statusCode());
    }

    @Test
    void serversAnswerNotAcceptableToOtherMediaTypes() throws Exception {
        HttpResponse<String> response = send("GET", "/fedsrv/servers", "text/csv");
        assertEquals(406, response.statusCode());
    }
}
