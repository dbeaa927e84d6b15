package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

/**
 * 267's object types administration and 266's content types on the dispatcher under /rest, on the
 * program's object type registry: a new type is created and read with its flags, gets names by
 * locale and an icon, which the content types answer; a type of a taken id is refused, an unknown
 * one is not found.
 */
class ObjectTypesControllerTest {

    @Test
    void aNewTypeIsCreatedNamedGivenAnIconAndDescribed() throws Exception {
        long id = ThreadLocalRandom.current().nextLong(100000, 1000000);
        String type = "{\"id\":" + id + ",\"name\":\"WebType" + id + "\",\"versionable\":true,\"container\":true}";
        assertEquals(201, Http.postJson("/rest/types/objects", type).statusCode());
        JsonNode created = Http.json(Http.get("/rest/types/objects/" + id));
        assertTrue(created.get("versionable").asBoolean());
        assertTrue(created.get("container").asBoolean());
        assertEquals(409, Http.postJson("/rest/types/objects", type).statusCode());
        assertEquals(204, Http.send("PUT", "/rest/types/objects/" + id, "application/json",
                "{\"name\":\"WebType" + id + "\",\"versionable\":false,\"container\":true}").statusCode());
        assertEquals(false, Http.json(Http.get("/rest/types/objects/" + id)).get("versionable").asBoolean());

        assertEquals(201, Http.postJson("/rest/types/objects/" + id + "/ui/localizedNames",
                "{\"localizedNames\":[{\"locale\":\"en_US\",\"name\":\"Web things\"}]}").statusCode());
        assertEquals(201, Http.send("POST", "/rest/types/objects/" + id + "/ui/icon", "image/gif", "GIF89a").statusCode());

        HttpRequest described = HttpRequest.newBuilder(URI.create(TestServer.url("/rest/content/objectTypes/" + id)))
                .header("Accept", "application/json").header("Accept-Language", "en-US")
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes())).build();
        JsonNode descriptor = Http.JSON.readTree(HttpClient.newHttpClient().send(described, HttpResponse.BodyHandlers.ofString()).body());
        assertEquals("Web things", descriptor.get("label").asText());
        assertEquals("GIF89a", Http.get("/rest/content/objectTypes/" + id + "/icon").body());
        assertTrue(Http.get("/rest/content/objectTypes").body().contains("\"name\":\"WebType" + id + "\""));

        assertEquals(404, Http.get("/rest/content/objectTypes/1").statusCode());
        assertEquals(404, Http.get("/rest/types/objects/1").statusCode());
    }
}
