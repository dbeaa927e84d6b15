package com.ralnoro.svcs.admin.backup.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;

class BackupRestTest {

    static HttpResponse<String> get(String path, String user, String password) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(TestServer.url(path))).header("Accept", "application/json, application/vnd.sas.collection+json");
        if (user != null) {
            request.header("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
        }
        return HttpClient.newHttpClient().send(request.GET().build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void rootListsTheEntryPoints() throws Exception {
        HttpResponse<String> response = get("/backup/rest", "sasadm", "sasadm-pw");
        System.out.println(response.statusCode() + " " + response.body());
        assertEquals(200, response.statusCode());
        HttpResponse<String> backups = get("/backup/rest/backups", "sasadm", "sasadm-pw");
        System.out.println(backups.statusCode() + " " + backups.body());
        HttpResponse<String> schedules = get("/backup/rest/schedules", "sasadm", "sasadm-pw");
        System.out.println(schedules.statusCode() + " " + schedules.body());
    }
}
