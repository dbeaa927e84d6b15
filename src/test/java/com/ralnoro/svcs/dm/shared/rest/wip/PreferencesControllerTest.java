/*
 * Stores one preference for the signed-in user with PUT, reads it back with GET, and checks that
 * writing another user's preferences is refused with 403. send adds Basic authentication and a
 * JSON Accept header, plus a JSON Content-Type only when there is a body.
 */
package com.ralnoro.svcs.dm.shared.rest.wip;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The data director's preferences of the signed-in user over HTTP (/datadirector/users/{id}/preferences).
 */
class PreferencesControllerTest {

    /**
     * A random key per test instance keeps this preference apart from those stored by earlier
     * runs.
     */
    private final String key = "datadirector.pref." + UUID.randomUUID();

    private static HttpResponse<String> send(String method, String path, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(TestServer.url(path)))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("Accept", "application/json")
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes()));
        if (body != null) {
            b.header("Content-Type", "application/json");
        }
        return HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void userStoresAndReadsSelectedPreferences() throws Exception {
        String body = "[{\"key\":\"" + key + "\",\"value\":\"blue\"}]";
        assertEquals(204, send("PUT", "/datadirector/users/svcsuser/preferences", body).statusCode());

        // Asking for the key and a key that was never stored returns only stored preferences, so
        // the answer has one entry.
        HttpResponse<String> got = send("GET", "/datadirector/users/svcsuser/preferences?name=" + key + "&name=" + key + ".unset", null);
        assertEquals(200, got.statusCode());
        JsonNode prefs = new ObjectMapper().readTree(got.body());
        assertEquals(1, prefs.size());
        assertEquals(key, prefs.get(0).get("key").asText());
        assertEquals("blue", prefs.get(0).get("value").asText());

        // The same body sent to another user's path is refused even though the caller is
        // authenticated.
        assertEquals(403, send("PUT", "/datadirector/users/someoneelse/preferences", body).statusCode());
    }
}
