/*
 * Stores a theme through the themeDao bean and reads it back through themeService, then stores the
 * same theme name again with changed values. The second addTheme replaces the stored values
 * without adding a second row, and an unknown name reads back as null.
 */
package com.ralnoro.svcs.themes.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.themes.client.Theme;
import com.ralnoro.svcs.themes.client.ThemeRegistration;
import com.ralnoro.svcs.themes.client.ThemeService;
import com.ralnoro.svcs.themes.dao.ThemeDao;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class ThemeServiceTest {

    @Test
    void themesAreStoredAndUpdated() throws Exception {
        ThemeDao dao = TestServer.context().getBean("themeDao", ThemeDao.class);
        ThemeService themes = TestServer.context().getBean("themeService", ThemeService.class);
        // A random name keeps this test's row apart from themes left by other runs, which the
        // count below would otherwise include.
        String name = "theme-" + UUID.randomUUID();

        Theme theme = new Theme();
        theme.setName(name);
        theme.setDesc("Blue");
        ThemeRegistration registration = new ThemeRegistration();
        registration.setProtocol("http");
        registration.setHost("localhost");
        registration.setPort(8080);
        registration.setContext("/themes");
        theme.setRegistration(registration);
        dao.addTheme(theme);

        Theme stored = themes.getTheme(name);
        assertEquals("Blue", stored.getDesc());
        assertEquals(8080, stored.getRegistration().getPort());
        assertNull(stored.getRegistration().getInternalHost());

        // Changes the registration object that is already set on the theme, so the second addTheme
        // stores the new internal host and port.
        registration.setInternalHost("localhost");
        registration.setInternalPort(8443);
        theme.setDesc("Dark blue");
        dao.addTheme(theme);
        stored = themes.getTheme(name);
        assertEquals("Dark blue", stored.getDesc());
        assertEquals(8443, stored.getRegistration().getInternalPort());
        assertEquals(1, themes.getAll().stream().filter(t -> name.equals(t.getName())).count());
        assertNull(themes.getTheme("no-such-" + name));
    }
}
