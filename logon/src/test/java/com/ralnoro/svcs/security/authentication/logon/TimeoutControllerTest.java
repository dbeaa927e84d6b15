/*
 * Runs the controller twice with stubbed collaborators. The configuration service is a dynamic
 * proxy, and the logout controller is a lambda that records what it received. The first request
 * takes the timeout-view branch; the second takes the logoff branch with a configured logoff URL.
 */
package com.ralnoro.svcs.security.authentication.logon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.servlet.ModelAndView;

/**
 * The logon server's timeout route: the timed-out page, or a full logoff to the logoff URL of the
 * logon server's settings.
 */
class TimeoutControllerTest {

    @Test
    void aTimeoutShowsTheTimeoutViewOrLogsOffToTheConfiguredUrl() throws Exception {
        Properties settings = new Properties();
        settings.setProperty("Logoff.Url", "https://apps.example.com/loggedOff");
        TimeoutController controller = new TimeoutController();
        controller.setTimeoutView("timedOutView");
        // The proxy answers getSettings only for the logon manager section and returns null for
        // every other call, so the controller must ask for exactly that section.
        controller.setConfigurationService((ConfigurationServiceInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ConfigurationServiceInterface.class},
                (proxy, method, args) -> "getSettings".equals(method.getName()) && "Logon Manager 9.4".equals(args[0]) ? settings : null));
        // Slot 0 holds the service parameter the logout controller saw, and slot 1 holds the
        // timed-out flag it saw, turned into a string.
        String[] loggedOff = new String[2];
        controller.setLogoutController((request, response) -> {
            loggedOff[0] = request.getParameter("service");
            loggedOff[1] = String.valueOf(request.getAttribute("sas_svcs_logon_TimedOut"));
            return new ModelAndView("logoutView");
        });

        MockHttpServletRequest timedOut = new MockHttpServletRequest("GET", "/timeout");
        // The query contains slashes and an apostrophe, so the test can check the JavaScript
        // escaping of the params attribute.
        timedOut.setQueryString("service=https://apps.example.com/a'b");
        timedOut.setAttribute("sas_svcs_logon_LogoffOnTimeout", false);
        assertEquals("timedOutView", controller.handleRequest(timedOut, new MockHttpServletResponse()).getViewName());
        // encodeQuery leaves the colon, slashes and apostrophe as they are. escapeJavaScript then
        // turns each / into \/ and ' into \', which gives
        // service=https:\/\/apps.example.com\/a\'b.
        assertEquals("service=https:\\/\\/apps.example.com\\/a\\'b", timedOut.getAttribute("params"));
        // The timeout-view branch never reaches the logout controller.
        assertNull(loggedOff[0]);

        MockHttpServletRequest logoff = new MockHttpServletRequest("GET", "/timeout");
        // The client's own service parameter must be replaced by the configured logoff URL before
        // the logout controller reads it.
        logoff.setParameter("service", "https://elsewhere.example.com/");
        logoff.setAttribute("sas_svcs_logon_LogoffOnTimeout", true);
        assertEquals("logoutView", controller.handleRequest(logoff, new MockHttpServletResponse()).getViewName());
        assertEquals("https://apps.example.com/loggedOff", loggedOff[0]);
        assertEquals("true", loggedOff[1]);
    }
}
