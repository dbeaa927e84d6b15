/*
 * Installs an archive rule keeping 30 days for a test-only object type and the READ action. It
 * records four audits, 40, 39, 38 and 10 days old, and checks that archiving moves the three older
 * ones and their entries into the archive tables while the recent one stays. The archiver is
 * called once directly, then the job runs with a one-second poll interval, and the configured
 * value is restored afterwards. Cleanup removes the rule and this type's rows from the live and
 * archive tables both before and after each test.
 */
package com.ralnoro.svcs.audit.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditArchiverInterface;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditRecorderInterface;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.audit.dao.AuditDAOInterface;
import com.ralnoro.svcs.audit.dao.AuditData;
import com.ralnoro.svcs.server.TestServer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The archival job of the program moves the audits older than a rule's days to keep into the
 * archive, one batch duration (a day) of audits per call of the archiver, until nothing is left.
 */
class AuditArchivalJobTest {

    /**
     * An object type used only by this test's rule and rows, which cleanup deletes by.
     */
    private static final long OBJECT_TYPE = 990001;
    /**
     * The rule's action id is READ's ordinal, matching how the recorder stores the action "READ".
     */
    private static final long ACTION_TYPE = AuditableAction.READ.ordinal();

    private JdbcTemplate jdbc;
    private final String user = "archive-" + UUID.randomUUID();

    @BeforeEach
    void rule() throws Exception {
        jdbc = new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
        // Cleanup runs first so rows left by an interrupted run cannot disturb the insert or the
        // counts.
        cleanUp();
        jdbc.update("INSERT INTO AUDIT_ARCHIVE_RULE (OBJECT_TYPE_ID, ACTION_TYPE_ID, DAYS_TO_KEEP) VALUES (?, ?, 30)",
                OBJECT_TYPE, ACTION_TYPE);
    }

    @AfterEach
    void cleanUp() {
        jdbc.update("DELETE FROM AUDIT_ARCHIVE_RULE WHERE OBJECT_TYPE_ID = ?", OBJECT_TYPE);
        jdbc.update("DELETE FROM AUDIT WHERE OBJECT_TYPE_ID = ?", OBJECT_TYPE);
        jdbc.update("DELETE FROM AUDIT_ARCHIVE WHERE OBJECT_TYPE_ID = ?", OBJECT_TYPE);
    }

    @Test
    void oldAuditsAreArchivedInBatches() throws Exception {
        AuditRecorderInterface recorder = TestServer.context().getBean(AuditRecorderInterface.class);
        AuditDAOInterface store = TestServer.context().getBean(AuditDAOInterface.class);
        long now = System.currentTimeMillis();
        List<AuditData> recorded = new ArrayList<>();
        // Ages 40, 39 and 38 days are past the 30 days kept, so they should be archived; 10 days
        // is within them.
        for (int daysAgo : new int[] {40, 39, 38, 10}) {
            Audit audit = new Audit();
            audit.setTimestamp(new Date(now - TimeUnit.DAYS.toMillis(daysAgo)));
            audit.setUserId(user);
            audit.setActionType(AuditableAction.READ.toString());
            // The object type is passed as its number in text, and the rule matches on that
            // number.
            audit.setObjectType(Long.toString(OBJECT_TYPE));
            audit.setObjectId("object-" + daysAgo);
            List<AuditEntry> entries = new ArrayList<>();
            entries.add(new AuditEntry("daysAgo", Integer.toString(daysAgo)));
            audit.setAuditEntries(entries);
            recorder.log(audit);
        }
        // This snapshot, taken before archiving, supplies the ids and entry values checked against
        // the archive tables later.
        recorded.addAll(store.findByUser(user));
        assertEquals(4, recorded.size());

        // one call archives the audits of one day from the oldest on
        Map<String, Long> counts = TestServer.context().getBean(AuditArchiverInterface.class).doArchive().get();
        // Counts are keyed "objectType:actionType". The first call moves only the 40-day-old
        // audit, so the count is 1.
        assertEquals(1L, counts.get(OBJECT_TYPE + ":" + ACTION_TYPE));

        // the job calls the archiver until a call archives nothing
        ArchiveConfiguration configuration = TestServer.context().getBean(ArchiveConfiguration.class);
        long pollSec = configuration.getArchivePollSec();
        // The poll interval is lowered to one second only while the job runs. The finally block
        // restores it for other tests that share the server context.
        configuration.setArchivePollSec(1);
        try {
            TestServer.context().getBean(AuditArchivalJob.class).run();
        } finally {
            configuration.setArchivePollSec(pollSec);
        }

        List<AuditData> left = store.findByUser(user);
        assertEquals(1, left.size());
        assertEquals("object-10", left.get(0).getObjectId());
        // The first three recorded audits must be the three old ones, so this relies on findByUser
        // returning them in recording order, oldest first.
        for (AuditData audit : recorded.subList(0, 3)) {
            assertNull(store.findByPrimaryKey(audit.getId()));
            // An archived row keeps its AUDIT_ID, so the archive can be queried by the live id.
            assertEquals(audit.getObjectId(), jdbc.queryForObject(
                    "SELECT OBJECT_ID FROM AUDIT_ARCHIVE WHERE AUDIT_ID = ?", String.class, audit.getId()));
            // The audit's entries are archived with it under the same AUDIT_ID.
            assertEquals(audit.getAuditEntries().get(0).getNewValue(), jdbc.queryForObject(
                    "SELECT NEW_VALUE_TXT FROM AUDIT_ENTRY_ARCHIVE WHERE AUDIT_ID = ? AND PROPERTY_NM = 'daysAgo'",
                    String.class, audit.getId()));
        }
        // The audit still inside the 30 days can still be found by its key.
        assertNotNull(store.findByPrimaryKey(left.get(0).getId()));
    }
}
