package com.ralnoro.svcs.admin.backup.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/**
 * A backup and a restore of it through the REST service, on the deployment the program ships
 * (metadata/g05-deployment.xml, its directories the settings of settings/g05.properties): the
 * backup service configures the backup server of the configuration tier through the deployment
 * agent and runs the backup's session and sources there.
 */
class BackupRunTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    @Test
    void backsTheConfigurationTierUpOnItsBackupServerAndRefusesToRestoreAFailedBackup() throws Exception {
        HttpResponse<String> backup = BackupRestTest.send("POST", "/backup/rest/backups", "sasadm",
                "application/vnd.sas.admin.backup.request+json", "{\"comment\":\"run\"}");
        assertEquals(201, backup.statusCode(), backup.body());
        JsonNode result = JSON.readTree(backup.body()).get("result");
        String id = result.get("id").asText();
        assertEquals("sasadm", result.get("runBy").asText());
        assertEquals("run", result.get("comment").asText());

        // every source passed the analysis and reached the tier's backup server
        Path config = null;
        StringBuilder sources = new StringBuilder();
        for (JsonNode source : result.get("backupSources")) {
            sources.append(source.get("sourceType").asText()).append(' ');
            config = Paths.get(source.get("hosts").get(0).get("configDirectory").asText());
        }
        assertEquals("metadataServer contentServer database ", sources.toString(), backup.body());
        Path backupDir = config.resolve("Backup");
        assertTrue(Files.isRegularFile(backupDir.resolve("BackupServer.ini")));
        assertTrue(Files.isRegularFile(backupDir.resolve("Results").resolve(id).resolve("session").resolve("result.properties")));
        // the content server's and the database's sources ran there (their backups need the
        // platform's password decoding, which is not rebuilt)
        assertTrue(Files.isRegularFile(backupDir.resolve("Logs").resolve(id).resolve("backup").resolve("ContentServer").resolve("ContentServer.log")));
        assertTrue(Files.isRegularFile(backupDir.resolve("Logs").resolve(id).resolve("backup").resolve("Database").resolve("Database.log")));
        String history = new String(Files.readAllBytes(backupDir.resolve("Vault").resolve("BackupHistory.xml")), StandardCharsets.UTF_8);
        assertTrue(history.contains(id), history);
        HttpResponse<String> backups = BackupRestTest.send("GET", "/backup/rest/backups", "sasadm", null, null);
        assertTrue(backups.body().contains(id), backups.body());

        // the restore of it finds the backup, and the service refuses to restore a failed one
        assertEquals("failed", result.get("status").asText());
        HttpResponse<String> restore = BackupRestTest.send("POST", "/backup/rest/restores?backupId=" + id, "sasadm",
                "application/vnd.sas.admin.restore.request+json", "{\"comment\":\"restore\"}");
        assertEquals(201, restore.statusCode(), restore.body());
        JsonNode error = JSON.readTree(restore.body()).get("error").get("errorEntries").get(0);
        assertEquals(1003, error.get("statusCode").asInt(), restore.body());
        assertEquals(id, JSON.readTree(restore.body()).get("result").get("backupId").asText());
    }
}
