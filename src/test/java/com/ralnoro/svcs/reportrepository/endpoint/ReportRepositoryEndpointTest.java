/*
 * Posts SOAP envelopes to the ReportRepositoryService endpoint and checks status codes and body
 * text. Without a header, a ping operation is answered by its payload root element, a bad argument
 * becomes a 500 fault with a detail element, and a repository call without a signed-in caller
 * fails. A sequence of password-signed calls creates a directory, entry, cache and cache item,
 * locks and unlocks the item, and then reads and clears the repository cache status.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * The report repository service over SOAP, as the services server serves it under /services.
 */
class ReportRepositoryEndpointTest {

    /**
     * The namespace bound to the rr prefix for the payload elements.
     */
    private static final String NS = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2";

    private static HttpResponse<String> call(String payload) throws Exception {
        return call("", payload);
    }

    /**
     * The Header element is always present. When no credentials are given it is empty.
     */
    private static HttpResponse<String> call(String header, String payload) throws Exception {
        return TestServer.post("/services/ReportRepositoryService", "text/xml;charset=UTF-8",
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:rr=\"" + NS + "\">"
                        + "<soapenv:Header>" + header + "</soapenv:Header>"
                        + "<soapenv:Body>" + payload + "</soapenv:Body></soapenv:Envelope>");
    }

    /** A call of a caller who signs in with a password (anew at the central sign-in on each call). */
    private static HttpResponse<String> callWithPassword(String op, String... elements) throws Exception {
        // Elements are read as name and value pairs, so an odd count throws at elements[i + 1].
        // For example, "dirPathUrl", "X" becomes <rr:dirPathUrl>X</rr:dirPathUrl> inside <rr:op>.
        StringBuilder payload = new StringBuilder("<rr:" + op + ">");
        for (int i = 0; i < elements.length; i += 2) {
            payload.append("<rr:" + elements[i] + ">" + elements[i + 1] + "</rr:" + elements[i] + ">");
        }
        // Every call sends the same username and plain-text password token, so each call signs in
        // on its own.
        HttpResponse<String> response = call("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
                + "<wsse:UsernameToken><wsse:Username>svcsuser</wsse:Username><wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/"
                + "oasis-200401-wss-username-token-profile-1.0#PasswordText\">svcsuser-pw</wsse:Password></wsse:UsernameToken></wsse:Security>",
                payload.append("</rr:" + op + ">").toString());
        // 202 without a body: an operation that answers nothing
        assertTrue(response.statusCode() == 200 || response.statusCode() == 202, response.body());
        return response;
    }

    @Test
    void answersAnOperationByItsPayloadRoot() throws Exception {
        // A path URL that names a folder in a known repository, so the ping answers true.
        HttpResponse<String> response = call("<rr:pingDAVServerUtilServiceInterfaceRequest>"
                + "<rr:dirPathUrl>SBIP://METASERVER/Shared Data(Folder)</rr:dirPathUrl>"
                + "</rr:pingDAVServerUtilServiceInterfaceRequest>");

        assertEquals(200, response.statusCode(), response.body());
        // The (?s) flag lets . match newlines, so the pattern spans the whole body whatever its
        // line breaks.
        assertTrue(response.body().matches("(?s).*pingDAVServerUtilServiceInterfaceResponse.*pingResult>true</.*"), response.body());
    }

    @Test
    void anExceptionHolderBecomesAFaultWithItsDetail() throws Exception {
        // "Shared Data" lacks the path URL form, so the service fails. The fault string is
        // generic, while the detail names ServiceException and quotes the bad value.
        HttpResponse<String> response = call("<rr:pingDAVServerUtilServiceInterfaceRequest>"
                + "<rr:dirPathUrl>Shared Data</rr:dirPathUrl>"
                + "</rr:pingDAVServerUtilServiceInterfaceRequest>");

        assertEquals(500, response.statusCode());
        assertTrue(response.body().matches("(?s).*<faultstring[^>]*>SERVER ERROR</faultstring>.*"), response.body());
        assertTrue(response.body().matches("(?s).*<detail>.*ServiceException.*Message>\"Shared Data\" is not a path URL.*"),
                response.body());
    }

    @Test
    void aPasswordCallerKeepsOneFactoryAcrossCalls() throws Exception {
        String dir = "SBIP://Foundation/reportrepository-password(Folder)";
        String entry = "SBIP://Foundation/reportrepository-password/locked.srx";
        callWithPassword("createDirectoryDirectoryServiceInterfaceRequest", "dirPathUrl", "SBIP://METASERVER/", "dirName", "reportrepository-password");
        callWithPassword("createEntryDirectoryServiceInterfaceRequest", "dirPathUrl", dir, "entryName", "locked.srx");
        callWithPassword("createCacheCacheSetServiceInterfaceRequest", "entryPathUrl", entry, "cacheName", "renderings");
        callWithPassword("createCacheItemCacheServiceInterfaceRequest", "entryPathUrl", entry, "cacheName", "renderings", "cacheItemName", "page1");
        // Each lock and unlock is a separate signed call, so the second call works on the item the
        // first one locked.
        callWithPassword("lockCacheItemServiceInterfaceRequest", "entryPathUrl", entry, "cacheName", "renderings", "cacheItemName", "page1");
        callWithPassword("unlockCacheItemServiceInterfaceRequest", "entryPathUrl", entry, "cacheName", "renderings", "cacheItemName", "page1");

        // After these calls the status lists Foundation as cached, and clearCache brings the count
        // to 0.
        assertTrue(callWithPassword("getCacheStatusRepositoryFactoryServiceInterfaceRequest").body().contains("report repositories cached: Foundation"));
        callWithPassword("clearCacheRepositoryFactoryServiceInterfaceRequest");
        assertTrue(callWithPassword("getCacheStatusRepositoryFactoryServiceInterfaceRequest").body().contains("0 report repositories cached"));
    }

    @Test
    void aRepositoryCallWithoutAnAuthenticatedCallerIsAFault() throws Exception {
        // With no header there is no authentication, and the fault text carries the security
        // context message.
        HttpResponse<String> response = call("<rr:getReportRepositoriesRepositoryFactoryServiceInterfaceRequest/>");

        assertEquals(500, response.statusCode());
        assertTrue(response.body().contains("SecurityContextHolder is not populated"), response.body());
    }
}
