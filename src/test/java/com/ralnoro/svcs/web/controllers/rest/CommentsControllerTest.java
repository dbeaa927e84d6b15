/*
 * Tests a content object's comments over live HTTP: one is published, listed, summed up through
 * the summary query, updated and deleted. Updating or deleting through another object's path is
 * expected to be refused. A second test checks that an object id containing an underscore is still
 * summed up correctly.
 */
package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The comments of a content object over HTTP, through the comment service: published, listed,
 * summed up, updated and deleted, only through the object they belong to.
 */
class CommentsControllerTest {

    private final String run = UUID.randomUUID().toString();

    @Test
    void commentIsPublishedListedSummedUpUpdatedAndDeleted() throws Exception {
        // Type 12 and the run value form the object's path, so comments from other runs do not
        // show up in the listing.
        String base = "/content/12/" + run + "/comments";
        HttpResponse<String> published = Http.postJson(base,
                "{\"commentList\":[{\"author\":\"svcsuser\",\"subject\":\"Q1\",\"text\":\"first\",\"priority\":2}]}");
        assertEquals(201, published.statusCode());
        long id = Http.json(published).get("commentList").get(0).get("id").asLong();

        JsonNode listed = Http.json(Http.get(base)).get("commentList");
        assertEquals(1, listed.size());
        assertEquals("first", listed.get(0).get("text").asText());
        // The summary query names an object as type and id joined by an underscore, here 12_
        // followed by the run.
        JsonNode summary = Http.json(Http.get("/content/comments?id=12_" + run)).get("summaries").get(0);
        assertEquals(1, summary.get("numberOfComments").asInt());
        assertEquals(run, summary.get("objectId").asText());

        String update = "{\"author\":\"svcsuser\",\"subject\":\"Q1\",\"text\":\"second\",\"priority\":3}";
        // The same comment id under type 13 expects 403, not 404: the id exists but belongs to
        // another object.
        assertEquals(403, Http.send("PUT", "/content/13/" + run + "/comments/" + id, "application/json", update)
                .statusCode());
        HttpResponse<String> updated = Http.send("PUT", base + "/" + id, "application/json", update);
        assertEquals(200, updated.statusCode());
        assertEquals("second", Http.json(Http.get(base)).get("commentList").get(0).get("text").asText());

        assertEquals(403, Http.send("DELETE", "/content/13/" + run + "/comments/" + id, null, null).statusCode());
        assertEquals(204, Http.send("DELETE", base + "/" + id, null, null).statusCode());
        // A second delete of the same id expects 404.
        assertEquals(404, Http.send("DELETE", base + "/" + id, null, null).statusCode());
    }

    @Test
    void summaryOfAnObjectWhoseIdHoldsAnUnderscore() throws Exception {
        // The object id ends in "_a", so it contains an underscore itself.
        assertEquals(201, Http.postJson("/content/12/" + run + "_a/comments",
                "{\"commentList\":[{\"author\":\"svcsuser\",\"subject\":\"Q\",\"text\":\"t\",\"priority\":2}]}").statusCode());
        JsonNode summary = Http.json(Http.get("/content/comments?id=12_" + run + "_a")).get("summaries").get(0);
        // Splitting 12_<run>_a only at the first underscore gives type 12 and object id <run>_a;
        // splitting at the last underscore would wrongly give <run>.
        assertEquals(run + "_a", summary.get("objectId").asText());
        assertEquals(1, summary.get("numberOfComments").asInt());
    }
}
