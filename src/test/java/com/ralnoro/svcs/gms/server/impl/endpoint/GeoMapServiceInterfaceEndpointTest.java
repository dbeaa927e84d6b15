/*
 * Posts SOAP envelopes to the geographical map endpoint and checks the status and body of each
 * answer. A complete GetGMLData request must get a 200 whose body holds a GetGMLDataResponse
 * element. A request without a Name must get a 500 fault that names GMSException and gives the
 * missing-name message. Both tests send their bodies through callSignedIn, so they share one
 * username token and one namespace prefix.
 */
package com.ralnoro.svcs.gms.server.impl.endpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * The geographical map service's SOAP endpoint under /services: the stored process of the metadata
 * server runs as the signed-in caller; the service's failures come back as faults with their
 * GMSException.
 */
class GeoMapServiceInterfaceEndpointTest {

    /**
     * The namespace bound to the g prefix, so every element in a request body must carry that
     * prefix to resolve against this schema.
     */
    static final String NS = "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3";

    static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

    /**
     * The token profile's PasswordText type, which sends the password as plain text inside the
     * header.
     */
    static final String PASSWORD_TEXT = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText";

    /**
     * Wraps a body in an envelope whose security header signs in as svcs with password svcs and
     * posts it as text/xml, returning the raw response so that callers can check both status and
     * body.
     */
    static HttpResponse<String> callSignedIn(String body) throws Exception {
        return TestServer.post("/services/GeoMapService", "text/xml",
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:g=\"" + NS + "\">"
                        + "<soapenv:Header><wsse:Security xmlns:wsse=\"" + WSSE + "\"><wsse:UsernameToken>"
                        + "<wsse:Username>svcs</wsse:Username><wsse:Password Type=\"" + PASSWORD_TEXT + "\">svcs</wsse:Password>"
                        + "</wsse:UsernameToken></wsse:Security></soapenv:Header>"
                        + "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>");
    }

    @Test
    void runsTheStoredProcessAndAnswersItsResult() throws Exception {
        // Name, Id and XRes are all given, so the request passes the check that makes the next
        // test fail.
        HttpResponse<String> response = callSignedIn("<g:GetGMLData><g:Name>MAPS.US</g:Name><g:Id>STATE</g:Id>"
                + "<g:XRes>100</g:XRes></g:GetGMLData>");
        assertEquals(200, response.statusCode(), response.body());
        // the stand-in runs no program, so the stored process writes no result stream
        assertTrue(response.body().contains("GetGMLDataResponse"), response.body());
    }

    @Test
    void aRequestWithoutANameIsAFault() throws Exception {
        // Only Id is sent, so the service's missing-name check fails before any stored process
        // runs.
        HttpResponse<String> response = callSignedIn("<g:GetGMLData><g:Id>STATE</g:Id></g:GetGMLData>");
        // A fault travels back as an HTTP 500, and its body names both the exception type and its
        // message.
        assertEquals(500, response.statusCode(), response.body());
        assertTrue(response.body().contains("GMSException"), response.body());
        assertTrue(response.body().contains("Name is required."), response.body());
    }
}
