/*
 * Exercises the relationship REST resource end to end with random ids. One test creates a resource
 * of object type 31, posts a Uses relationship from it to a type 32 resource, reads both back,
 * deletes the relationships and then the resource, and confirms that the resource is gone. The
 * other renames a resource with a PUT on its type-and-id path and then deletes it.
 */
package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * 266's relationship controller on the dispatcher under /rest, on the program's relationship
 * service: a resource is created, given a relationship, read with it, and deleted.
 */
class RelationshipControllerTest {

    @Test
    void aResourceIsCreatedRelatedReadAndDeleted() throws Exception {
        String id = UUID.randomUUID().toString();
        assertEquals(201, Http.postJson("/rest/relsvc",
                "{\"label\":\"web report\",\"id\":\"" + id + "\",\"objectType\":31}").statusCode());

        String table = UUID.randomUUID().toString();
        // The resource in the relationship model repeats the one just created, with the same id
        // and type, so the relationship attaches to it; the related table resource is only ever
        // described here and is not created first.
        assertEquals(201, Http.postJson("/rest/relsvc/relationships", "{\"relationshipModels\":[{\"resource\":"
                + "{\"label\":\"web report\",\"id\":\"" + id + "\",\"objectType\":31},\"relationshipNodes\":"
                + "{\"relationshipNodes\":[{\"relationshipType\":\"Uses\",\"resource\":"
                + "{\"label\":\"web table\",\"id\":\"" + table + "\",\"objectType\":32}}]}}]}").statusCode());

        assertEquals("web report", Http.json(Http.get("/rest/relsvc/31/" + id)).get("label").asText());
        JsonNode relationships = Http.json(Http.get("/rest/relsvc/31/" + id + "/relationships"));
        // The answer nests relationshipNodes inside relationshipNodes, as the posted body does, so
        // the inner array is the list of related resources.
        JsonNode uses = relationships.get("relationshipModels").get(0).get("relationshipNodes").get("relationshipNodes");
        assertEquals(1, uses.size());
        assertEquals("Uses", uses.get(0).get("relationshipType").asText());
        assertEquals(table, uses.get(0).get("resource").get("id").asText());

        // The relationships are deleted before the resource itself; both deletes answer 204, and
        // the 404 that follows shows that the resource is gone.
        assertEquals(204, Http.send("DELETE", "/rest/relsvc/31/" + id + "/relationships", null, null).statusCode());
        assertEquals(204, Http.send("DELETE", "/rest/relsvc/31/" + id, null, null).statusCode());
        assertEquals(404, Http.get("/rest/relsvc/31/" + id).statusCode());
    }

    @Test
    void anUpdateGoesToTheResourceOfItsPath() throws Exception {
        String id = UUID.randomUUID().toString();
        assertEquals(201, Http.postJson("/rest/relsvc",
                "{\"label\":\"web report\",\"id\":\"" + id + "\",\"objectType\":31}").statusCode());

        // The PUT body carries only a label, with no id or type, so the resource can only be
        // picked out by its path.
        assertEquals(200, Http.send("PUT", "/rest/relsvc/31/" + id, "application/json", "{\"label\":\"web renamed\"}").statusCode());
        assertEquals("web renamed", Http.json(Http.get("/rest/relsvc/31/" + id)).get("label").asText());
        assertEquals(204, Http.send("DELETE", "/rest/relsvc/31/" + id, null, null).statusCode());
    }
}
