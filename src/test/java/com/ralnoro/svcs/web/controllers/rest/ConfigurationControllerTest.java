/*
 * Tests the configuration service's application listing and single-application reads over live
 * HTTP. Before each test an application with one setting is created directly through the service
 * bean from the running TestServer's context. After each test its row is deleted with JDBC by
 * name. The test expects the application among the listed names, reads it with its setting and
 * self link, and checks that an unknown name gives 404.
 */
package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The applications of the configuration service over HTTP (/applications).
 */
class ConfigurationControllerTest {

    /**
     * The name is unique per instance through nanoTime and contains spaces, which the request path
     * has to encode.
     */
    private final String name = "Web app " + System.nanoTime();

    @BeforeEach
    void register() throws Exception {
        Application app = new Application();
        app.setName(name);
        app.setProvider("SAS");
        ApplicationConfiguration config = new ApplicationConfiguration();
        config.setName(name);
        config.setDescription("for the test");
        app.setConfiguration(config);
        app.addSetting("Locale.DefaultLocale", "de_DE");
        TestServer.context().getBean("svcs.configurationService", ConfigurationServiceInterface.class).createComponent(app);
    }

    @AfterEach
    void remove() throws Exception {
        // Removes every row with this name from the application table through the server's own
        // data source.
        new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class))
                .update("delete from SAS_APPLICATION where APPLICATION_NM = ?", name);
    }

    @Test
    void applicationsAreListedAndOneIsReadWithItsSettings() throws Exception {
        List<String> names = new ArrayList<String>();
        for (JsonNode app : Http.json(Http.get("/applications")).get("applications")) {
            names.add(app.get("name").asText());
        }
        assertTrue(names.contains(name), names.toString());

        // Only spaces need encoding here, because the rest of the name is letters and digits.
        String path = "/applications/" + name.replace(" ", "%20");
        JsonNode app = Http.json(Http.get(path));
        assertEquals(name, app.get("name").asText());
        // Only one setting was added, so it is expected first.
        assertEquals("Locale.DefaultLocale", app.get("settings").get(0).get("name").asText());
        assertEquals("de_DE", app.get("settings").get(0).get("value").asText());
        // The first link is expected to be the application's own path, with the space still
        // encoded.
        assertEquals(path, app.get("links").get(0).get("uri").asText());

        assertEquals(404, Http.get("/applications/Web%20no%20such%20app").statusCode());
    }
}
