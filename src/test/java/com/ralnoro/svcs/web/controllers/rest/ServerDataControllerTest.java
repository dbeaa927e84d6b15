/*
 * Walks the server data REST views by following links instead of building ids: a named logical
 * server taken from the list, its self link, its serverComponent link to the server, and that
 * server's machine link. Both helpers pick an entry out of the JSON, by name or by rel, and fail
 * the test with the whole JSON when nothing matches. A second test compares the full and short
 * list forms and checks that two unknown ids are not found.
 */
package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/**
 * The servers and machines of the server data and machine services over HTTP, from a logical server
 * of metadata/resources-platform.xml along its links to its server and that server's machine.
 */
class ServerDataControllerTest {

    /**
     * Returns the first entry whose name equals the given name, or throws an AssertionError that
     * prints the whole list.
     */
    private static JsonNode named(JsonNode list, String name) {
        for (JsonNode item : list) {
            if (name.equals(item.get("name").asText())) {
                return item;
            }
        }
        throw new AssertionError(name + " not in " + list);
    }

    private static String link(JsonNode data, String rel) {
        for (JsonNode link : data.get("links")) {
            if (rel.equals(link.get("rel").asText())) {
                return link.get("href").asText();
            }
        }
        throw new AssertionError("no " + rel + " link in " + data);
    }

    @Test
    void logicalServerLeadsToItsServerAndItsMachine() throws Exception {
        JsonNode listed = named(Http.json(Http.get("/content/logicalServers")).get("logicalServers"),
                "Platform Logical Workspace Server");
        // The numeric path is expected to answer JSON equal to the named logicalServers list.
        assertEquals(Http.json(Http.get("/content/logicalServers")), Http.json(Http.get("/content/94")));

        JsonNode logicalServer = Http.json(Http.get(link(listed, "self")));
        assertEquals(listed.get("id").asText(), logicalServer.get("id").asText());

        JsonNode server = Http.json(Http.get(link(logicalServer, "serverComponent")));
        assertEquals("Platform Workspace Server", server.get("name").asText());
        assertEquals("9.4", server.get("softwareVersion").asText());
        // The server reached through the link must also appear, with the same id, in the logical
        // server's serverComponents sub-list.
        assertEquals(server.get("id").asText(),
                named(Http.json(Http.get(link(listed, "self") + "/serverComponents")).get("serverComponents"),
                        "Platform Workspace Server").get("id").asText());

        JsonNode machine = Http.json(Http.get(link(server, "machine")));
        assertEquals("localhost", machine.get("name").asText());
        assertNotNull(named(Http.json(Http.get("/content/machines")).get("machines"), "localhost"));
    }

    @Test
    void fullFormHoldsTheServersAndUnknownIdsAreNotFound() throws Exception {
        JsonNode full = named(Http.json(Http.get("/content/logicalServers?full=true")).get("logicalServers"),
                "Platform Logical Workspace Server");
        assertEquals("Platform Workspace Server",
                full.get("serverComponents").get("serverComponents").get(0).get("name").asText());
        // Without full=true the entry's serverComponents is JSON null, while the full form nests
        // the servers one level deeper, under serverComponents.serverComponents.
        assertEquals(true, named(Http.json(Http.get("/content/logicalServers")).get("logicalServers"),
                "Platform Logical Workspace Server").get("serverComponents").isNull());

        // In these ids ~2F stands where a slash would be; both the direct path and the sub-list
        // under the numeric path must answer 404 for an id that does not exist.
        assertEquals(404, Http.get("/content/logicalServers/A0000001.LS139999~2FLogicalServer").statusCode());
        assertEquals(404, Http.get("/content/94/A0000001.LS139999~2FLogicalServer/serverComponents").statusCode());
    }
}
