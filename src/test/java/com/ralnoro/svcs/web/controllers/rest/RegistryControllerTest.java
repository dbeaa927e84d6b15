/*
 * Registers one REST and one SOAP service directly through the registry DAO before each test and
 * unregisters both after it. The test then checks the REST dispatcher's view of them: the root's
 * links name the REST service but not the SOAP one, a types filter returns only SOAP services, the
 * unfiltered list carries the REST service's version, and a call without credentials is refused.
 */
package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceType;
import com.ralnoro.svcs.registry.dao.RegistryDAOInterface;
import com.ralnoro.svcs.server.TestServer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The service registry's REST view on its dispatcher under /rest: the REST services' links (GET /)
 * and the services by type (GET /services).
 */
class RegistryControllerTest {

    /**
     * One random suffix shared by both registrations keeps their names and class names unique, so
     * other rows in the registry cannot satisfy or spoil the assertions.
     */
    private final String run = UUID.randomUUID().toString();
    private RegistryDAOInterface dao;
    private RegisteredService rest;
    private RegisteredService soap;

    @BeforeEach
    void register() throws Exception {
        dao = TestServer.context().getBean("jdbcRegistryDAO", RegistryDAOInterface.class);
        // The three numbers after the two false flags are expected back in the service list as the
        // version string 1.2.3.
        rest = new RegisteredService("Rest-" + run, "http://localhost:8080/rest/web", "com.example.WebRest" + run,
                ServiceType.REST, false, false, 1, 2, 3, null);
        soap = new RegisteredService("Soap-" + run, "http://localhost:8080/services/Web", "com.example.WebSoap" + run,
                ServiceType.SOAP, false, false, 1, 0, 0, null);
        dao.register(rest);
        dao.register(soap);
    }

    @AfterEach
    void unregister() {
        // Runs after every test, even one whose assertion failed, so both registered rows are
        // removed either way.
        dao.unregister(rest);
        dao.unregister(soap);
    }

    @Test
    void restServicesAreLinkedAndServicesAreListedByType() throws Exception {
        Map<String, String> links = new HashMap<String, String>();
        // Each link's rel is a service name and its href the registered URL; gathering them into a
        // map lets the checks ignore other services and their order.
        for (JsonNode link : Http.json(Http.get("/rest/")).get("links")) {
            links.put(link.get("rel").asText(), link.get("href").asText());
        }
        assertEquals("http://localhost:8080/rest/web", links.get("Rest-" + run));
        assertFalse(links.containsKey("Soap-" + run));

        Map<String, JsonNode> soapServices = new HashMap<String, JsonNode>();
        // The filter is given in lower case while every returned entry is expected to read SOAP,
        // so the filter value is matched without regard to case.
        for (JsonNode service : Http.json(Http.get("/rest/services?types=soap")).get("services")) {
            assertEquals("SOAP", service.get("type").asText());
            soapServices.put(service.get("name").asText(), service);
        }
        assertTrue(soapServices.containsKey("Soap-" + run));
        assertFalse(soapServices.containsKey("Rest-" + run));

        boolean listed = false;
        for (JsonNode service : Http.json(Http.get("/rest/services")).get("services")) {
            if (service.get("name").asText().equals("Rest-" + run)) {
                assertEquals("1.2.3", service.get("version").asText());
                listed = true;
            }
        }
        assertTrue(listed);
        // Unlike the other calls here this one passes false, and the expected 401 shows that the
        // service list needs a signed-in caller.
        assertEquals(401, Http.send("GET", "/rest/services", false, null, null).statusCode());
    }
}
