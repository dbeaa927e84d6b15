package com.ralnoro.svcs.cluster.httpinvoker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.commons.holders.ClientIpAddressHolder;
import com.ralnoro.framework.services.config.dao.ServiceURL;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;
import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import java.net.InetAddress;
import java.net.URI;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.aop.support.AopUtils;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.servlet.FrameworkServlet;

/**
 * The program publishes its @Publishable services over HTTP and records each in the service URL
 * table; its clients find them there and call them back, sending the caller's context.
 */
class PublishedServicesTest {

    static WebApplicationContext remoteContext() throws Exception {
        return (WebApplicationContext) TestServer.context().getServletContext()
                .getAttribute(FrameworkServlet.SERVLET_CONTEXT_PREFIX + "remote");
    }

    /** The servlet context this server publishes its services under, once it has published them. */
    static String published(Class<?> serviceInterface) throws Exception {
        ServiceURLDAO dao = TestServer.context().getBean("com.ralnoro.svcs.serviceURLDAO", ServiceURLDAO.class);
        String servletContext = "http://" + InetAddress.getLocalHost().getHostAddress() + ":"
                + TestServer.tomcat().getConnector().getLocalPort() + "/remote";
        for (int i = 0; i < 120; i++) {
            List<ServiceURL> urls = dao.getServiceURLsForKey(ServicePublisher.SERVICE_PREFIX + serviceInterface.getName());
            for (ServiceURL url : urls) {
                if (servletContext.equals(url.getServletContext())) {
                    assertEquals(servletContext + "/" + serviceInterface.getName(), url.getURL());
                    return servletContext;
                }
            }
            Thread.sleep(500);
        }
        throw new AssertionError(serviceInterface.getName() + " was not published under " + servletContext);
    }

    @AfterEach
    void clear() {
        StickyRandomPolicy.clearSelectionTarget();
        SecurityContextHolder.clearContext();
        ClientApplicationNameHolder.clear();
        ClientIpAddressHolder.clear();
        StatefulServiceIdHolder.clear();
        StatefulServiceResultIdHolder.clear();
    }

    @Test
    void theProgramsClientCallsAPublishedServiceBackOverHttpWithTheCallersContext() throws Exception {
        published(ConfigurationServiceInterface.class);
        String servletContext = published(SystemValidationServiceInterface.class);

        // both ends of the context propagation run around the executors of the calls
        assertTrue(AopUtils.isAopProxy(TestServer.context().getBean("com.ralnoro.svcs.http.executor")));
        assertTrue(AopUtils.isAopProxy(remoteContext().getBean("com.ralnoro.svcs.remote.executor")));

        // the server makes the caller's local session from the authentication (its credentials are the session's key)
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("sasdemo", "sasdemo-pw", "ROLE_USER"));
        ClientApplicationNameHolder.setName("Server test");
        ClientIpAddressHolder.set("10.1.2.3");
        StatefulServiceIdHolder.setId("stateful-1");
        StatefulServiceResultIdHolder.setId("earlier result");
        // stick to this server's instance of the service
        StickyRandomPolicy.setSelectionTarget(URI.create(servletContext));

        SystemValidationServiceInterface client = TestServer.context().getBean("systemValidationServiceClient",
                SystemValidationServiceInterface.class);
        assertFalse(client.check("Server unknown application"));
        assertEquals(servletContext + "/" + SystemValidationServiceInterface.class.getName(),
                StickyRandomPolicy.getRandomChoice().toString());
        // the client's result processor took the (absent) stateful result id of the answer
        assertNull(StatefulServiceResultIdHolder.getId());
    }
}
