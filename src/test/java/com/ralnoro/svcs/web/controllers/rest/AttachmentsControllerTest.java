/*
 * Tests a content object's attachments over live HTTP: a record is registered by name, its
 * contents are uploaded and read back, and then it is deleted. Later calls use only the links
 * returned in each attachment's JSON, which link looks up by rel. A second test puts an
 * attachment's uuid under a different object id and expects every operation there to fail without
 * touching the original.
 */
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

    /**
     * A new random value per test instance keeps this test's object id apart from other runs.
     */
    private final String run = UUID.randomUUID().toString();

    /** The path of the attachment's link of the relation. */
    private static String link(JsonNode attachment, String rel) {
        for (JsonNode link : attachment.get("links")) {
            if (rel.equals(link.get("rel").asText())) {
                return link.get("uri").asText();
            }
        }
        // Fails the test, with the attachment's full JSON in the message, when no link has that
        // rel.
        throw new AssertionError("No link " + rel + " in " + attachment);
    }

    @Test
    void attachmentIsRegisteredUploadedReadAndDeletedThroughItsLinks() throws Exception {
        String base = "/content/12/" + run + "/attachments";
        // A non-ASCII file name is used so that the encoding of the name in Content-Disposition is
        // tested.
        HttpResponse<String> created = Http.postJson(base, "{\"attachmentList\":[{\"name\":\"Überblick.txt\"}]}");
        assertEquals(201, created.statusCode());
        JsonNode attachment = Http.json(created).get("attachmentList").get(0);
        // The body gives only a name, yet the record is expected to come back with a text/plain
        // type.
        assertEquals("text/plain", attachment.get("docType").asText());

        // Contents go in a separate PUT on the update-contents link; 204 means accepted with no
        // body.
        assertEquals(204, Http.send("PUT", link(attachment, "update-contents"), "text/plain", "the notes").statusCode());
        HttpResponse<String> contents = Http.get(link(attachment, "contents"));
        assertEquals(200, contents.statusCode());
        assertEquals("the notes", contents.body());
        assertEquals("text/plain", contents.headers().firstValue("Content-Type").get());
        // The filename* form carries the UTF-8 bytes percent-encoded: Ü is the two bytes C3 9C,
        // giving %C3%9C, and the ASCII rest "berblick.txt" is left as is.
        assertEquals("inline; filename*=UTF-8''%C3%9Cberblick.txt",
                contents.headers().firstValue("Content-Disposition").get());

        JsonNode listed = Http.json(Http.get(base)).get("attachmentList");
        assertEquals(1, listed.size());
        assertEquals(attachment.get("id").asLong(), listed.get(0).get("id").asLong());

        assertEquals(204, Http.send("DELETE", link(listed.get(0), "delete"), null, null).statusCode());
        // After deletion, both the delete link and the update-contents link of the original record
        // answer 404.
        assertEquals(404, Http.send("DELETE", link(attachment, "delete"), null, null).statusCode());
        assertEquals(404, Http.send("PUT", link(attachment, "update-contents"), "text/plain", "late").statusCode());
    }

    @Test
    void anAttachmentIsNotReachedUnderAnotherObject() throws Exception {
        String base = "/content/12/" + run + "/attachments";
        JsonNode attachment = Http.json(Http.postJson(base, "{\"attachmentList\":[{\"name\":\"notes.txt\"}]}"))
                .get("attachmentList").get(0);
        assertEquals(204, Http.send("PUT", link(attachment, "update-contents"), "text/plain", "the notes").statusCode());

        // The same attachment uuid, but under a different object id of the same type.
        String other = "/content/12/other-" + run + "/attachments/" + attachment.get("uuid").asText();
        assertEquals(404, Http.send("PUT", other + "/contents", "text/plain", "other notes").statusCode());
        assertEquals(404, Http.get(other + "/contents").statusCode());
        assertEquals(404, Http.send("DELETE", other, null, null).statusCode());

        // The original contents and listing are unchanged after the three failed calls.
        assertEquals("the notes", Http.get(link(attachment, "contents")).body());
        assertEquals(1, Http.json(Http.get(base)).get("attachmentList").size());
    }
}
