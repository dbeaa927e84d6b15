/*
 * Drives the filter once for each X-Forwarded-Proto value, with a chain that sets a
 * ticket-granting cookie, and then reads the cookie's secure flag from the mock response.
 */
package com.ralnoro.svcs.security.authentication.filters;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** The logon server's cookies are secure when the request came over https through a proxy. */
class SecureCookieFilterTest {

    /**
     * A null forwardedProto sends the request with no forwarding header at all.
     */
    private static MockHttpServletResponse setCookie(String forwardedProto) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/login");
        if (forwardedProto != null) {
            request.addHeader("X-Forwarded-Proto", forwardedProto);
        }
        MockHttpServletResponse response = new MockHttpServletResponse();
        // The chain adds the cookie through the response that the filter passes on, so whatever
        // the filter does to cookies applies to this one.
        new SecureCookieFilter().doFilter(request, response,
                (req, res) -> ((HttpServletResponse) res).addCookie(new Cookie("TGC", "TGT-1")));
        return response;
    }

    @Test
    void cookiesAreSecureOnlyBehindHttps() throws Exception {
        // The cookie is secure only when the forwarded protocol is https.
        assertTrue(setCookie("https").getCookie("TGC").getSecure());
        assertFalse(setCookie("http").getCookie("TGC").getSecure());
        assertFalse(setCookie(null).getCookie("TGC").getSecure());
    }
}
