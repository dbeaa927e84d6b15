package com.ralnoro.svcs.admin.backup.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.server.ServicesServer;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * A backup and a restore of it through the REST service, on the deployment the program ships
 * (metadata/g05-deployment.xml, its directories the settings of settings/g05.properties): the
 * backup service configures the backup server of the configuration tier through the deployment
 * agent and runs the backup's session and sources there. The administrator's configuration leaves
 * the content server out (no part of the program serves it) and backs up the program's database
 * only; the restore leaves the database out (the program runs on it).
 */
class BackupRunTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    /** Adds the source's server to the configuration, or updates it where an earlier run added it. */
    private static void configure(String source, String server) throws Exception {
        String type = "application/vnd.sas.admin.backup.configuration." + source.toLowerCase() + "+json";
        String path = "/backup/rest/configurations/default/" + source;
        if (BackupRestTest.send("POST", path, "sasadm", type, server).statusCode() != 201) {
            assertEquals(204, BackupRestTest.send("PUT", path + "/1", "sasadm", type, server).statusCode());
        }
    }

    @Test
    void backsTheConfigurationTierUpAndRestoresTheMetadataServerFromIt() throws Exception {
        String url = ServicesServer.setting("jdbc.url");
        String database = url.substring(url.lastIndexOf('/') + 1).replaceFirst("\\?.*", "");
        configure("contentServer", "{\"name\":\"SAS Content Server\",\"sasTierId\":\"tier1\",\"included\":false}");
        configure("database", "{\"name\":\"Infrastructure Data Server\",\"sasTierId\":\"tier1\",\"included\":true,"
                + "\"filter\":{\"includes\":[\"" + database + "\"]}}");

        HttpResponse<String> backup = BackupRestTest.send("POST", "/backup/rest/backups", "sasadm",
                "application/vnd.sas.admin.backup.request+json", "{\"comment\":\"run\"}");
        assertEquals(201, backup.statusCode(), backup.body());
        JsonNode result = JSON.readTree(backup.body()).get("result");
        String id = result.get("id").asText();
        assertEquals("completed", result.get("status").asText(), backup.body());
        assertEquals("sasadm", result.get("runBy").asText());

        // the metadata server's repositories and the database's dump are in the backup's vault
        Path config = null;
        StringBuilder sources = new StringBuilder();
        for (JsonNode source : result.get("backupSources")) {
            sources.append(source.get("sourceType").asText()).append(' ');
            config = Paths.get(source.get("hosts").get(0).get("configDirectory").asText());
        }
        assertEquals("metadataServer database ", sources.toString(), backup.body());
        Path vault = config.resolve("Backup").resolve("Vault").resolve(id);
        assertTrue(Files.isRegularFile(vault.resolve("metadataserver").resolve("repositories.xml")));
        try (Stream<Path> dumps = Files.walk(vault.resolve("db"))) {
            assertTrue(dumps.anyMatch(dump -> dump.endsWith("Postgres_" + database + ".backup")));
        }
        HttpResponse<String> backups = BackupRestTest.send("GET", "/backup/rest/backups", "sasadm", null, null);
        assertTrue(backups.body().contains(id), backups.body());

        // an object made after the backup is gone once the metadata server is restored from it
        MetadataServer server = MetadataServer.get();
        String made = server.create("Document", server.foundationRepositoryId(), null, "made after the backup").getId();
        HttpResponse<String> restore = BackupRestTest.send("POST", "/backup/rest/restores?backupId=" + id, "sasadm",
                "application/vnd.sas.admin.restore.request+json", "{\"comment\":\"restore\",\"exclude\":[\"database\"]}");
        assertEquals(201, restore.statusCode(), restore.body());
        JsonNode recovery = JSON.readTree(restore.body()).get("result");
        assertEquals(id, recovery.get("backupId").asText());
        assertEquals("metadataServer", recovery.get("backupSources").get(0).get("sourceType").asText(), restore.body());
        assertEquals("completed", recovery.get("backupSources").get(0).get("status").asText(), restore.body());
        assertNull(server.getObject(made));
        assertNotNull(server.getObject(server.foundationRepositoryId() + ".SV050020"));
    }
}
