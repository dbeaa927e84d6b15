/*
 * Reads the application's settings, and the signed-in user's preferences with settings as their
 * defaults, through the configuration service bean, with an authentication set before each test
 * and cleared after. The test reads a known and an unknown setting, asks for two preferences the
 * user has not stored, and checks an unknown capability.
 */
package com.ralnoro.svcs.dm.shared.services.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.shared.config.PreferenceData;
import com.ralnoro.svcs.dm.shared.spi.IApplicationConfigurationService;
import com.ralnoro.svcs.server.TestServer;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The data management application's settings, and the user's preferences with the settings as
 * their defaults.
 */
class ApplicationConfigurationServiceTest {

    @BeforeEach
    void signIn() {
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("svcs", "svcs", List.of()));
    }

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void settingsAreReadAndBackPreferencesTheUserHasNot() throws Exception {
        IApplicationConfigurationService service = TestServer.context().getBean("dmApplicationConfigurationService",
                IApplicationConfigurationService.class);
        assertEquals("true", service.getConfigurationProperty("sasdm.use.authdomains"));
        // An unknown setting gives null rather than an exception.
        assertNull(service.getConfigurationProperty("DMShared no such setting"));

        // Each pair is a preference key and the setting that backs it, or null for none; the
        // linked set keeps the order asked for.
        Set<Pair<String, String>> names = new LinkedHashSet<Pair<String, String>>();
        names.add(Pair.of("dmshared.useAuthDomains", "sasdm.use.authdomains"));
        names.add(Pair.of("dmshared.nothing", null));
        List<PreferenceData> preferences = service.getUserPreferencesWithFallback(names);
        // The preference with no stored value and no backing setting is left out, so one entry
        // remains, carrying the setting's value and marked as defaulted.
        assertEquals(1, preferences.size());
        assertEquals("dmshared.useAuthDomains", preferences.get(0).getKey());
        assertEquals("true", preferences.get(0).getValue());
        assertTrue(preferences.get(0).isDefaulted());

        assertFalse(service.hasCapability("DMShared no such capability"));
    }
}
