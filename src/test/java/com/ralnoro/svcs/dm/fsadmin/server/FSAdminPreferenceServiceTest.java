/*
 * Checks the preference service bean, called in process from the test server's Spring context, for
 * one signed-in user. Before each test, that user's rows are deleted from the preference table and
 * the user is signed in through the security context. As a result, every test starts from the
 * defaults, and the service's reads and writes run under that principal. Some assertions bypass
 * the admin service and go through the preferencesService bean. They read or write the raw stored
 * strings, which checks the stored format and how the admin service handles malformed values.
 */
package com.ralnoro.svcs.dm.fsadmin.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.fsadmin.client.IFSAdminPreferenceService;
import com.ralnoro.svcs.dm.fsadmin.client.model.FSAdminPreference;
import com.ralnoro.svcs.dm.fsadmin.client.model.SQLMonitorGridColumnSetting;
import com.ralnoro.svcs.prefs.client.SASPreferences;
import com.ralnoro.svcs.server.TestServer;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.preauth.PreAuthenticatedAuthenticationToken;

class FSAdminPreferenceServiceTest {

    /**
     * Serves both as the USER_ID of the delete and as the principal of the sign-in, so the rows
     * wiped are the ones the service later reads.
     */
    private static final String USER = "fsadmin";

    @BeforeEach
    void signInWithNoStoredPreferences() throws Exception {
        // Without this delete, values stored by an earlier run would replace the defaults 5000,
        // ";" and 1000 that the first test expects.
        new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class))
                .update("delete from SAS_PREFERENCE where USER_ID = ?", USER);
        // The pre-authenticated token carries only the principal USER and a credentials string,
        // with no authorities.
        SecurityContextHolder.getContext().setAuthentication(new PreAuthenticatedAuthenticationToken(USER, "credentials"));
    }

    @AfterEach
    void signOut() {
        // The security context is held per thread, so clearing it keeps this principal from
        // carrying over into later tests on the same thread.
        SecurityContextHolder.clearContext();
    }

    @Test
    void settingsFallBackToDefaultsAndAreStoredPerUser() throws Exception {
        IFSAdminPreferenceService service = TestServer.context().getBean("fsAdminPreferenceService", IFSAdminPreferenceService.class);

        // Right after the wipe, no stored value exists, so each getter returns its default.
        FSAdminPreference pref = service.getFSAdminPreference();
        assertEquals(5000, pref.getMaxRows());
        assertEquals(";", pref.getDelimiters());
        assertEquals(1000, pref.getMaxTableObjects());

        pref.setMaxRows(20);
        pref.setDelimiters("/");
        pref.setMaxTableObjects(7);
        // Each update reports true when stored; the monitor range option is written through its
        // own call, not through the preference object.
        assertTrue(service.updateFSAdminPreference(pref));
        assertTrue(service.updateMonitorRangeOption(3));
        // Reads a new object from the service instead of reusing pref, so the asserted values must
        // have been persisted.
        FSAdminPreference read = service.getFSAdminPreference();
        assertEquals(20, read.getMaxRows());
        assertEquals("/", read.getDelimiters());
        assertEquals(7, read.getMaxTableObjects());
        assertEquals(3, service.getMonitorRangeOption());

        // a stored value that is no number reads as the default
        TestServer.context().getBean("preferencesService", SASPreferences.class).setPreference("FSADMIN_MAX_TABLE_OBJECTS", "many");
        // The raw preference "many" was written directly under the key, bypassing the admin
        // service; the getter falls back to the default 1000 instead of throwing.
        assertEquals(1000, service.getMaxTableObjects());
    }

    @Test
    void monitorColumnSettingsRoundTripAndStopAtABadEntry() throws Exception {
        IFSAdminPreferenceService service = TestServer.context().getBean("fsAdminPreferenceService", IFSAdminPreferenceService.class);
        // With no stored entry, the column settings come back as an empty array rather than null.
        assertEquals(0, service.getMonitorColumnPreferences("SQL").length);
        // A null array is rejected with false instead of an exception.
        assertFalse(service.updateMonitorColumnPreferences(null, "SQL"));

        assertTrue(service.updateMonitorColumnPreferences(new SQLMonitorGridColumnSetting[] { setting("colA", true), setting("colB", false) }, "SQL"));
        // Stored format: entries joined by ";", each being the column key and its visibility
        // joined by ","; the two settings give "colA,true;colB,false".
        assertEquals("colA,true;colB,false",
                TestServer.context().getBean("preferencesService", SASPreferences.class).getPreference("FSADMIN_MONITOR_COLUMN_SETTING_SQL"));
        // Reading keeps the stored order, so index 1 is colB, hidden.
        SQLMonitorGridColumnSetting[] read = service.getMonitorColumnPreferences("SQL");
        assertEquals(2, read.length);
        assertEquals("colB", read[1].getColumnKey());
        assertFalse(read[1].isVisible());

        TestServer.context().getBean("preferencesService", SASPreferences.class).setPreference("FSADMIN_MONITOR_COLUMN_SETTING_SQL", "colA,true;colB;colC,true");
        // "colB" has no comma, so parsing stops there: colA is kept, and colB plus the well-formed
        // colC after it are dropped, leaving one setting.
        assertEquals(1, service.getMonitorColumnPreferences("SQL").length);
    }

    /**
     * Builds one column setting from a key and a visibility flag.
     */
    private static SQLMonitorGridColumnSetting setting(String key, boolean visible) {
        SQLMonitorGridColumnSetting setting = new SQLMonitorGridColumnSetting();
        setting.setColumnKey(key);
        setting.setVisible(visible);
        return setting;
    }
}
