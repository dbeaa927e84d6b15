/*
 * Checks that the themeSynchronizer bean adds the default theme from metadata to the theme table
 * and leaves an existing row alone on later runs. The row is deleted with plain JDBC first, so the
 * first synchronisation starts without it whatever earlier runs left.
 */
package com.ralnoro.svcs.themes.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.themes.client.Theme;
import com.ralnoro.svcs.themes.client.ThemeService;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

class ThemeSynchronizerTest {

    @Test
    void themesDeployedInMetadataAreAddedOnce() throws Exception {
        new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class))
                .update("delete from SAS_THEME where THEME_NM = ?", "SASTheme_default");
        ThemeSynchronizer synchronizer = TestServer.context().getBean("themeSynchronizer", ThemeSynchronizer.class);
        ThemeService themes = TestServer.context().getBean("themeService", ThemeService.class);

        synchronizer.sychronizeThemes();
        Theme theme = themes.getTheme("SASTheme_default");
        assertEquals("The default presentation theme", theme.getDesc());
        assertEquals("localhost", theme.getRegistration().getHost());
        // The expected port is read from the running test server's connector rather than written
        // as a fixed number.
        assertEquals(TestServer.tomcat().getConnector().getLocalPort(), theme.getRegistration().getPort());
        assertEquals("/SASTheme_default", theme.getRegistration().getContext());

        // a theme already stored is left as it is
        theme.setDesc("Changed here");
        themes.updateTheme(theme);
        synchronizer.sychronizeThemes();
        assertEquals("Changed here", themes.getTheme("SASTheme_default").getDesc());
        // One row for the name after two synchronisations shows that the second run added no
        // duplicate.
        assertEquals(1, themes.getAll().stream().filter(t -> "SASTheme_default".equals(t.getName())).count());
    }
}
