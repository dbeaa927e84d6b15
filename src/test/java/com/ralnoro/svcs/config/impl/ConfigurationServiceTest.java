/*
 * Exercises the configuration service bean against the test database: registration and lookup by
 * name, settings, generated URLs, services that inherit their parent's settings, and the
 * properties-based DAO. Each test instance gets a unique name from nanoTime. JUnit creates an
 * instance per test method, so every test has its own name. @AfterEach deletes the application
 * rows whose names start with it.
 */
package com.ralnoro.svcs.config.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ApplicationNotFoundException;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.Service;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.config.dao.ApplicationDAOInterface;
import com.ralnoro.svcs.config.dao.properties.PropertiesApplicationDAO;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

class ConfigurationServiceTest {

    private final String name = "Comments test application " + System.nanoTime();

    /**
     * Fetches the bean from the shared context on every call; it throws Exception, so callers
     * declare it.
     */
    private ConfigurationServiceInterface service() throws Exception {
        return TestServer.context().getBean("svcs.configurationService", ConfigurationServiceInterface.class);
    }

    @AfterEach
    void removeTestRows() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(TestServer.context().getBean("dataSource", javax.sql.DataSource.class));
        // The trailing % also matches names that extend the test name, such as name + " service".
        jdbc.update("delete from SAS_APPLICATION where APPLICATION_NM like ?", name + "%");
    }

    /**
     * settings are name/value pairs, so ("timeout", "30", "retries", "3") adds two settings. An
     * odd count throws at settings[i + 1].
     */
    static Application application(String name, String... settings) {
        Application app = new Application();
        app.setName(name);
        app.setProvider("SAS");
        ApplicationConfiguration config = new ApplicationConfiguration();
        config.setName(name);
        config.setDescription("for the test");
        app.setConfiguration(config);
        for (int i = 0; i < settings.length; i += 2) {
            app.addSetting(settings[i], settings[i + 1]);
        }
        return app;
    }

    @Test
    void registeredApplicationIsLookedUpByNameWithItsSettingsAndUrls() throws Exception {
        Application app = application(name, "Locale.DefaultLocale", "en_US");
        ApplicationRegistration registration = new ApplicationRegistration();
        registration.setProtocol("http");
        registration.setHost("localhost");
        registration.setPort(8080);
        registration.setContext("SASTest");
        app.setRegistration(registration);
        service().createComponent(app);

        assertTrue(service().isRegistered(name));
        assertTrue(service().getApplicationNames().contains(name));
        Application found = service().getApplication(name);
        assertEquals("en_US", found.getSetting("Locale.DefaultLocale"));
        assertEquals("en_US", service().getSettings(name).getProperty("Locale.DefaultLocale"));
        assertEquals("http://localhost:8080/SASTest", service().getRegistration(name).getUrl());

        UrlGeneratorInterface urls = TestServer.context().getBean("svcs.urlGenerator", UrlGeneratorInterface.class);
        // Path and query follow the registration URL: "index.jsp" and "a=1" give
        // .../SASTest/index.jsp?a=1.
        assertEquals("http://localhost:8080/SASTest/index.jsp?a=1", urls.generateUrl(name, "index.jsp", "a=1"));
        // An empty path adds no slash, so the query follows the context directly.
        assertEquals("http://localhost:8080/SASTest?x=y", urls.generateInternalUrl(name, "", "x=y"));
    }

    @Test
    void unknownApplicationIsNotFound() throws Exception {
        assertFalse(service().isRegistered(name));
        // Lambdas wrap the calls, since service() itself declares Exception and the lookup must
        // throw inside assertThrows.
        assertThrows(ApplicationNotFoundException.class, () -> service().getApplication(name));
        assertThrows(ApplicationNotFoundException.class, () -> service().getSettings(name));
    }

    @Test
    void serviceInheritsItsApplicationsSettingsAndStoresOnlyItsOverrides() throws Exception {
        // The parent has timeout 30 and retries 3.
        service().createComponent(application(name, "timeout", "30", "retries", "3"));
        Service child = new Service();
        child.setName(name + " service");
        child.setParent(name);
        child.setProvider("SAS");
        child.addSetting("timeout", "60");
        child.addSetting("retries", "3");
        // The child overrides timeout with 60 and repeats retries with the parent's own value, 3.
        service().createComponent(child);

        List<Service> services = service().getServices(name + " service");
        assertEquals(1, services.size());
        assertEquals(name, services.get(0).getParent());
        Properties settings = services.get(0).getSettings();
        assertEquals("60", settings.getProperty("timeout"));
        // retries is still 3 for the child, although it is not stored for it.
        assertEquals("3", settings.getProperty("retries"));

        JdbcTemplate jdbc = new JdbcTemplate(TestServer.context().getBean("dataSource", javax.sql.DataSource.class));
        // Only timeout is stored for the child, since retries equals the parent's value. The
        // service id is a string, parsed to a long for the query.
        assertEquals(List.of("timeout"), jdbc.queryForList(
                "select SETTING_NAME_TXT from SAS_APPLICATION_SETTING where APPLICATION_ID = ?", String.class,
                Long.parseLong(services.get(0).getId())));
    }

    @Test
    void propertiesDaoReadsTheApplicationsFile() throws Exception {
        ApplicationDAOInterface dao = TestServer.context().getBean("propertiesApplicationDAO", ApplicationDAOInterface.class);
        // The properties DAO's registration URL matches the test server's base URL.
        Application app = dao.getApplication("Web Infra Platform Services 9.4");
        assertEquals(TestServer.url(""), app.getRegistration().getUrl());
        assertEquals("", app.getConfiguration().getAssociatedApplications());
        // An unlisted name gives null here, where the service throws ApplicationNotFoundException.
        assertNull(dao.getApplication("not listed"));
        assertEquals(2, dao.getAllApplications().size());
    }

    @Test
    void propertiesDaoReadsAnApplicationWhoseListedSettingHasNoValue() throws Exception {
        // application.names lists the applications and Portal.settings lists Portal's setting
        // names.
        Properties file = new Properties();
        file.setProperty("application.names", "Portal");
        file.setProperty("Portal.settings", "theme,locale");
        file.setProperty("Portal.theme", "default");
        PropertiesApplicationDAO dao = new PropertiesApplicationDAO();
        dao.setProperties(file);
        Properties settings = dao.getApplication("Portal").getSettings();
        assertEquals("default", settings.getProperty("theme"));
        // locale is listed but has no value, so it is left out and only theme remains.
        assertEquals(1, settings.size());
    }
}
