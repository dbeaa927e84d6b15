/*
 * Drives the search web client over HTTP with a cookie-keeping client, so a session started by one
 * request carries into the next within a test. JUnit makes a new instance for each test method by
 * default, so each test starts with an empty cookie store and no signed-in user.
 */
package com.ralnoro.svcs.dm.businessdata.search.webclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * The search web client under /search: its home page offers the registered search providers (the
 * glossary's), a search needs the capability to view terms from a browser, and the client's sign-in
 * keeps the user's credentials for the providers.
 */
class SearchWebClientTest {

    /**
     * The cookie manager holds the session cookie across requests made by this client.
     */
    private final HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    private HttpResponse<String> get(String path) throws Exception {
        return browser.send(HttpRequest.newBuilder(URI.create(TestServer.url(path))).build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void aSearchOfTheGlossaryNeedsTheCapabilityToViewTermsFromABrowser() throws Exception {
        HttpResponse<String> home = get("/search/");
        assertEquals(200, home.statusCode());
        assertTrue(home.body().contains("value=\"BDN\" checked=\"checked\"/>Business Data Network"), home.body());
        assertTrue(home.body().contains(">Sign in</a>"), home.body());

        // Without a sign-in the search is refused with 403, and the response body names the
        // missing capability.
        HttpResponse<String> search = get("/search/?q=Revenue&providers=BDN");
        assertEquals(403, search.statusCode());
        assertEquals("ViewTermsFromBrowser: search terms from browser", search.body());
    }

    @Test
    void aSignedInUserIsShownAsSignedIn() throws Exception {
        // The form post goes to the security check path; the client's default policy does not
        // follow redirects, so the 302 itself is seen.
        HttpResponse<String> login = browser.send(HttpRequest.newBuilder(URI.create(TestServer.url("/search/j_spring_security_check")))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("j_username=sasdemo&j_password=sasdemo-pw")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(302, login.statusCode());
        assertTrue(login.headers().firstValue("Location").get().contains("/search/"), login.headers().toString());

        // The same client's session cookie now carries the sign-in.
        assertTrue(get("/search/").body().contains("Signed in."));
        HttpResponse<String> form = get("/search/login");
        // The login form is filled in with the user name kept from the sign-in.
        assertTrue(form.body().contains("name=\"j_username\" value=\"sasdemo\""), form.body());
    }
}
