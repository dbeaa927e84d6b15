/*
 * Drives the logon pages end to end through a Browser against the shared TestServer, then checks
 * the server side through beans from its application context: the session service for the session
 * a logon made or a logoff ended, and the audit DAO for logon records. Each test builds its own
 * Browser. The quiesce test changes the shared session service and restores it in a finally block.
 * The query helper turns a redirect's query into a map, so tests can pick out the session id and
 * the one-time request key.
 */
package com.ralnoro.svcs.logon.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.audit.dao.AuditDAOInterface;
import com.ralnoro.svcs.server.Browser;
import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The logon manager (202) as the program runs it under /SASLogon: the logon page, logons that
 * fail and succeed (and are audited), the route to the target application, directive or default
 * target, logoff, the quiesced system, the unlicensed application page and the environments
 * document.
 */
class LogonManagerTest {

    /**
     * Sent as _sasapp: in URLs its spaces become '+', the form encoding of a space, while
     * browser.post gets it as it stands and the page must echo it unencoded in its hidden field.
     */
    private static final String APP = "Web Application Infrastructure";

    static Map<String, String> query(String url) {
        Map<String, String> parameters = new LinkedHashMap<>();
        for (String pair : URI.create(url).getRawQuery().split("&")) {
            if (!pair.isEmpty()) {
                String[] nv = pair.split("=", 2);
                parameters.put(nv[0], URLDecoder.decode(nv.length > 1 ? nv[1] : "", StandardCharsets.UTF_8));
            }
        }
        return parameters;
    }

    /**
     * Looked up by bean name on each call, so tests read the same live service the server uses.
     */
    private static SessionServiceInterface sessions() throws Exception {
        return TestServer.context().getBean("localSessionService", SessionServiceInterface.class);
    }

    @Test
    void aUserLogsOnAndIsSentToTheApplicationWithTheSession() throws Exception {
        Browser browser = new Browser();
        HttpResponse<String> page = browser.get("/SASLogon/index.jsp?_sasapp=" + APP.replace(' ', '+'));
        assertEquals(200, page.statusCode());
        // The page must offer the password field px and carry the requested application back, so
        // the POST below names the same target.
        assertTrue(page.body().contains("name=\"px\""), page.body());
        assertTrue(page.body().contains("name=\"_sasapp\" value=\"" + APP + "\""), page.body());

        // ux and px are the user ID and password fields; a good logon answers with a 302 redirect,
        // not a page.
        HttpResponse<String> logon = browser.post("/SASLogon/Logon.do", "_sasapp", APP, "ux", "sasadm", "px", "sasadm-pw");
        assertEquals(302, logon.statusCode());
        String target = Browser.location(logon);
        assertTrue(target.startsWith(TestServer.url("/webinfra/?")), target);
        // saspfs_sessionid finds the session in the session service, and the value of
        // saspfs_sessionrequest names an attribute on that session.
        Map<String, String> parameters = query(target);
        SessionContextInterface session = sessions().getSessionContext(parameters.get("saspfs_sessionid"));
        assertNotNull(session);
        assertEquals("sasadm", session.getUserContext().getName());
        // the one-time map that the target application validates the user with
        assertEquals(Map.of("SASLogon", "Logon_Succeeded"), session.getAttribute(parameters.get("saspfs_sessionrequest")));

        // The audit row is matched on the session's entity key, and only a succeeded LOGIN with
        // that key counts, so rows left by other tests can't satisfy it; the DAO takes the action
        // as the enum's ordinal.
        String key = session.getEntityKey();
        AuditDAOInterface audits = TestServer.context().getBean(AuditDAOInterface.class);
        assertTrue(audits.findByUserAndAction("sasadm", AuditableAction.LOGIN.ordinal()).stream()
                .anyMatch(a -> a.isActionSucceeded() && key.equals(a.getSessionId())));

        // the logoff of the session ends it
        HttpResponse<String> logoff = browser.get("/SASLogon/Logoff.do?saspfs_sessionid=" + key);
        // Logoff is addressed by the entity key while the check below looks up the
        // saspfs_sessionid value, so both must name the same session for the null to appear.
        assertEquals(200, logoff.statusCode());
        assertTrue(logoff.body().contains("You have logged off."), logoff.body());
        assertNull(sessions().getSessionContext(parameters.get("saspfs_sessionid")));
    }

    @Test
    void theLogonPageWithoutTargetLogsOnToTheDefaultTarget() throws Exception {
        // the site's setting Logon.DefaultTarget: the directive to the home page of the web
        // application infrastructure (metadata/webapp.xml)
        Browser browser = new Browser();
        HttpResponse<String> page = browser.get("/SASLogon/index.jsp");
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("name=\"px\""), page.body());
        String target = Browser.location(browser.post("/SASLogon/Logon.do", "ux", "sasdemo", "px", "sasdemo-pw"));
        assertTrue(target.startsWith(TestServer.url("/webinfra/index.jsp?")), target);
        // Following the redirect must show sasdemo as logged on, so the session passed in the
        // query is accepted by the target.
        assertTrue(browser.get(target).body().contains("Logged on as sasdemo."), target);
    }

    @Test
    void refusedLogonsShowTheReasonOnTheLogonPage() throws Exception {
        Browser browser = new Browser();
        HttpResponse<String> wrong = browser.post("/SASLogon/Logon.do", "_sasapp", APP, "ux", "sasdemo", "px", "nope");
        // A wrong password gets 200 and the logon page again, not a redirect, yet is still audited
        // as a failed LOGIN.
        assertEquals(200, wrong.statusCode());
        assertTrue(wrong.body().contains("The user ID or password is not valid."), wrong.body());
        AuditDAOInterface audits = TestServer.context().getBean(AuditDAOInterface.class);
        assertTrue(audits.findByUserAndAction("sasdemo", AuditableAction.LOGIN.ordinal()).stream()
                .anyMatch(a -> !a.isActionSucceeded()));

        // a user of the sign-in stand-in who is no person of the metadata is a public user, whom
        // the application does not allow
        HttpResponse<String> publicUser = browser.post("/SASLogon/Logon.do", "_sasapp", APP, "ux", "svcsuser", "px", "svcsuser-pw");
        assertEquals(200, publicUser.statusCode());
        assertTrue(publicUser.body().contains("no user of this system holds them"), publicUser.body());

        // the form's own checks
        HttpResponse<String> empty = browser.post("/SASLogon/Logon.do", "_sasapp", APP, "ux", "", "px", "");
        // Both blank fields get their own message in one response.
        assertEquals(200, empty.statusCode());
        assertTrue(empty.body().contains("Enter a user ID.") && empty.body().contains("Enter a password."), empty.body());
    }

    @Test
    void aDirectiveIsReachedThroughTheDirectorWithTheSession() throws Exception {
        // the directive of the comments UI (metadata/comments-directives.xml)
        HttpResponse<String> logon = new Browser().post("/SASLogon/Logon.do", "_directive", "CommentsBrowse",
                "ux", "sasdemo", "px", "sasdemo-pw");
        // With _directive instead of _sasapp the redirect goes to the directive's URL, still
        // carrying a live session id.
        assertEquals(302, logon.statusCode());
        String target = Browser.location(logon);
        assertTrue(target.startsWith(TestServer.url("/comments/Browse")), target);
        assertNotNull(sessions().getSessionContext(query(target).get("saspfs_sessionid")));
    }

    @Test
    void theDirectorSendsAnHrefWithTheSessionOnlyToARegisteredHost() throws Exception {
        Browser browser = new Browser();
        browser.post("/SASLogon/Logon.do", "_sasapp", APP, "ux", "sasdemo", "px", "sasdemo-pw");
        String home = TestServer.url("/webinfra/index.jsp");
        // The Director call comes from the same Browser that logged on, whose redirect was not
        // followed; _href is passed unencoded and a registered host gets it back with
        // saspfs_sessionid as the first query parameter.
        HttpResponse<String> registered = browser.get("/SASLogon/Director?_href=" + home);
        assertEquals(302, registered.statusCode());
        assertTrue(Browser.location(registered).startsWith(home + "?saspfs_sessionid="), Browser.location(registered));

        HttpResponse<String> elsewhere = browser.get("/SASLogon/Director?_href=http://www.example.com/index.html");
        // Only the missing Location header is checked, not the status code.
        assertFalse(elsewhere.headers().firstValue("Location").isPresent(), elsewhere.headers().toString());
    }

    @Test
    void aQuiescedSystemTakesNoLogons() throws Exception {
        SessionServiceInterface sessions = sessions();
        // Quiescing blocks every later logon on the shared server, which is why resume sits in the
        // finally block.
        sessions.quiesce(null);
        try {
            HttpResponse<String> page = new Browser().get("/SASLogon/index.jsp?_sasapp=" + APP.replace(' ', '+'));
            assertEquals(302, page.statusCode());
            // The Location is relative, so the notice page is fetched by its full path rather than
            // through Browser.location.
            assertTrue(Browser.location(page).startsWith("Quiesced.do"), Browser.location(page));
            HttpResponse<String> notice = new Browser().get("/SASLogon/Quiesced.do");
            assertTrue(notice.body().contains("The system is not accepting logons at this time."), notice.body());
        } finally {
            sessions.resume(null);
        }
    }

    @Test
    void theUnlicensedApplicationPageOffersNoLogon() throws Exception {
        HttpResponse<String> page = new Browser().get("/SASLogon/UnlicensedApplication.do?_sasapp=" + APP.replace(' ', '+'));
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("The application is not licensed."), page.body());
        // The missing password field is what tells this page apart from the logon page.
        assertFalse(page.body().contains("name=\"px\""), page.body());
    }

    @Test
    void theEnvironmentsDocumentNamesTheServiceRegistry() throws Exception {
        // Fetched without any logon; only the service-registry element and an environment marked
        // default are checked.
        HttpResponse<String> environments = new Browser().get("/SASLogon/sas-environment.xml");
        assertEquals(200, environments.statusCode());
        assertTrue(environments.body().contains("<service-registry interface-type=\"soap\">"), environments.body());
        assertTrue(environments.body().contains("<environment name=\"default\" default=\"true\">"), environments.body());
    }
}
