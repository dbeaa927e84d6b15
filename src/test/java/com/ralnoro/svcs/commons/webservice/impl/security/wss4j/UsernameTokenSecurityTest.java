/*
 * Sends SOAP requests with a WS-Security UsernameToken header to the report repository endpoint
 * and checks the HTTP status and body. listRepositories builds the envelope by string
 * concatenation, putting user, password and password type into the header. The right plain-text
 * token gets 200 and the repository list. Wrong, empty or digest tokens get 500 with a fault.
 */
package com.ralnoro.svcs.commons.webservice.impl.security.wss4j;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * The SOAP endpoints' WS-Security, as the services server wires 087's interceptors: a report
 * repository call that needs an authenticated caller.
 */
class UsernameTokenSecurityTest {

    /**
     * Namespace of the Security and UsernameToken elements.
     */
    private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    /**
     * Base of the password Type attribute; the type name is appended after '#'.
     */
    private static final String PROFILE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0";

    /**
     * The arguments go into the XML text as they are, so they must contain no markup characters.
     */
    private static HttpResponse<String> listRepositories(String user, String password, String type) throws Exception {
        String header = "<soapenv:Header><wsse:Security xmlns:wsse=\"" + WSSE + "\"><wsse:UsernameToken>"
                + "<wsse:Username>" + user + "</wsse:Username>"
                + "<wsse:Password Type=\"" + PROFILE + "#" + type + "\">" + password + "</wsse:Password>"
                + "</wsse:UsernameToken></wsse:Security></soapenv:Header>";
        return TestServer.post("/services/ReportRepositoryService", "text/xml;charset=UTF-8",
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                        + "xmlns:rr=\"http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2\">" + header
                        + "<soapenv:Body><rr:getReportRepositoriesRepositoryFactoryServiceInterfaceRequest/></soapenv:Body></soapenv:Envelope>");
    }

    @Test
    void aPlainTextTokenAuthenticatesTheCaller() throws Exception {
        HttpResponse<String> response = listRepositories("svcsuser", "svcsuser-pw", "PasswordText");

        assertEquals(200, response.statusCode(), response.body());
        // "Foundation" in the body is taken as the sign that repositories were listed.
        assertTrue(response.body().contains("Foundation"), response.body());

        // the caller's authentication ends with its request: no later call on a pooled thread has it
        for (int i = 0; i < 12; i++) {
            HttpResponse<String> anonymous = listRepositories("", "", "PasswordText");
            assertEquals(500, anonymous.statusCode(), anonymous.body());
        }
    }

    @Test
    void aWrongPasswordOrAnUnknownDigestTokenIsRefused() throws Exception {
        HttpResponse<String> wrong = listRepositories("svcsuser", "guess", "PasswordText");
        assertEquals(500, wrong.statusCode());
        // A wrong password is refused with a fault saying the token could not be authenticated.
        assertTrue(wrong.body().contains("The security token could not be authenticated"), wrong.body());

        HttpResponse<String> digest = listRepositories("svcsuser", "c3ZjcwAA", "PasswordDigest");
        assertEquals(500, digest.statusCode());
        // For the digest token only a fault is required, not any particular message.
        assertTrue(digest.body().contains("Fault"), digest.body());
    }
}
