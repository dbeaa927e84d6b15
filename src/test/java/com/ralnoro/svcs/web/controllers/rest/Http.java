/*
 * Sends requests to the running TestServer with java.net.http and parses JSON bodies with a shared
 * Jackson mapper. The send and get overloads all end in sendAs, which adds Basic credentials only
 * when given. Accept is always application/json, and Content-Type is sent only when one is given.
 * Nothing is kept between calls: each request builds its own client and carries its own
 * Authorization header.
 */
package com.ralnoro.svcs.web.controllers.rest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;

/**
 * Calls of the REST controllers over HTTP, signed in as the sign-in stand-in's user "svcsuser"
 * (or as another user, or without credentials).
 */
public final class Http {

    /**
     * The default signed-in user; tests also compare response fields against it.
     */
    static final String USER = "svcsuser";
    /**
     * Used only to read response bodies into trees.
     */
    static final ObjectMapper JSON = new ObjectMapper();

    private Http() {
    }

    static HttpResponse<String> send(String method, String path, String contentType, String body) throws Exception {
        return send(method, path, true, contentType, body);
    }

    static HttpResponse<String> send(String method, String path, boolean signedIn, String contentType, String body)
            throws Exception {
        // With signedIn false no credentials are passed, so the request carries no Authorization
        // header.
        return sendAs(signedIn ? USER + ":svcsuser-pw" : null, method, path, contentType, body);
    }

    /** A call signed in with the user:password credentials (none where null). */
    public static HttpResponse<String> sendAs(String credentials, String method, String path, String contentType, String body)
            throws Exception {
        // A null body becomes an empty body, so GET and DELETE calls pass null.
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(TestServer.url(path)))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("Accept", "application/json");
        if (credentials != null) {
            // Basic credentials are the base64 of the "user:password" bytes; getBytes() uses the
            // platform default charset.
            b.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes()));
        }
        if (contentType != null) {
            b.header("Content-Type", contentType);
        }
        // A new client per call keeps no cookies or session, so each request is authenticated only
        // by its own header.
        return HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> get(String path) throws Exception {
        return send("GET", path, null, null);
    }

    static HttpResponse<String> postJson(String path, String body) throws Exception {
        return send("POST", path, "application/json", body);
    }

    static JsonNode json(HttpResponse<String> response) throws Exception {
        return JSON.readTree(response.body());
    }
}
