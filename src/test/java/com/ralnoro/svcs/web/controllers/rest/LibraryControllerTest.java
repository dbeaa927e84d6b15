package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/**
 * 267's library controller on the dispatcher under /rest, on the library service: the shipped
 * library of sasdemo's My Folder (metadata/rest.xml) is read with its path and link to its
 * tables; an unknown library is not found.
 */
class LibraryControllerTest {

    @Test
    void aLibraryIsReadWithItsPathAndAnUnknownOneIsNotFound() throws Exception {
        JsonNode library = Http.json(Http.sendAs("sasdemo:sasdemo-pw", "GET", "/rest/content/31/A0000001.SL090001", null, null));
        assertEquals("weblib", library.get("libref").asText());
        assertEquals("/User Folders/sasdemo/My Folder/Web Library", library.get("path").asText());
        assertEquals("/content/31/A0000001.SL090001/tables", library.get("links").get(0).get("uri").asText());
        assertEquals(404, Http.sendAs("sasdemo:sasdemo-pw", "GET", "/rest/content/31/A0000001.SL999999", null, null).statusCode());
    }
}
