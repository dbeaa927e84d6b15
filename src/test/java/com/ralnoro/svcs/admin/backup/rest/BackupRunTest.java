package com.ralnoro.svcs.admin.backup.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.svcs.server.ServicesServer;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * Two backups in a row and a restore of the first through the REST service, on the deployment the program ships
 * (metadata/deployment.xml, its directories the settings of settings/platform.properties), as the
 * administrator configured nothing: the backup service configures the backup server of the
 * configuration tier through the deployment agent and runs the backup's session and sources there
 * (the metadata server, the content server the program serves, the infrastructure data server's
 * databases). The restore leaves the database out (the program runs on it).
 */
class BackupRunTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    private static String link(JsonNode attachment, String rel) {
        for (JsonNode link : attachment.get("links")) {
            if (rel.equals(link.get("rel").asText())) {
                return link.get("uri").asText();
            }
        }
        throw new AssertionError("No link " + rel + " in " + attachment);
    }

    @Test
    void backsTheConfigurationTierUpAndRestoresTheMetadataAndContentServersFromIt() throws Exception {
        String url = ServicesServer.setting("jdbc.url");
        String database = url.substring(url.lastIndexOf('/') + 1).replaceFirst("\\?.*", "");
        // an attachment, whose contents the attachment service keeps in the content server
        HttpResponse<String> created = BackupRestTest.send("POST", "/content/12/" + UUID.randomUUID() + "/attachments", "sasadm",
                "application/json", "{\"attachmentList\":[{\"name\":\"notes.txt\"}]}");
        assertEquals(201, created.statusCode(), created.body());
        JsonNode attachment = JSON.readTree(created.body()).get("attachmentList").get(0);
        String contents = link(attachment, "update-contents");
        assertEquals(204, BackupRestTest.send("PUT", contents, "sasadm", "text/plain", "before the backup").statusCode());

        HttpResponse<String> backup = BackupRestTest.send("POST", "/backup/rest/backups", "sasadm",
                "application/vnd.sas.admin.backup.request+json", "{\"comment\":\"run\"}");
        assertEquals(201, backup.statusCode(), backup.body());
        JsonNode result = JSON.readTree(backup.body()).get("result");
        String id = result.get("id").asText();
        assertEquals("completed", result.get("status").asText(), backup.body());
        assertEquals("sasadm", result.get("runBy").asText());

        // the metadata server's repositories, the content server's repository and the database's dump are in the backup's vault
        Path config = null;
        StringBuilder sources = new StringBuilder();
        for (JsonNode source : result.get("backupSources")) {
            sources.append(source.get("sourceType").asText()).append(' ');
            config = Paths.get(source.get("hosts").get(0).get("configDirectory").asText());
        }
        assertEquals("metadataServer contentServer database ", sources.toString(), backup.body());
        Path vault = config.resolve("Backup").resolve("Vault").resolve(id);
        assertTrue(Files.isRegularFile(vault.resolve("metadataserver").resolve("repositories.xml")));
        try (Stream<Path> items = Files.walk(vault.resolve("content").resolve("sasdav"))) {
            assertTrue(items.anyMatch(item -> item.endsWith("notes.txt")));
        }
        try (Stream<Path> dumps = Files.walk(vault.resolve("db"))) {
            assertTrue(dumps.anyMatch(dump -> dump.endsWith("Postgres_" + database + ".backup")));
        }
        // the archive ended the backup's session: its result is written and the journal records the end
        assertTrue(Files.isRegularFile(config.resolve("Backup").resolve("Results").resolve(id).resolve("archive").resolve("result.properties")));
        assertTrue(Files.readString(config.resolve("Backup").resolve("BackupJournal.txt")).contains("|" + id + "|ARCHIVE|SESSION_END|"));
        // a second backup after it completes too, and both are listed as completed
        HttpResponse<String> second = BackupRestTest.send("POST", "/backup/rest/backups", "sasadm",
                "application/vnd.sas.admin.backup.request+json", "{\"comment\":\"second\"}");
        JsonNode secondResult = JSON.readTree(second.body()).get("result");
        assertEquals("completed", secondResult.get("status").asText(), second.body());
        HttpResponse<String> backups = BackupRestTest.send("GET", "/backup/rest/backups", "sasadm", null, null);
        List<String> completed = new ArrayList<>();
        for (JsonNode listed : JSON.readTree(backups.body()).get("items")) {
            if ("completed".equals(listed.get("status").asText())) {
                completed.add(listed.get("id").asText());
            }
        }
        assertTrue(completed.containsAll(List.of(id, secondResult.get("id").asText())), backups.body());

        // what changes after the backup, in the metadata server (a role's member) and in the content
        // server (the attachment's contents), is as the backup had it once they are restored from it
        String role = "/roles/Metadata%20Server:%20User%20Administration/principals/sasdemo";
        String authorities = "/roles/principals/sasdemo/authorities";
        int roles = JSON.readTree(BackupRestTest.send("GET", authorities, "sasadm", null, null).body()).get("items").size();
        assertEquals(201, BackupRestTest.send("POST", role, "sasadm", null, null).statusCode());
        assertEquals(204, BackupRestTest.send("PUT", contents, "sasadm", "text/plain", "after the backup").statusCode());
        HttpResponse<String> restore = BackupRestTest.send("POST", "/backup/rest/restores?backupId=" + id, "sasadm",
                "application/vnd.sas.admin.restore.request+json", "{\"comment\":\"restore\",\"exclude\":[\"database\"]}");
        assertEquals(201, restore.statusCode(), restore.body());
        JsonNode recovery = JSON.readTree(restore.body()).get("result");
        assertEquals(id, recovery.get("backupId").asText());
        assertEquals("completed", recovery.get("status").asText(), restore.body());
        assertEquals("metadataServer", recovery.get("backupSources").get(0).get("sourceType").asText(), restore.body());
        assertEquals("contentServer", recovery.get("backupSources").get(1).get("sourceType").asText(), restore.body());
        assertEquals(roles, JSON.readTree(BackupRestTest.send("GET", authorities, "sasadm", null, null).body()).get("items").size());
        assertEquals("before the backup", BackupRestTest.send("GET", link(attachment, "contents"), "sasadm", null, null).body());
        assertEquals(204, BackupRestTest.send("DELETE", link(attachment, "delete"), "sasadm", null, null).statusCode());
    }
}
