/*
 * Tests alert registration over live HTTP against the test server, through the shared Http helper,
 * which signs in as svcsuser unless sendAs gives other credentials or the call is sent signed out.
 * Each test builds its JSON body by concatenation, using a per-instance random run value so names,
 * event names and condition values do not collide with other tests or runs. The tests create, list
 * and delete an alert through the user path and through a content object's path. They also check
 * that another user's alert cannot be deleted through the caller's path, that a failed
 * registration answers a masked 500, and that access is refused with 403 or 401.
 */
package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The alert registrations of the signed-in user (/users/{id}/alerts) and of a content object
 * (/content/{type}/{id}/alerts), over HTTP through the program's alerts service.
 */
class AlertsControllerTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own run value even
     * though the repository behind the server is shared.
     */
    private final String run = UUID.randomUUID().toString();

    @Test
    void userRegistersListsAndDeletesAlerts() throws Exception {
        // A single alert with one condition on the folder attribute whose value is the run; active
        // is set here but left out in the other user-path bodies.
        String body = "{\"alerts\":[{\"eventName\":\"ev-" + run + "\",\"name\":\"n1\",\"deliveryType\":32,\"active\":true,"
                + "\"conditions\":{\"conditions\":[{\"attribute\":\"folder\",\"operator\":4,\"value\":\"" + run + "\",\"type\":12}]}}]}";
        HttpResponse<String> created = Http.postJson("/users/svcsuser/alerts", body);
        assertEquals(201, created.statusCode());
        // The user path is expected to answer 201 with the new id as plain text; trim drops
        // surrounding whitespace, and a non-numeric body fails here with NumberFormatException.
        long id = Long.parseLong(created.body().trim());

        // find throws AssertionError when the id is missing, so the listing itself is checked
        // before any field is read.
        JsonNode alert = find(Http.json(Http.get("/users/svcsuser/alerts")).get("alerts"), id);
        assertEquals("ev-" + run, alert.get("eventName").asText());
        // The subscriber is expected to be the signed-in user, though the posted body names no
        // subscriber.
        assertEquals(Http.USER, alert.get("alert").get("subscriber").asText());
        assertEquals("/users/svcsuser/alerts/" + id, alert.get("links").get(0).get("uri").asText());

        assertEquals(204, Http.send("DELETE", "/users/svcsuser/alerts/" + id, null, null).statusCode());
        // Deleting the same id again expects 404, showing that the first delete removed the alert.
        assertEquals(404, Http.send("DELETE", "/users/svcsuser/alerts/" + id, null, null).statusCode());
    }

    @Test
    void contentObjectAlertsAreTheCallersForThatObjectOnly() throws Exception {
        String body = "{\"alerts\":[{\"eventName\":\"changed\",\"name\":\"watch\",\"directive\":\"OpenDoc\","
                + "\"parameters\":\"id=" + run + "\",\"deliveryType\":32}]}";
        HttpResponse<String> created = Http.postJson("/content/12/" + run + "/alerts", body);
        assertEquals(201, created.statusCode());
        // Unlike the user path, the content path answers 201 with the created alerts as a JSON
        // list.
        JsonNode alerts = Http.json(created).get("alerts");
        assertEquals(1, alerts.size());
        assertEquals("OpenDoc", alerts.get(0).get("directive").asText());
        assertEquals("id=" + run, alerts.get(0).get("parameters").asText());

        assertEquals(1, Http.json(Http.get("/content/12/" + run + "/alerts")).get("alerts").size());
        // The same object id under type 13 lists nothing, so the type is part of what an alert is
        // registered on.
        assertEquals(0, Http.json(Http.get("/content/13/" + run + "/alerts")).get("alerts").size());
        // The content alert is removed through the caller's user path by its id, which also cleans
        // up after the test.
        assertEquals(204, Http.send("DELETE", "/users/svcsuser/alerts/" + alerts.get(0).get("id").asLong(), null, null)
                .statusCode());
    }

    @Test
    void anotherUsersAlertIsNotDeletedThroughTheCallersPath() throws Exception {
        String body = "{\"alerts\":[{\"eventName\":\"ev-" + run + "\",\"name\":\"n2\",\"deliveryType\":32,"
                + "\"conditions\":{\"conditions\":[{\"attribute\":\"folder\",\"operator\":4,\"value\":\"" + run + "\",\"type\":12}]}}]}";
        // The alert belongs to sasdemo, created with that user's own credentials through sendAs.
        HttpResponse<String> created = Http.sendAs("sasdemo:sasdemo-pw", "POST", "/users/sasdemo/alerts", "application/json", body);
        assertEquals(201, created.statusCode());
        String path = "/alerts/" + Long.parseLong(created.body().trim());

        // Through svcsuser's path the other user's alert id answers 404, the same status as an id
        // that does not exist.
        assertEquals(404, Http.send("DELETE", "/users/svcsuser" + path, null, null).statusCode());
        // The owner's own path deletes it, which also serves as cleanup.
        assertEquals(204, Http.sendAs("sasdemo:sasdemo-pw", "DELETE", "/users/sasdemo" + path, null, null).statusCode());
    }

    @Test
    void aFailingRegistrationAnswersABare500() throws Exception {
        // This body carries no conditions object, unlike the bodies that register successfully.
        HttpResponse<String> failed = Http.postJson("/users/svcsuser/alerts",
                "{\"alerts\":[{\"eventName\":\"ev-" + run + "\",\"name\":\"no conditions\",\"deliveryType\":32}]}");
        assertEquals(500, failed.statusCode());
        assertTrue(failed.body().contains("Contact your administrator."));
        // The generic text is present but not the detail about needing at least one condition, so
        // the cause is kept out of the response.
        assertFalse(failed.body().contains("at least one"));
    }

    @Test
    void anotherUsersAlertsAreForbiddenAndACallerMustSignIn() throws Exception {
        assertEquals(403, Http.get("/users/someoneelse/alerts").statusCode());
        // The signedIn=false overload sends no Authorization header, which is expected to give
        // 401.
        assertEquals(401, Http.send("GET", "/users/svcsuser/alerts", false, null, null).statusCode());
    }

    /**
     * A linear scan by id; the failure message includes the whole listing to show what was
     * returned instead.
     */
    private static JsonNode find(JsonNode alerts, long id) {
        for (JsonNode a : alerts) {
            if (a.get("id").asLong() == id) {
                return a;
            }
        }
        throw new AssertionError("alert " + id + " not listed: " + alerts);
    }
}
