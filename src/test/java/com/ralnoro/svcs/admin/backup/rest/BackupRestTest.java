/*
 * Tests the backup REST services over HTTP against the running test server. It covers access by
 * role, the links of the service root, start-index validation of the restore history, adding,
 * listing and deleting schedules, and Jackson binding of a backup history with its sources. The
 * package-visible send helper is also what the backup run test in this package uses to reach the
 * server as a chosen user.
 */
package com.ralnoro.svcs.admin.backup.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.svcs.admin.backup.rest.model.BackupHistoryData;
import com.ralnoro.svcs.admin.backup.rest.model.BackupSourceDetail;
import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;

/**
 * The backup and recovery REST services over HTTP (their own dispatcher under /backup), for
 * administrators.
 */
class BackupRestTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Basic credentials come from the user name alone, with the password being the name plus
     * "-pw". Content-Type is set only when one is given, and a null body sends none, so GET and
     * DELETE calls pass null for both.
     */
    static HttpResponse<String> send(String method, String path, String user, String contentType, String body)
            throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(TestServer.url(path)))
                .header("Accept", "application/json, application/vnd.sas.collection+json, application/vnd.sas.admin.backup.schedule+json, application/vnd.sas.admin.backup+json, application/vnd.sas.admin.restore+json")
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                        (user + ":" + user + "-pw").getBytes(StandardCharsets.UTF_8)));
        if (contentType != null) {
            request.header("Content-Type", contentType);
        }
        request.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void onlyAdministratorsReachTheServicesWhoseRootListsTheirEntryPoints() throws Exception {
        // A 403 rather than a 401 means the ordinary user's credentials are accepted and the
        // refusal comes from the missing administrator role.
        assertEquals(403, send("GET", "/backup/rest/backups", "svcsuser", null, null).statusCode());
        HttpResponse<String> root = send("GET", "/backup/rest", "sasadm", null, null);
        assertEquals(200, root.statusCode());
        assertEquals("/backups", JSON.readTree(root.body()).get("links").get(0).get("uri").asText());
    }

    @Test
    void restoresListedFromABadStartAreABadRequest() throws Exception {
        // start=0 must be refused with the message key history.invalid.start.index in the body, so
        // the service treats 0 as an invalid start index.
        HttpResponse<String> list = send("GET", "/backup/rest/restores?start=0", "sasadm", null, null);
        assertEquals(400, list.statusCode(), list.body());
        assertTrue(list.body().contains("history.invalid.start.index"), list.body());
    }

    @Test
    void schedulesAreAddedListedAndDeleted() throws Exception {
        HttpResponse<String> added = send("POST", "/backup/rest/schedules", "sasadm",
                "application/vnd.sas.admin.backup.schedule+json", "{\"dayOfWeek\":\"Monday\",\"time\":\"07:05\"}");
        assertEquals(201, added.statusCode(), added.body());
        HttpResponse<String> list = send("GET", "/backup/rest/schedules", "sasadm", null, null);
        assertEquals(200, list.statusCode());
        // The schedule id mon0705 is derived from the posted fields: Monday becomes "mon" and
        // 07:05 loses its colon.
        assertTrue(list.body().contains("mon0705"), list.body());
        // Deleting by that id returns 204, and the next listing must no longer contain it, which
        // also leaves no schedule behind.
        assertEquals(204, send("DELETE", "/backup/rest/schedules/mon0705", "sasadm", null, null).statusCode());
        assertTrue(!send("GET", "/backup/rest/schedules", "sasadm", null, null).body().contains("mon0705"));
    }

    @Test
    void aHistoryReadFromJsonListsItsBackupSources() throws Exception {
        // Only id and backupSources are given, and serverSideReturnCode is expected to bind as the
        // string "12".
        BackupHistoryData history = JSON.readValue("{\"id\":\"b1\",\"backupSources\":"
                + "[{\"status\":\"completed\",\"serverSideReturnCode\":\"12\"}]}", BackupHistoryData.class);
        BackupSourceDetail source = history.getBackupSources().iterator().next();
        assertEquals("completed", source.getStatus());
        assertEquals("12", source.getServerSideReturnCode());
    }
}
