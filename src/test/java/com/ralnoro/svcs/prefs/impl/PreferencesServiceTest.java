/*
 * Exercises the preferences service as sasdemo: before each test sasdemo's stored rows are deleted
 * and a pre-authenticated sign-in is set, and after each test the sign-in is cleared. One bean,
 * preferencesService, is taken under two interfaces, the user view acting on the signed-in user
 * and the admin view naming the user outright. The tests run the synchronizer that merges metadata
 * profiles, and check that locale changes reach the user information service; the rows written for
 * sastrust are deleted at the end.
 */
package com.ralnoro.svcs.prefs.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralnoro.svcs.prefs.client.SASPreferences;
import com.ralnoro.svcs.prefs.client.SASPreferencesAdmin;
import com.ralnoro.svcs.prefs.dao.PreferencesSynchronizer;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.userinfo.client.UserInfoServiceInterface;
import com.ralnoro.svcs.userinfo.impl.InfrastructureApplication;

import java.util.Collections;
import java.util.Locale;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.preauth.PreAuthenticatedAuthenticationToken;

class PreferencesServiceTest {

    @BeforeEach
    void signInAsSasdemoWithNoStoredPreferences() throws Exception {
        // Deleting sasdemo's rows first makes the null and default lookups below hold whatever
        // earlier runs stored.
        new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class))
                .update("delete from SAS_PREFERENCE where USER_ID = ?", "sasdemo");
        SecurityContextHolder.getContext().setAuthentication(new PreAuthenticatedAuthenticationToken("sasdemo", "credentials"));
        InfrastructureApplication.ensureRegistered();
    }

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void preferencesAreStoredPerUserAndMergedFromMetadataProfiles() throws Exception {
        SASPreferences prefs = TestServer.context().getBean("preferencesService", SASPreferences.class);
        SASPreferencesAdmin admin = TestServer.context().getBean("preferencesService", SASPreferencesAdmin.class);

        // An unset key gives null, while the two-argument form returns its fallback instead.
        assertNull(prefs.getPreference("Notifications.EmailType"));
        assertEquals("none", prefs.getPreference("Notifications.EmailType", "none"));
        prefs.setPreference("Default.Theme", "SASTheme_default");
        assertEquals("SASTheme_default", prefs.getThemeName());
        // The admin write touches sasadm's rows only; sasdemo's Default.Theme stays as set, as the
        // next line checks.
        admin.setPreference("sasadm", "Default.Theme", "Dark");
        assertEquals("Dark", admin.getPreference("sasadm", "Default.Theme", null));
        assertEquals("SASTheme_default", prefs.getPreference("Default.Theme"));

        // the user's own locale wins over the profile's; the rest of the profile is merged in
        prefs.setPreference("Locale.DefaultLocale", "de_DE");
        TestServer.context().getBean("preferencesSynchronizer", PreferencesSynchronizer.class).synchronize();
        // the synchronizer works as each profile's owner and clears the thread's sign-in when done
        SecurityContextHolder.getContext().setAuthentication(new PreAuthenticatedAuthenticationToken("sasdemo", "credentials"));
        // GERMANY is the de_DE the user set; Notifications.EmailType was never set by the user, so
        // Business comes from the merged profile.
        assertEquals(Locale.GERMANY, prefs.getLocale());
        assertEquals("Business", prefs.getPreference("Notifications.EmailType"));

        prefs.reset(Collections.singletonList("Default.Theme"));
        // After the reset no theme is left for sasdemo, so the given fallback comes back.
        assertEquals("fallback", prefs.getThemeName("fallback"));
    }

    @Test
    void aChangedLocaleGoesToTheUsersMetadataProfile() throws Exception {
        SASPreferences prefs = TestServer.context().getBean("preferencesService", SASPreferences.class);
        UserInfoServiceInterface users = TestServer.context().getBean("userInfoService", UserInfoServiceInterface.class);
        try {
            // The new locale must reach the user information service at once; the finally block
            // sets fr_FR so the profile ends in a known locale even when the first check fails.
            prefs.setPreference("Locale.DefaultLocale", "it_IT");
            assertEquals(Locale.ITALY, users.getPreferredLocale("sasdemo"));
        } finally {
            prefs.setPreference("Locale.DefaultLocale", "fr_FR");
        }
        assertEquals(Locale.FRANCE, users.getPreferredLocale("sasdemo"));

        // a locale set for another user leaves the caller's profile as it was
        try {
            TestServer.context().getBean("preferencesService", SASPreferencesAdmin.class)
                    .setPreference("sastrust", "Locale.DefaultLocale", "it_IT");
            // Setting sastrust's locale through the admin view must leave sasdemo's at fr_FR.
            assertEquals(Locale.FRANCE, users.getPreferredLocale("sasdemo"));
        } finally {
            new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class))
                    .update("delete from SAS_PREFERENCE where USER_ID = ?", "sastrust");
        }
    }
}
