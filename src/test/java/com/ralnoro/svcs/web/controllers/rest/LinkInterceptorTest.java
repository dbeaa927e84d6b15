/*
 * Tests that LinkInterceptor makes Link hrefs absolute only while a request is in progress. The
 * test registers an application through the configuration service with a protocol, host, port and
 * context. It then gives the interceptor a mock request whose servlet context names that
 * application through the application-name parameter. Between preHandle and afterCompletion, a new
 * Link's href is expected to be absolute; after afterCompletion it is relative again. A request
 * without that parameter leaves no base URL set.
 */
package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralnoro.commons.rest.links.ApplicationBaseUrl;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

/**
 * The links of a request refer to the registered host and port of the application that the web
 * application's context-param application-name names, with the path of the request's dispatcher
 * (not the application's registered context), until the request completes.
 */
class LinkInterceptorTest {

    /**
     * Unique per instance, so the registered application and its cleanup row belong to this test
     * only.
     */
    private final String name = "Web links " + System.nanoTime();

    @AfterEach
    void remove() throws Exception {
        // Clears the base URL the interceptor sets, so it cannot leak into other tests even if an
        // assertion fails before afterCompletion.
        ApplicationBaseUrl.clear();
        new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class))
                .update("delete from SAS_APPLICATION where APPLICATION_NM = ?", name);
    }

    @Test
    void linksOfARequestReferToTheRegisteredApplication() throws Exception {
        ConfigurationServiceInterface config = TestServer.context()
                .getBean("svcs.configurationService", ConfigurationServiceInterface.class);
        Application app = new Application();
        app.setName(name);
        app.setProvider("SAS");
        ApplicationConfiguration configuration = new ApplicationConfiguration();
        configuration.setName(name);
        configuration.setDescription("for the test");
        app.setConfiguration(configuration);
        ApplicationRegistration registration = new ApplicationRegistration();
        registration.setProtocol("http");
        registration.setHost("web.example");
        registration.setPort(8080);
        registration.setContext("WebContext");
        app.setRegistration(registration);
        config.createComponent(app);

        LinkInterceptor interceptor = new LinkInterceptor();
        interceptor.setConfigurationService(config);
        MockServletContext servletContext = new MockServletContext();
        // This parameter is what ties the mock servlet context to the registered application.
        servletContext.addInitParameter("application-name", name);
        MockHttpServletRequest request = new MockHttpServletRequest(servletContext);
        request.setContextPath("/services");
        request.setServletPath("/rest");
        MockHttpServletResponse response = new MockHttpServletResponse();

        interceptor.preHandle(request, response, null);
        // The href is the registered protocol, host and port, then the request's context path
        // /services, servlet path /rest and the link path /relsvc/5/x; the registered context
        // WebContext does not appear.
        assertEquals("http://web.example:8080/services/rest/relsvc/5/x", new Link("GET", "self", "/relsvc/5/x").getHref());
        interceptor.afterCompletion(request, response, null, null);
        // After afterCompletion, the same link is relative again.
        assertEquals("/relsvc/5/x", new Link("GET", "self", "/relsvc/5/x").getHref());

        // A default mock request's servlet context has no application-name, so no base URL is set.
        interceptor.preHandle(new MockHttpServletRequest(), response, null);
        assertNull(ApplicationBaseUrl.getUrl());
    }
}
