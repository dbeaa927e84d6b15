package com.ralnoro.svcs.admin.backup.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;

import java.io.InputStream;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A backup through the REST service: the backup service configures the backup server of the
 * configuration tier through the deployment agent and runs the backup's session and sources there.
 * The tier of the metadata (g05-deployment.xml) is pointed at a directory of this test.
 */
class BackupRunTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    @TempDir
    Path dir;

    private final Map<MdRecord, String[]> changed = new LinkedHashMap<MdRecord, String[]>();

    private void set(MdRecord record, String attribute, String value) {
        changed.put(record, new String[] { attribute, record.attribute(attribute) });
        record.setAttribute(attribute, value);
    }

    private void setProperty(String objectId, String name, String value) {
        MetadataServer server = MetadataServer.get();
        MdRecord object = server.getObject(server.foundationRepositoryId() + "." + objectId);
        for (MdRecord property : object.association("Properties")) {
            if (name.equals(property.attribute("PropertyName"))) {
                set(property, "DefaultValue", value);
                return;
            }
        }
        MdRecord property = server.create("Property", server.foundationRepositoryId(), null, name);
        property.setAttribute("PropertyName", name);
        property.setAttribute("DefaultValue", value);
        server.associate(object, "Properties", property);
        changed.put(property, null);
    }

    @AfterEach
    void restore() {
        for (Map.Entry<MdRecord, String[]> change : changed.entrySet()) {
            if (change.getValue() == null) {
                MetadataServer.get().delete(change.getKey().getId());
            } else {
                change.getKey().setAttribute(change.getValue()[0], change.getValue()[1]);
            }
        }
    }

    @Test
    void backsTheConfigurationTierUpOnItsBackupServer() throws Exception {
        Path config = Files.createDirectories(dir.resolve("Lev1"));
        Path app = Files.createDirectories(config.resolve("SASApp"));
        Files.write(app.resolve("appserver.cfg"), "settings".getBytes(StandardCharsets.UTF_8));
        Path installed = Files.createDirectories(dir.resolve("platform/SASDeploymentBackup")).resolve("BackupServer");
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("g08-backup/SASDeploymentBackup/BackupServer")) {
            Files.copy(in, installed);
        }
        installed.toFile().setExecutable(true);
        setProperty("SC050020", "config.lev.dir", config.toString());
        setProperty("SC050020", "sas.home.dir", dir.resolve("home").toString());
        setProperty("SC050020", "levdirroot.platfmltypes.install.dir", dir.resolve("platform").toString());
        setProperty("SX050020", "appserver.dir", app.toString());
        MetadataServer server = MetadataServer.get();
        set(server.getObject(server.foundationRepositoryId() + ".SV050020"), "ApplicationProtocol", "http");

        HttpResponse<String> backup = BackupRestTest.send("POST", "/backup/rest/backups", "sasadm",
                "application/vnd.sas.admin.backup.request+json", "{\"comment\":\"run\"}");
        assertEquals(201, backup.statusCode(), backup.body());
        JsonNode result = JSON.readTree(backup.body()).get("result");
        String id = result.get("id").asText();
        assertEquals("sasadm", result.get("runBy").asText());
        assertEquals("run", result.get("comment").asText());

        // the backup server of the tier was configured and ran the backup's session
        Path backupDir = config.resolve("Backup");
        assertTrue(Files.isRegularFile(backupDir.resolve("BackupServer.ini")));
        assertTrue(Files.isRegularFile(backupDir.resolve("Results").resolve(id).resolve("session").resolve("result.properties")));
        // the content server's source reached the backup server (its backup itself needs the
        // platform's password encoding, which is not rebuilt)
        assertTrue(Files.isRegularFile(backupDir.resolve("Logs").resolve(id).resolve("backup").resolve("ContentServer").resolve("ContentServer.log")));
        boolean content = false;
        for (JsonNode source : result.get("backupSources")) {
            content |= "contentServer".equals(source.get("sourceType").asText())
                    && config.toString().equals(source.get("hosts").get(0).get("configDirectory").asText());
        }
        assertTrue(content, backup.body());
        // the history the session brought back from the backup server lists the backup
        String history = new String(Files.readAllBytes(backupDir.resolve("Vault").resolve("BackupHistory.xml")), StandardCharsets.UTF_8);
        assertTrue(history.contains(id), history);
        HttpResponse<String> backups = BackupRestTest.send("GET", "/backup/rest/backups", "sasadm", null, null);
        assertEquals(200, backups.statusCode());
        assertTrue(backups.body().contains(id), backups.body());
    }
}
