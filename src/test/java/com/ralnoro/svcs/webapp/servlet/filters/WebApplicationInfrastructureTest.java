package com.ralnoro.svcs.webapp.servlet.filters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.svcs.server.Browser;
import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * The web application infrastructure as the program runs it under /webinfra, on the test server's
 * port (the program's registrations take it): its filters send a user without a session to the
 * logon manager, take the user back in with the session that the logon manager passes (once), keep
 * it in the HTTP session until the logoff servlet ends it, and its logging console serves
 * administrators only.
 */
class WebApplicationInfrastructureTest {

    /** Logs the user on through the logon manager, as the security filter sends the browser there. */
    private static String logOn(Browser browser, String user) throws Exception {
        HttpResponse<String> first = browser.get("/webinfra/");
        assertEquals(302, first.statusCode());
        String logonPage = Browser.location(first);
        assertTrue(logonPage.startsWith(TestServer.url("/SASLogon/index.jsp"))
                && logonPage.endsWith("?_sasapp=Web+Application+Infrastructure&"), logonPage);
        assertEquals(200, browser.get(logonPage).statusCode());
        HttpResponse<String> logon = browser.post("/SASLogon/Logon.do", "_sasapp", "Web Application Infrastructure",
                "ux", user, "px", user + "-pw");
        String back = Browser.location(logon);
        assertTrue(back.startsWith(TestServer.url("/webinfra/?")), back);
        return back;
    }

    @Test
    void aUserComesBackFromTheLogonManagerAndLogsOff() throws Exception {
        Browser browser = new Browser();
        String back = logOn(browser, "sasadm");
        HttpResponse<String> home = browser.get(back);
        assertEquals(200, home.statusCode());
        assertTrue(home.body().contains("Logged on as sasadm."), home.body());
        assertFalse(home.body().contains("quiesced"), home.body());
        // without back links, the return servlet goes to the home page
        assertEquals("/webinfra/", Browser.location(browser.get("/webinfra/Return?link=0")));
        SessionServiceInterface sessions = TestServer.context().getBean("localSessionService", SessionServiceInterface.class);
        sessions.quiesce(null);
        try {
            assertTrue(browser.get("/webinfra/").body().contains("The system is quiesced"));
        } finally {
            sessions.resume(null);
        }

        // the HTTP session keeps the user
        HttpResponse<String> console = browser.get("/webinfra/Logging");
        assertEquals(200, console.statusCode());
        assertTrue(console.body().contains("<th class=\"centeredTableHeader\">Context</th>"), console.body());

        // logoff: the logon manager ends the user's session, and with it the HTTP session
        HttpResponse<String> logoff = browser.get("/webinfra/Logoff");
        assertEquals(302, logoff.statusCode());
        String logoffPage = Browser.location(logoff);
        assertTrue(logoffPage.startsWith(TestServer.url("/SASLogon/Logoff.do?")), logoffPage);
        assertEquals(200, browser.get(logoffPage).statusCode());
        HttpResponse<String> after = browser.get("/webinfra/Logging");
        assertEquals(302, after.statusCode());
        assertTrue(Browser.location(after).contains("/SASLogon/index.jsp?"), Browser.location(after));
    }

    @Test
    void theKeyThatTheLogonManagerPassesLetsInOnce() throws Exception {
        // from the logon page, so the HTTP session is the browser's cookie, not part of the URL
        Browser browser = new Browser();
        browser.get("/SASLogon/index.jsp?_sasapp=Web+Application+Infrastructure");
        HttpResponse<String> logon = browser.post("/SASLogon/Logon.do", "_sasapp", "Web Application Infrastructure",
                "ux", "sasdemo", "px", "sasdemo-pw");
        String back = Browser.location(logon);
        assertEquals(200, new Browser().get(back).statusCode());
        HttpResponse<String> replay = new Browser().get(back);
        assertEquals(302, replay.statusCode());
        assertTrue(Browser.location(replay).contains("/SASLogon/index.jsp") && Browser.location(replay).contains("_sas_warn=1"),
                Browser.location(replay));
    }

    @Test
    void theLoggingConsoleIsForAdministrators() throws Exception {
        Browser browser = new Browser();
        assertEquals(200, browser.get(logOn(browser, "sasdemo")).statusCode());
        HttpResponse<String> console = browser.get("/webinfra/Logging");
        assertEquals(200, console.statusCode());
        assertTrue(console.body().contains("You are not authorized to manage logging levels"), console.body());
    }

    @Test
    void aScriptInTheQueryIsRefused() throws Exception {
        HttpResponse<String> response = new Browser().get("/webinfra/?q=%3Cscript%3Ealert(1)%3C/script%3E");
        assertEquals(403, response.statusCode());
    }
}
