/*
 * Runs the batch driver in-process against the test server, the way a command-line user would. run
 * builds the host and port options from the server URL and picks a command by pointing the
 * configFile system property at that command's YAML file. It captures standard output, which is
 * the only result the tests inspect. The schedule test adds, lists, deletes and lists again in
 * that order, since each step depends on the one before it.
 */
package com.ralnoro.svcs.batch.rest;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The batch utility's commands (src/main/resources/batch) against the server: it signs in at
 * the logon stand-in on the server's port and calls the backup REST services with service tickets.
 */
class BatchDriverTest {

    @TempDir
    Path dir;

    /**
     * System.out and the configFile property are process-wide, so tests that use run cannot safely
     * run in parallel with others that print or read that property.
     */
    private static String run(String command, String... options) throws Exception {
        URI server = URI.create(TestServer.url("/"));
        List<String> args = new ArrayList<String>(Arrays.asList("-host", server.getHost(), "-port",
                String.valueOf(server.getPort()), "-user", "sasadm", "-password", "sasadm-pw"));
        args.addAll(Arrays.asList(options));
        System.setProperty("configFile", "src/main/resources/batch/" + command + ".yml");
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush is on, so everything main prints has reached the buffer before it is read.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            BatchDriver.main(args.toArray(new String[0]));
        } finally {
            // Both are restored in finally even when main throws; otherwise later tests would
            // print into this buffer or load this command's file.
            System.setOut(console);
            System.clearProperty("configFile");
        }
        return out.toString("UTF-8");
    }

    @Test
    void schedulesAreAddedListedAndDeletedAndBackupsListed() throws Exception {
        Path schedule = dir.resolve("schedule.json");
        // For this schedule, the test expects the id tue0610 in the add output and then in the
        // listing.
        Files.write(schedule, "{\"dayOfWeek\":\"Tuesday\",\"time\":\"06:10\"}".getBytes(StandardCharsets.UTF_8));
        String added = run("sas-backup-schedules", "-inputdata", schedule.toString());
        assertTrue(added.contains("tue0610"), added);
        String listed = run("sas-backup-schedules");
        assertTrue(listed.contains("tue0610"), listed);
        // -id together with -d deletes that schedule; its output is not checked, only the listing
        // that follows.
        run("sas-backup-schedules", "-id", "tue0610", "-d");
        listed = run("sas-backup-schedules");
        assertFalse(listed.contains("tue0610"), listed);

        String backups = run("sas-list-backups");
        // Either word is accepted, so the check passes even when no backups exist.
        assertTrue(backups.contains("items") || backups.contains("count"), backups);
    }

    @Test
    void aWrongPasswordIsRefusedAtSignIn() throws Exception {
        URI server = URI.create(TestServer.url("/"));
        System.setProperty("configFile", "src/main/resources/batch/sas-list-backups.yml");
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            BatchDriver.main(new String[] { "-host", server.getHost(), "-port", String.valueOf(server.getPort()),
                    "-user", "sasadm", "-password", "wrong" });
        } finally {
            System.setOut(console);
            System.clearProperty("configFile");
        }
        // The refusal is judged only by the absence of a listing in the output, so main has to
        // return normally for this assertion to run.
        assertFalse(out.toString("UTF-8").contains("items"), out.toString("UTF-8"));
    }
}
