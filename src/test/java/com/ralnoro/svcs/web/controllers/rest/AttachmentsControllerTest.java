package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The attachments of a content object over HTTP: the record first, then its contents (kept by the
 * attachment service in the DAV repository), read back with its type and file name.
 */
class AttachmentsControllerTest {

    private final String run = UUID.randomUUID().toString();

    @Test
    void attachmentIsRegisteredUploadedReadAndDeleted() throws Exception {
        String base = "/content/12/" + run + "/attachments";
        HttpResponse<String> created = Http.postJson(base, "{\"attachmentList\":[{\"name\":\"Überblick.txt\"}]}");
        assertEquals(201, created.statusCode());
        JsonNode attachment = Http.json(created).get("attachmentList").get(0);
        long id = attachment.get("id").asLong();
        assertEquals("text/plain", attachment.get("docType").asText());

        assertEquals(204, Http.send("PUT", base + "/" + id + "/contents", "text/plain", "the notes").statusCode());
        HttpResponse<String> contents = Http.get(base + "/" + id + "/contents");
        assertEquals(200, contents.statusCode());
        assertEquals("the notes", contents.body());
        assertEquals("text/plain", contents.headers().firstValue("Content-Type").get());
        assertEquals("inline; filename*=UTF-8''%C3%9Cberblick.txt",
                contents.headers().firstValue("Content-Disposition").get());

        JsonNode listed = Http.json(Http.get(base)).get("attachmentList");
        assertEquals(1, listed.size());
        assertEquals(id, listed.get(0).get("id").asLong());

        assertEquals(204, Http.send("DELETE", base + "/" + id, null, null).statusCode());
        assertEquals(404, Http.send("DELETE", base + "/" + id, null, null).statusCode());
        assertEquals(404, Http.send("PUT", base + "/" + id + "/contents", "text/plain", "late").statusCode());
    }
}
