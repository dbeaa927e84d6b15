/*
 * Stores one preference with a PUT to the user's own preferences, reads it back by name alongside
 * a name that was never set, and checks that writing another user's preferences is refused with
 * 403.
 */
package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The signed-in user's preferences over HTTP (/users/{id}/preferences).
 */
class PreferencesControllerTest {

    /**
     * A random key for each test instance keeps runs from reading values stored by earlier runs.
     */
    private final String key = "web.pref." + UUID.randomUUID();

    @Test
    void userStoresAndReadsSelectedPreferences() throws Exception {
        String body = "{\"preferences\":[{\"key\":\"" + key + "\",\"value\":\"blue\"}]}";
        assertEquals(204, Http.send("PUT", "/users/svcsuser/preferences", "application/json", body).statusCode());

        // The second name, with .unset appended, is never stored, so the single entry expected
        // back shows that names without a value are left out of the answer.
        JsonNode prefs = Http.json(Http.get("/users/svcsuser/preferences?name=" + key + "&name=" + key + ".unset"))
                .get("preferences");
        assertEquals(1, prefs.size());
        assertEquals(key, prefs.get(0).get("key").asText());
        assertEquals("blue", prefs.get(0).get("value").asText());

        assertEquals(403, Http.send("PUT", "/users/someoneelse/preferences", "application/json", body).statusCode());
    }
}
