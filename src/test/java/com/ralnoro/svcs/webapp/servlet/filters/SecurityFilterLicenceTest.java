/*
 * Registers an application with a product id through the configuration service, then calls the
 * securityFilter bean directly with mock servlet objects, for a request under that application's
 * context path. The test expects a 302 redirect to the logon manager's unlicensed-application page
 * naming the application, and a filter chain that was never called. The application row is deleted
 * by name after each test.
 */
package com.ralnoro.svcs.webapp.servlet.filters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import javax.servlet.Filter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;

/**
 * The program's security filter keeps the licence check in force: a request to an application
 * whose product needs a licence (which the licence verifier refuses) goes to the logon manager's
 * unlicensed application page, and not on to the application.
 */
class SecurityFilterLicenceTest {

    /**
     * A nanosecond suffix makes the name unique to this run, which matters because the teardown
     * deletes rows by this name.
     */
    private final String name = "Webapp licensed application " + System.nanoTime();

    @AfterEach
    void tearDown() throws Exception {
        // Deletes through the table by name instead of through the configuration service, so the
        // row goes even when the test failed after creating it.
        new JdbcTemplate(TestServer.context().getBean("dataSource", javax.sql.DataSource.class))
                .update("delete from SAS_APPLICATION where APPLICATION_NM = ?", name);
    }

    @Test
    void aRequestToAnApplicationThatIsNotLicensedGoesToTheUnlicensedApplicationPage() throws Exception {
        Application app = new Application();
        app.setName(name);
        app.setProvider("SAS");
        ApplicationConfiguration configuration = new ApplicationConfiguration();
        configuration.setName(name);
        // The filter's decision turns on this product id; the test expects the licence check to
        // refuse it.
        configuration.setProductId("12");
        app.setConfiguration(configuration);
        ApplicationRegistration registration = new ApplicationRegistration();
        registration.setProtocol("http");
        registration.setHost("localhost");
        registration.setPort(8080);
        // The request below is made under this same context path, which is what ties it to the
        // registered application.
        registration.setContext("/webapp-licensed");
        app.setRegistration(registration);
        TestServer.context().getBean("svcs.configurationService", ConfigurationServiceInterface.class).createComponent(app);

        MockServletContext servletContext = new MockServletContext();
        // Setting the root web application context attribute lets anything that finds its context
        // through the servlet context reach the test server's beans.
        servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, TestServer.context());
        MockHttpServletRequest request = new MockHttpServletRequest(servletContext, "GET", "/webapp-licensed/Home");
        request.setParameter("x", "1");
        MockHttpServletResponse response = new MockHttpServletResponse();
        MockFilterChain chain = new MockFilterChain();
        // A MockFilterChain records the request only when its doFilter is called, so a null
        // request afterwards means the filter did not pass the request on.
        TestServer.context().getBean("securityFilter", Filter.class).doFilter(request, response, chain);

        assertNull(chain.getRequest(), "the request went on to the application");
        String target = response.getRedirectedUrl();
        assertTrue(target.startsWith(TestServer.url("/SASLogon/UnlicensedApplication.do?")), target);
        // The spaces in the name turn into + in the redirect's query string, as form encoding
        // writes them.
        assertTrue(target.contains("_sasapp=" + name.replace(' ', '+')), target);
        assertEquals(302, response.getStatus());
    }
}
