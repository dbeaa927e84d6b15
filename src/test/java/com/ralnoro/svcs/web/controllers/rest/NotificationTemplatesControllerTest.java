/*
 * Tests notification letterheads and templates over live HTTP as the administrator. Both post
 * helpers build JSON by concatenation around a per-instance name. A letterhead posted twice under
 * the same name and locale is created once; the second post answers 201 with an empty list. A
 * template posted twice is updated in place, keeping its id, and it resolves its letterheads by
 * name.
 */
package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * Notification letterheads and templates over HTTP (/content/notificationLetterheads,
 * /content/notificationLetterhead/{locale}/{name}, /content/notificationTemplates), stored by the
 * program's template services (in the content repository), by the administrator.
 */
class NotificationTemplatesControllerTest {

    /**
     * A unique name per instance, so repeated posts within one test meet each other but not those
     * of other tests.
     */
    private final String run = "web-" + UUID.randomUUID();

    /** The administrator, whose group the list of the template folders grants everything. */
    private static final String ADMIN = "sasadm:sasadm-pw";

    private HttpResponse<String> postLetterhead(String content) throws Exception {
        // The content is placed inside the JSON string without escaping, so callers must pass text
        // without quotes or backslashes.
        return Http.sendAs(ADMIN, "POST", "/content/notificationLetterheads", "application/json", "{\"notificationLetterheadList\":[{\"name\":\"" + run
                + "\",\"locale\":\"en_US\",\"encoding\":\"UTF-8\",\"content\":\"" + content + "\"}]}");
    }

    private HttpResponse<String> postTemplate(String content) throws Exception {
        return Http.sendAs(ADMIN, "POST", "/content/notificationTemplates", "application/json", "{\"notificationTemplateList\":[{\"name\":\"" + run
                + "\",\"locale\":\"en_US\",\"encoding\":\"UTF-8\",\"content\":\"" + content
                + "\",\"htmlLetterheadName\":\"" + run + "\",\"txtLetterheadName\":\"" + run + "-none\"}]}");
    }

    @Test
    void letterheadIsCreatedOnceAndReadByLocaleAndName() throws Exception {
        // The non-ASCII é checks that the content is stored and read back unchanged.
        HttpResponse<String> created = postLetterhead("<p>é</p>");
        assertEquals(201, created.statusCode());
        JsonNode letterhead = Http.json(created).get("notificationLetterheadList").get(0);
        assertEquals("<p>é</p>", letterhead.get("content").asText());

        HttpResponse<String> again = postLetterhead("<p>other</p>");
        assertEquals(201, again.statusCode());
        // The same name and locale again expects 201 but an empty list: nothing new is created.
        assertEquals(0, Http.json(again).get("notificationLetterheadList").size());

        // Read by locale and name in the path; the id and content must be those of the first post.
        JsonNode read = Http.json(Http.sendAs(ADMIN, "GET", "/content/notificationLetterhead/en_US/" + run, null, null)).get("notificationLetterheadList");
        assertEquals(1, read.size());
        assertEquals(letterhead.get("id").asText(), read.get(0).get("id").asText());
        assertEquals("<p>é</p>", read.get(0).get("content").asText());
    }

    @Test
    void templateIsCreatedWithItsLetterheadThenUpdated() throws Exception {
        String letterheadId = Http.json(postLetterhead("<div/>")).get("notificationLetterheadList").get(0).get("id").asText();

        JsonNode created = Http.json(postTemplate("first")).get("notificationTemplateList").get(0);
        assertEquals(letterheadId, created.get("htmlLetterheadId").asText());
        // Null because no letterhead named run-none exists.
        assertEquals(true, created.get("txtLetterheadId").isNull());

        HttpResponse<String> updated = postTemplate("second");
        assertEquals(201, updated.statusCode());
        JsonNode template = Http.json(updated).get("notificationTemplateList").get(0);
        // The same id with new content shows that the second post updated the template, still
        // answering 201.
        assertEquals(created.get("id").asText(), template.get("id").asText());
        assertEquals("second", template.get("content").asText());
    }
}
