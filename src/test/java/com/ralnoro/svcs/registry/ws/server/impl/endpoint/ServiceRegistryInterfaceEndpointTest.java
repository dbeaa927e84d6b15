/*
 * Posts hand-built SOAP 1.1 envelopes to the ServiceRegistry endpoint and checks the XML text of
 * the answers. Before each test, two SOAP services at version 9.4.0 that share a run-unique
 * keyword are registered in the JDBC-backed DAO, one open and one secured, and both are removed
 * after the test. Unsigned calls cover the list operations, where only the open service may
 * appear. Calls carrying a username token cover the lookups by name and by parameters, including
 * the secured service.
 */
package com.ralnoro.svcs.registry.ws.server.impl.endpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceType;
import com.ralnoro.svcs.registry.dao.RegistryDAOInterface;
import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServiceRegistryInterfaceEndpointTest {

    /**
     * The namespace bound to the sr prefix for every request element.
     */
    private static final String NS = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2";
    private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    /**
     * The username token profile; its "#PasswordText" type marks the password as sent in plain
     * text.
     */
    private static final String PROFILE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0";

    private final String run = UUID.randomUUID().toString();
    private RegistryDAOInterface registry;
    private RegisteredService open;
    private RegisteredService secured;

    @BeforeEach
    void registerServices() throws Exception {
        // Both services use version 9, 4, 0 and the same keyword. Only the secured flag sets them
        // apart, so any difference in the answers comes from that flag.
        registry = TestServer.context().getBean("jdbcRegistryDAO", RegistryDAOInterface.class);
        open = new RegisteredService("Open-" + run, "http://localhost:8080/services/Open", "com.example.Open" + run,
                ServiceType.SOAP, false, false, 9, 4, 0, "Web Infra Platform Services 9.4");
        open.addKeyword("kw-" + run);
        secured = new RegisteredService("Secured-" + run, "http://localhost:8080/services/Secured", "com.example.Secured" + run,
                ServiceType.SOAP, true, false, 9, 4, 0, "Web Infra Platform Services 9.4");
        secured.addKeyword("kw-" + run);
        registry.register(open);
        registry.register(secured);
    }

    @AfterEach
    void unregisterServices() {
        registry.unregister(open);
        registry.unregister(secured);
    }

    private static String call(String body) throws Exception {
        // An empty header means the call carries no credentials.
        return call("", body);
    }

    /** Signed in with a username token (the sign-in stand-in's svcsuser). */
    private static String callSignedIn(String body) throws Exception {
        return call("<soapenv:Header><wsse:Security xmlns:wsse=\"" + WSSE + "\"><wsse:UsernameToken>"
                + "<wsse:Username>svcsuser</wsse:Username><wsse:Password Type=\"" + PROFILE + "#PasswordText\">svcsuser-pw"
                + "</wsse:Password></wsse:UsernameToken></wsse:Security></soapenv:Header>", body);
    }

    private static String call(String header, String body) throws Exception {
        // Every call, signed in or not, goes to the same endpoint wrapped in one envelope. The
        // header text, if any, goes straight into the envelope.
        HttpResponse<String> response = TestServer.post("/services/ServiceRegistry", "text/xml",
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:sr=\"" + NS + "\">"
                        + header + "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>");
        // Every call is expected to succeed with 200, including those that match nothing. The body
        // is the failure message, so a fault's text shows up in the report.
        assertEquals(200, response.statusCode(), response.body());
        return response.body();
    }

    @Test
    void getServicesExAnswersTheUnsecuredSoapServices() throws Exception {
        String body = call("<sr:GetServicesEx/>");
        assertTrue(body.contains("GetServicesExResponse"), body);
        // The assertions match the literal ns2 prefix that the server writes on response elements,
        // so a change in its prefix choice breaks them even if the content is right.
        assertTrue(body.contains("<ns2:Name>Open-" + run + "</ns2:Name>"), body);
        assertTrue(body.contains("<ns2:Keyword>kw-" + run + "</ns2:Keyword>"), body);
        assertTrue(body.contains("<ns2:MajorVersion>9</ns2:MajorVersion>"), body);
        // This unsigned call returns the open service but not the secured one.
        assertFalse(body.contains("Secured-" + run), body);
    }

    @Test
    void getServicesAndTheKeywordFilterAnswerTheirMessages() throws Exception {
        String services = call("<sr:GetServices/>");
        assertTrue(services.contains("GetServicesResult"), services);
        assertTrue(services.contains("<ns2:Interface>com.example.Open" + run + "</ns2:Interface>"), services);

        String matching = call("<sr:GetServicesFilteredByKeyword><sr:Keyword>kw-" + run + "</sr:Keyword></sr:GetServicesFilteredByKeyword>");
        assertTrue(matching.contains("Open-" + run), matching);
        String none = call("<sr:GetServicesFilteredByKeyword><sr:Keyword>other-" + run + "</sr:Keyword></sr:GetServicesFilteredByKeyword>");
        // A keyword nobody uses still yields the response element, just without the service.
        assertTrue(none.contains("GetServicesFilteredByKeywordResponse") && !none.contains("Open-" + run), none);
    }

    @Test
    void aSignedInCallerGetsServicesByNameAndParameters() throws Exception {
        // Signed in, the caller can fetch the secured service by name.
        String byName = callSignedIn("<sr:GetService><sr:Name>Secured-" + run + "</sr:Name></sr:GetService>");
        assertTrue(byName.contains("<ns2:Url>http://localhost:8080/services/Secured</ns2:Url>"), byName);

        // Version 9.4 with exact precision and the shared keyword matches the open service's
        // 9.4.0.
        String exact = callSignedIn("<sr:GetServiceEx><sr:ServiceParameters><sr:Name>Open-" + run + "</sr:Name>"
                + "<sr:MajorVersion>9</sr:MajorVersion><sr:MinorVersion>4</sr:MinorVersion><sr:VersionPrecision>exact</sr:VersionPrecision>"
                + "<sr:Keyword>kw-" + run + "</sr:Keyword></sr:ServiceParameters></sr:GetServiceEx>");
        assertTrue(exact.contains("<ns2:Name>Open-" + run + "</ns2:Name>"), exact);
        // At least 9.5 is more than the stored 9.4.0, so the response holds no RegisteredService
        // element.
        String newer = callSignedIn("<sr:GetServiceEx><sr:ServiceParameters><sr:Name>Open-" + run + "</sr:Name>"
                + "<sr:MajorVersion>9</sr:MajorVersion><sr:MinorVersion>5</sr:MinorVersion><sr:VersionPrecision>atleast</sr:VersionPrecision>"
                + "</sr:ServiceParameters></sr:GetServiceEx>");
        assertTrue(newer.contains("GetServiceExResponse") && !newer.contains("RegisteredService>"), newer);
    }
}
