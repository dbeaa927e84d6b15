/*
 * Drives the backup server launcher through its command-line entry points and checks the files it
 * leaves on disk. The first test runs configure on a temporary configuration tree, opens session
 * S1, backs up one source directory with a log-file exclude filter, then inspects the vault copy
 * and the result properties. An asynchronous backup of a directory that does not exist must then
 * return the internal-error code and also write that code as its status. The steps must run in
 * this order, because the backup names the session and workspace that the earlier commands
 * created.
 */
package com.ralnoro.svcs.backup.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.backup.common.definitions.BackupErrorEntry;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.common.impl.BackupErrorXmlLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The host backup server as its launcher runs it: configure its workspace, then back up a
 * directory of the configuration in a session.
 */
class BackupServerLauncherTest {

    /**
     * JUnit creates a fresh directory for each test and removes it afterwards, so every path
     * below, including vault and results, lives under it.
     */
    @TempDir
    Path dir;

    @Test
    void configuresItsWorkspaceAndBacksUpConfigurationDirectoriesInASession() throws Exception {
        // Lev1 serves as the configuration root for both the source files and the Backup
        // workspace, so all later expected paths resolve below it.
        Path config = Files.createDirectories(dir.resolve("Lev1"));
        Path source = Files.createDirectories(config.resolve("Web/Common"));
        Files.write(source.resolve("settings.xml"), "<settings/>".getBytes(StandardCharsets.UTF_8));
        Files.write(source.resolve("old.log"), "log".getBytes(StandardCharsets.UTF_8));
        // configure is expected to place the workspace at the relative -backupWorkspace name
        // resolved against -configdir, which is where the ini and shell script are checked.
        String workspace = config.resolve("Backup").toString();

        // run returns the exit code, and 0 means success; -pgdatabaselist is passed an empty value
        // rather than being left out.
        assertEquals(0, BackupServerLauncher.run(new String[] { "configure", "-client", "BackupService", "-sessionid", "S0",
                "-backupWorkspace", "Backup", "-configdir", config.toString(), "-log", "Logs", "-result", "Results",
                "-vault", "Vault", "-platformtypeinstalldir", dir.resolve("platform").toString(), "-hostalias", "localhost",
                "-pgdatabaselist", "" }));
        assertTrue(new File(workspace, "BackupServer.ini").exists());
        assertTrue(new File(workspace, "BackupServer.sh").exists());

        // The session command registers S1 before any backup uses it; the backup below repeats the
        // same session id and configbase.
        assertEquals(0, BackupServerLauncher.run(new String[] { "session", "-client", "BackupService", "-configbase", workspace,
                "-sessionid", "S1", "-operation", "backup", "-isprimary", "true", "-start", "" }));
        // The exclude filter is the source path followed by ?*.log, so old.log under that
        // directory should be skipped while settings.xml is copied.
        assertEquals(0, BackupServerLauncher.run(new String[] { "backup", "-client", "BackupService", "-configbase", workspace,
                "-sessionid", "S1", "-source", "levconfig", "-sashome", "/opt/home", "-sasroot", "/opt/home/root",
                "-configdir", config.toString(), "-sourcedirs", source.toString(),
                "-excludefilter", source + "?*.log" }));

        // The expected vault layout is Backup/Vault/<session id>/<source name>.
        Path vault = dir.resolve("Lev1/Backup/Vault/S1/levconfig");
        // The source's absolute path, minus its leading separator, is nested under the vault; for
        // example /t/Lev1/Web/Common becomes vault/t/Lev1/Web/Common.
        assertTrue(Files.exists(vault.resolve(source.toString().substring(1)).resolve("settings.xml")));
        assertTrue(Files.notExists(vault.resolve(source.toString().substring(1)).resolve("old.log")));
        // Results are expected under
        // Backup/Results/<session>/<operation>/<source>/result.properties.
        Properties result = load(dir.resolve("Lev1/Backup/Results/S1/backup/levconfig/result.properties"));
        assertEquals("0", result.getProperty("status"));
        assertEquals(vault.toString(), result.getProperty("vault.location"));
        // The single directory in -sourcedirs yields one substatus, numbered from 1.
        assertEquals("0", result.getProperty("levconfig.substatus.1"));

        // an asynchronous backup ends before its status is written
        int failed = BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_RUNNING_CMU.getErrorCode();
        // The customdata source points at a missing directory, so this run must return the error
        // code, not 0, even though it is started with -async.
        assertEquals(failed, BackupServerLauncher.run(new String[] { "backup", "-client", "BackupService", "-configbase", workspace,
                "-sessionid", "S1", "-source", "customdata", "-configdir", config.toString(),
                "-sourcedirs", config.resolve("Missing").toString(), "-async" }));
        assertEquals(String.valueOf(failed),
                load(dir.resolve("Lev1/Backup/Results/S1/backup/customdata/result.properties")).getProperty("status"));
    }

    @Test
    void aChecksumValidationErrorIsLoggedUnderItsOwnName() throws Exception {
        // getErrorEntry maps the numeric code carried by the exception back to the return-code
        // constant's name and its message.
        BackupErrorEntry entry = new BackupErrorXmlLogger().getErrorEntry(
                new BackupException(BackupServer.ReturnCode.COMMAND_ARCV_CHECKSUM_VALIDATION_ERROR.getErrorCode()));
        assertEquals("COMMAND_ARCV_CHECKSUM_VALIDATION_ERROR", entry.getErrorName());
        assertEquals("Arcv checksum validation error", entry.getErrorMessage());
    }

    /**
     * try-with-resources closes the stream even when load throws; a missing file fails the test
     * with FileNotFoundException.
     */
    private static Properties load(Path file) throws IOException {
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream(file.toFile())) {
            properties.load(in);
        }
        return properties;
    }
}
