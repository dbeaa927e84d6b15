/*
 * Records five audits through the recorder before each test, then queries them through the SQL-map
 * store. All five share one session id derived from the random user ann. Times are whole-hour
 * offsets from a fixed base, and the ids helper turns each result into objectId@hour. Expected
 * lists therefore read as in the fixture: a@0, b@1 and a@2 for ann, a@3 for bob, and c@4 for the
 * audit without a user.
 */
package com.ralnoro.svcs.audit.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditField;
import com.ralnoro.svcs.audit.client.AuditRecorderInterface;
import com.ralnoro.svcs.audit.client.AuditSearchCriteria;
import com.ralnoro.svcs.audit.client.AuditSortCriteria;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.server.TestServer;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The audit store as the program's recorder fills it: the type identifiers the audits are stored
 * and found by, the order of the finders' results, time ranges, searches and counts.
 */
class SqlMapAuditDAOTest {

    /**
     * Fixed base time in epoch milliseconds; every fixture time is this plus whole hours.
     */
    private static final long T0 = 1_600_000_000_000L;
    private static final long HOUR = 3_600_000L;

    private AuditRecorderInterface recorder;
    private SqlMapAuditDAO store;
    /**
     * The random suffixes keep this test's users apart from other rows in the shared store.
     */
    private final String ann = "ann-" + UUID.randomUUID();
    private final String bob = "bob-" + UUID.randomUUID();

    @BeforeEach
    void audits() throws Exception {
        recorder = TestServer.context().getBean(AuditRecorderInterface.class);
        store = TestServer.context().getBean(SqlMapAuditDAO.class);
        record(ann, 2, "Update", "42", "a", true, "bytes", "10");
        record(ann, 0, "Create", "42", "a", true, "bytes", "5");
        record(ann, 1, "UPDATE", "42", "b", false, "bytes", "7");
        record(bob, 3, "Update", "42", "a", true, "other", "1");
        record(null, 4, "Frobnicate", "NoSuchType", "c", true, "bytes", "1");
    }

    /**
     * The session is always ann's, even for bob and the user-less audit, so findBySession sees all
     * five audits.
     */
    private void record(String user, int hour, String action, String type, String id, boolean ok, String property,
                        String value) {
        Audit audit = new Audit();
        audit.setTimestamp(new Date(T0 + hour * HOUR));
        audit.setUserId(user);
        audit.setSessionId(ann + "-session");
        audit.setActionType(action);
        audit.setObjectType(type);
        audit.setObjectId(id);
        audit.setActionSucceeded(ok);
        audit.setAuditEntries(List.of(new AuditEntry(property, value)));
        recorder.log(audit);
    }

    private static List<String> ids(List<? extends Audit> audits) {
        // Turns a timestamp back into its hour offset, for example T0 + 2 * HOUR gives 2, so a
        // result reads "a@2".
        return audits.stream().map(a -> a.getObjectId() + "@" + (a.getTimestamp().getTime() - T0) / HOUR)
                .collect(Collectors.toList());
    }

    @Test
    void typeIdentifiers() {
        List<AuditData> audits = store.findBySession(ann + "-session");
        // The expected lists assume the session's audits come back oldest first: hour 0 Create,
        // hours 1 to 3 the updates, hour 4 the unknown action.
        assertEquals(5, audits.size());
        // by the action's label or name: its ordinal; an unknown action or object type: -1
        assertEquals(List.of(0L, 1L, 1L, 1L, -1L),
                audits.stream().map(AuditData::getActionTypeId).collect(Collectors.toList()));
        // The object type "42" is stored as the number 42.
        assertEquals(List.of(42L, 42L, 42L, 42L, -1L),
                audits.stream().map(AuditData::getObjectTypeId).collect(Collectors.toList()));
        // a record without a user is stored as the unknown user
        assertEquals("Unknown", audits.get(4).getUserId());
    }

    @Test
    void findersOrderAndRanges() {
        // The action filter is the UPDATE ordinal as a long, which both "Update" and "UPDATE" were
        // stored as.
        long update = AuditableAction.UPDATE.ordinal();
        // time ranges include their start and leave out their end, oldest first
        assertEquals(List.of("a@0", "b@1"), ids(store.findByUserAndTimestampRange(ann,
                new Date(T0), new Date(T0 + 2 * HOUR))));
        // a user's actions in a time range: newest first
        assertEquals(List.of("a@2", "b@1"), ids(store.findActionByUserForDateRange(update, ann,
                new Date(T0), new Date(T0 + 3 * HOUR))));
        // Ann's audits on object a of type 42 are hours 0 and 2, oldest first. Object b and bob's
        // audit are left out.
        assertEquals(List.of("a@0", "a@2"), ids(store.findByUserObjectIdAndType(ann, "a", 42)));
        // the latest of an action by each user
        List<AuditData> latest = store.findMostRecentActionOnObjectTypeByUsers(update, 42).stream()
                .filter(a -> a.getUserId().equals(ann) || a.getUserId().equals(bob)).collect(Collectors.toList());
        // Only this test's users are kept, since other runs add their own rows. Sorting by time
        // fixes the order, because the finder's order is not asserted. Ann's latest update is hour
        // 2, not hour 1.
        assertEquals(List.of("a@2", "a@3"), ids(latest.stream()
                .sorted((x, y) -> x.getTimestamp().compareTo(y.getTimestamp())).collect(Collectors.toList())));
    }

    @Test
    void countsOfEntries() {
        long update = AuditableAction.UPDATE.ordinal();
        Date from = new Date(T0);
        // The range covers hours 0 to 4; hour 5 would be excluded.
        Date to = new Date(T0 + 5 * HOUR);
        // the audits of this test only: each holds a "bytes" or "other" entry of the test's values
        String property = "bytes";
        // Each count is compared as a difference from a value read first, so rows from outside
        // this test cannot change the outcome.
        int before = store.findActionCountByAuditEntrySumForDateRange(update, property, from, to);
        record(ann, 1, "Update", "42", "d", true, property, "100");
        // One successful update with the value "100" raises the result by 100, showing that it
        // sums the entry values rather than counting rows.
        assertEquals(before + 100, store.findActionCountByAuditEntrySumForDateRange(update, property, from, to));
        int failed = store.findFailedActionCountByDateRange(update, from, to);
        int all = store.findActionCountByDateRange(update, from, to);
        record(ann, 1, "Update", "42", "e", false, property, "1");
        // A failed update raises both the failed count and the total count by one.
        assertEquals(failed + 1, store.findFailedActionCountByDateRange(update, from, to));
        assertEquals(all + 1, store.findActionCountByDateRange(update, from, to));
    }

    @Test
    void countedSearch() {
        AuditSearchCriteria criteria = new AuditSearchCriteria();
        // For ann alone the search matches three audits.
        criteria.setUser(ann);
        // no sort criteria: newest first
        assertEquals(List.of("a@2", "b@1", "a@0"), ids(store.countedSearch(criteria, null)));
        criteria.setObjectId("a");
        // Object a for ann gives hours 0 and 2, ascending by time.
        assertEquals(List.of("a@0", "a@2"), ids(store.countedSearch(criteria,
                AuditSortCriteria.withAsc(AuditField.Timestamp))));
        criteria.setObjectId(null);
        criteria.setActionType((long) AuditableAction.UPDATE.ordinal());
        // The UPDATE audits are b@1, which failed, and a@2, which succeeded. Sorting Succeeded
        // ascending puts false first, so b@1 comes before a@2.
        assertEquals(List.of("b@1", "a@2"), ids(store.countedSearch(criteria,
                AuditSortCriteria.withAsc(AuditField.Succeeded).desc(AuditField.Timestamp))));
        // one page
        criteria.setActionType(null);
        criteria.setLimit(1);
        criteria.setStartPosition(1);
        // Newest first, ann's audits are a@2, b@1, a@0. Limit 1 from position 1 gives b@1, so the
        // start position counts from zero.
        assertEquals(List.of("b@1"), ids(store.countedSearch(criteria, AuditSortCriteria.withDesc(AuditField.Timestamp))));
    }
}
