/*
 * Posts a validation request for a uniquely named object, whose parent is the root folder, to the
 * content validation endpoint under /rest. The request is built with its own HttpClient because it
 * needs vendor media types in both Content-Type and Accept, while Http always sends Accept
 * application/json. One property carries no value key at all, and the request is still expected to
 * be answered 200 with valid true.
 */
package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * 266's content lifecycle controller on the dispatcher under /rest: a name is validated in the root
 * folder, beside a property that has no value.
 */
class ContentLifecycleControllerTest {

    @Test
    void aNameIsValidatedBesideAPropertyWithoutAValue() throws Exception {
        // The random suffix keeps the name from clashing with objects left by other runs; the
        // "note" property has only a name and type.
        String body = "{\"objectType\":82,\"properties\":[{\"name\":\"name\",\"type\":\"string\",\"value\":\"validation-"
                + UUID.randomUUID() + "\"},{\"name\":\"note\",\"type\":\"string\"}],"
                + "\"relationships\":[{\"rel\":\"parent\",\"href\":\"/content/29/root\"}]}";
        HttpRequest request = HttpRequest.newBuilder(URI.create(TestServer.url("/rest/content/validations")))
                .POST(HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", "application/vnd.sas.content.validation.request+json")
                .header("Accept", "application/vnd.sas.content.validation+json")
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("sasdemo:sasdemo-pw".getBytes()))
                .build();
        HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        // The response body is the failure message, so a rejected request shows the server's
        // reason.
        assertEquals(200, response.statusCode(), response.body());
        assertEquals(true, Http.json(response).get("valid").asBoolean());
    }
}
