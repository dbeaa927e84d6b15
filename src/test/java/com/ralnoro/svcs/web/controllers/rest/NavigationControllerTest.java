package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/**
 * 266's navigation controller on the dispatcher under /rest, on the navigation and lifecycle
 * services: the root folder is found by its path and lists its children;
 * an unknown node is not found.
 */
class NavigationControllerTest {

    @Test
    void theRootFolderIsFoundAndListsItsChildren() throws Exception {
        JsonNode root = Http.json(Http.sendAs("sasadm:sasadm-pw", "GET", "/rest/navigation?path=/&type=29", null, null));
        String children = null;
        for (JsonNode link : root.get("links")) {
            children = "children".equals(link.get("rel").asText()) ? link.get("uri").asText() : children;
        }
        String listed = Http.sendAs("sasadm:sasadm-pw", "GET", "/rest" + children, null, null).body();
        assertTrue(listed.contains("User Folders"), listed);
        assertEquals(404, Http.sendAs("sasadm:sasadm-pw", "GET", "/rest/navigation/28/A0000001.NOSUCH", null, null).statusCode());
    }
}
