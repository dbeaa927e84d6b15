/*
 * Checks the initialization service against a live provider. Before each test, a fresh application
 * is registered with the configuration service, along with a provider whose settings tie it to
 * that application and whose registration points at a local HTTP server answering as its init
 * endpoints. The service asks those endpoints over HTTP, and every request is recorded so the
 * tests can assert the method, the path and the order. After each test the server is stopped and
 * the application rows and component status rows are deleted.
 */
package com.ralnoro.svcs.dm.init.server;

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
import com.ralnoro.svcs.dm.init.IInitializationService;
import com.ralnoro.svcs.dm.status.Status;
import com.ralnoro.svcs.dm.status.StatusDetails;
import com.ralnoro.svcs.server.TestServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The initialization service as the program starts it: providers found through the configuration
 * service, their init endpoints asked over HTTP, the components' status kept in the database.
 */
class InitializationServiceTest {

    /**
     * JUnit creates a new instance for each test method by default, so the nanoTime suffix gives
     * every test its own application and provider names in the shared database.
     */
    private final String app = "DMShared app " + System.nanoTime();
    // a provider whose name holds a dot, as the data loader's "Data Loader Mid-Tier 3.1"
    private final String provider = "DMShared provider 3.1 " + System.nanoTime();

    /** The provider's init endpoints: component "a" needs initialization, "b" does not. */
    private HttpServer endpoints;
    /**
     * Each entry is the request method and path, for example "GET /DMProvider/init/a/", in the
     * order the endpoints received them.
     */
    private final List<String> requests = new ArrayList<String>();

    /**
     * Looked up from the shared test server's context on every call rather than held in a field.
     */
    private IInitializationService service() throws Exception {
        return TestServer.context().getBean("dmInitializationService", IInitializationService.class);
    }

    private ConfigurationServiceInterface config() throws Exception {
        return TestServer.context().getBean("svcs.configurationService", ConfigurationServiceInterface.class);
    }

    @BeforeEach
    void startProvider() throws Exception {
        // Port 0 lets the system pick a free port, which the registration below reads back; a
        // backlog of 0 means the system default.
        endpoints = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // A context matches every path under its prefix, so the requests for component a and
        // component b both reach this one handler.
        endpoints.createContext("/DMProvider/init/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            // A POST starts initialization and gets "INPROGRESS". A GET asks whether
            // initialization is needed and gets "true" only for a path ending in /a/, so a needs
            // it and b does not.
            String answer = "POST".equals(exchange.getRequestMethod()) ? "INPROGRESS"
                    : exchange.getRequestURI().getPath().endsWith("/a/") ? "true" : "false";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The declared length must equal the bytes written; these answers are ASCII, so bytes
            // and characters match.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing ends the exchange; until then the client keeps waiting for the body.
            exchange.close();
        });
        endpoints.start();

        // The application exists first, so the provider's "initialize.with" setting names a
        // registered application.
        config().createComponent(application(app));
        // "initialize.components" is written as "a, b" with a space, yet the test expects the
        // names provider.a and provider.b, so the service drops that space.
        Application providerApp = application(provider, "initialize.with", app, "initialize.components", "a, b");
        // The service builds the init URLs from these fields; with context "DMProvider" they
        // become /DMProvider/init/<component>/ on this server's port.
        ApplicationRegistration registration = new ApplicationRegistration();
        registration.setProtocol("http");
        registration.setHost("localhost");
        registration.setPort(endpoints.getAddress().getPort());
        registration.setContext("DMProvider");
        providerApp.setRegistration(registration);
        config().createComponent(providerApp);
    }

    @AfterEach
    void stopProvider() throws Exception {
        endpoints.stop(0);
        JdbcTemplate jdbc = new JdbcTemplate(TestServer.context().getBean("dataSource", javax.sql.DataSource.class));
        // Status rows are keyed by provider plus component, such as provider.a, so a prefix match
        // removes both components' rows.
        jdbc.update("delete from DM_STATUS where COMPONENT_NM like ?", provider + "%");
        jdbc.update("delete from SAS_APPLICATION where APPLICATION_NM in (?, ?)", app, provider);
    }

    /**
     * Settings come as alternating key and value; ("k1", "v1", "k2", "v2") adds two settings,
     * while an odd count reads past the end of the array and throws.
     */
    private static Application application(String name, String... settings) {
        Application application = new Application();
        application.setName(name);
        application.setProvider("SAS");
        ApplicationConfiguration configuration = new ApplicationConfiguration();
        configuration.setName(name);
        application.setConfiguration(configuration);
        for (int i = 0; i < settings.length; i += 2) {
            application.addSetting(settings[i], settings[i + 1]);
        }
        return application;
    }

    @Test
    void providersAreAskedAndTheirComponentsStatusIsKept() throws Exception {
        // The application's only provider is the one registered in setup, and the provider's
        // components are listed in the order of its setting.
        assertEquals(List.of(provider), service().getProvidersForApplication(app));
        assertEquals(List.of(provider + ".a", provider + ".b"), service().getAllComponentsForProvider(provider));

        // "a" needs initialization: the provider is asked, the answer is true
        assertTrue(service().anyInitializationRequired(List.of(provider)));
        // Asking the endpoint stores nothing for a; its status stays null until it is set below.
        assertNull(service().getInitializationStatus(provider + ".a"));

        StatusDetails done = new StatusDetails();
        done.setStatus(Status.COMPLETE);
        done.setMessage("done");
        done.setPercentage(100);
        service().setInitializationStatusDetails(provider + ".a", done);
        assertEquals("done", service().getInitializationStatusDetails(provider + ".a").getMessage());

        // "a" is complete now; "b" needs none, so it is marked complete by the service
        assertFalse(service().anyInitializationRequired(List.of(provider)));
        assertEquals(Status.COMPLETE, service().getInitializationStatus(provider + ".b"));
        // Across both checks, each component's endpoint was asked exactly once, by GET, a before
        // b.
        assertEquals(List.of("GET /DMProvider/init/a/", "GET /DMProvider/init/b/"), requests);

        // Starting a component POSTs to its endpoint, and the endpoint's answer "INPROGRESS" comes
        // back as the status.
        assertEquals(Status.INPROGRESS, service().startInitialization(provider + ".a"));
        assertEquals("POST /DMProvider/init/a/", requests.get(requests.size() - 1));
    }

    @Test
    void unregisteredProvidersAreLeftOutAndUnparseableOrUnknownComponentsAreRefused() throws Exception {
        // the name is this run's own, so it may stay unregistered (registering it again would make it a
        // provider of every application for the tests that follow)
        service().unregisterProvider(provider);
        // Once unregistered, the provider no longer counts for the application, even though its
        // application row remains until cleanup.
        assertTrue(service().getProvidersForApplication(app).isEmpty());
        // The part before the dot names the application; an unknown one is refused before any
        // endpoint is asked.
        assertThrows(ApplicationNotFoundException.class, () -> service().startInitialization("DMShared no such application.a"));
        // "." has nothing on either side of the dot, and that name is refused with an
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> service().startInitialization("."));
    }
}
