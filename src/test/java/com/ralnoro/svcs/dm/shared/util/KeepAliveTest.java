/*
 * Posts to the keep-alive servlet with and without a session cookie and reads any new session id
 * from the Set-Cookie headers, to check that a session is created, kept, and ended by
 * flatline=true.
 */
package com.ralnoro.svcs.dm.shared.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Optional;

import org.junit.jupiter.api.Test;

/**
 * The keep-alive servlet over HTTP: a POST keeps the caller's session, flatline=true ends it.
 */
class KeepAliveTest {

    private static HttpResponse<String> post(String query, String session) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(TestServer.url("/KeepAlive" + query)))
                .POST(HttpRequest.BodyPublishers.noBody());
        if (session != null) {
            request.header("Cookie", "JSESSIONID=" + session);
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Gives the value of the first JSESSIONID cookie set, up to its first semicolon, or empty when
     * the response starts no session.
     */
    private static Optional<String> newSession(HttpResponse<String> response) {
        return response.headers().allValues("Set-Cookie").stream().filter(c -> c.startsWith("JSESSIONID="))
                .map(c -> c.substring("JSESSIONID=".length(), c.indexOf(';'))).findFirst();
    }

    @Test
    void theSessionIsKeptUntilItIsFlatlined() throws Exception {
        HttpResponse<String> first = post("", null);
        assertEquals(200, first.statusCode());
        String session = newSession(first).orElse(null);
        assertNotNull(session);

        HttpResponse<String> again = post("", session);
        assertEquals(200, again.statusCode());
        // No new session cookie on the second post means the server kept the session that was
        // sent.
        assertTrue(newSession(again).isEmpty());

        assertEquals(200, post("?flatline=true", session).statusCode());
        HttpResponse<String> after = post("", session);
        // After flatline the old id no longer holds a session; a response with no new cookie falls
        // back to the old id and so fails the check.
        assertNotEquals(session, newSession(after).orElse(session));
    }
}
