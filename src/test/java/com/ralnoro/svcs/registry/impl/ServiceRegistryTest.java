/*
 * Registers two services with run-unique names in the JDBC-backed DAO before each test and
 * unregisters them after it. It then checks the "serviceRegistry" bean against them: filter and
 * keyword selection, version matching in at-least and exact modes, lookup by interface, and how
 * the secured SOAP service is treated for users with different roles. The registry's maps are
 * keyed by service interface name, so assertions check keys such as "com.example.Rest" plus the
 * run id.
 */
package com.ralnoro.svcs.registry.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.registry.client.KeywordServiceFilter;
import com.ralnoro.svcs.registry.client.RESTServiceFilter;
import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceFilterInterface;
import com.ralnoro.svcs.registry.client.ServiceParameters;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;
import com.ralnoro.svcs.registry.client.ServiceType;
import com.ralnoro.svcs.registry.client.SoapRegistryInterface;
import com.ralnoro.svcs.registry.client.XMLServiceFilter;
import com.ralnoro.svcs.registry.dao.RegistryDAOInterface;
import com.ralnoro.svcs.server.TestServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

class ServiceRegistryTest {

    /**
     * Under JUnit's default per-method lifecycle each test gets a new instance, and so a new id.
     * Names, interfaces and keywords therefore never clash between tests.
     */
    private final String run = UUID.randomUUID().toString();
    private RegistryDAOInterface dao;
    private RegisteredService rest;
    private RegisteredService securedSoap;

    @BeforeEach
    void registerServices() throws Exception {
        dao = TestServer.context().getBean("jdbcRegistryDAO", RegistryDAOInterface.class);
        // The three numbers 2, 3 and 5 act as version 2.3.5, as the at-least lookups below show.
        // The first boolean is false here and true for securedSoap, which only non-public users
        // may see.
        rest = new RegisteredService("Rest-" + run, "http://localhost:8080/rest/Rest", "com.example.Rest" + run,
                ServiceType.REST, false, false, 2, 3, 5, null);
        rest.addKeyword("kw-" + run);
        securedSoap = new RegisteredService("Soap-" + run, "http://localhost:8080/services/Soap", "com.example.Soap" + run,
                ServiceType.SOAP, true, false, 0, 0, 0, null);
        dao.register(rest);
        dao.register(securedSoap);
    }

    @AfterEach
    void unregisterServices() {
        // The authentication is removed first. The unregister calls below go straight to the DAO,
        // as the register calls did, without a signed-in user.
        SecurityContextHolder.clearContext();
        dao.unregister(rest);
        dao.unregister(securedSoap);
    }

    /**
     * Replaces any authentication on this thread with user sasdemo holding exactly the given
     * roles. Calling it again switches roles mid-test.
     */
    private static void signIn(String... roles) {
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken("sasdemo", "pw", AuthorityUtils.createAuthorityList(roles)));
    }

    @Test
    void filtersAndVersionsSelectServices() throws Exception {
        ServiceRegistryInterface registry = TestServer.context().getBean("serviceRegistry", ServiceRegistryInterface.class);
        signIn("ROLE_USER");

        // With a REST-only filter the map keeps the REST service and drops the SOAP one. An XML
        // filter, in turn, drops the REST service.
        Map<String, RegisteredService> restOnly = registry.getServices(Collections.<ServiceFilterInterface>singletonList(new RESTServiceFilter()));
        assertTrue(restOnly.containsKey("com.example.Rest" + run));
        assertFalse(restOnly.containsKey("com.example.Soap" + run));
        assertFalse(registry.getServices(Collections.<ServiceFilterInterface>singletonList(new XMLServiceFilter()))
                .containsKey("com.example.Rest" + run));
        List<ServiceFilterInterface> keyword = Arrays.<ServiceFilterInterface>asList(new KeywordServiceFilter("kw-" + run));
        // Only the REST service carries this run's keyword, so the key set is exactly its
        // interface.
        assertEquals(Collections.singleton("com.example.Rest" + run), registry.getServices(keyword).keySet());

        ServiceParameters atLeast = new ServiceParameters("Rest-" + run, ServiceType.REST);
        atLeast.setMajorVersion(2);
        atLeast.setMinorVersion(3);
        // At least 2.3.4 is met by 2.3.5, so the service is found. Raising the minimum to 2.3.6
        // leaves nothing.
        atLeast.setMicroVersion(4);
        assertEquals("Rest-" + run, registry.getService(atLeast).getName());
        atLeast.setMicroVersion(6);
        assertNull(registry.getService(atLeast));
        ServiceParameters exact = new ServiceParameters("Rest-" + run, ServiceType.REST);
        exact.setMajorVersion(2);
        // With only major version 2 given, the exact lookup still finds 2.3.5. Adding minor
        // version 4 against the stored 3 finds nothing.
        exact.setVersionPrecision(ServiceParameters.VersionPrecision.EXACT);
        assertEquals("Rest-" + run, registry.getService(exact).getName());
        exact.setMinorVersion(4);
        assertNull(registry.getService(exact));
        assertEquals("Rest-" + run, registry.getServiceByInterface("com.example.Rest" + run).getName());
    }

    @Test
    void securedServicesNeedANonPublicUser() throws Exception {
        SoapRegistryInterface registry = TestServer.context().getBean("serviceRegistry", SoapRegistryInterface.class);

        // With ROLE_USER the secured service is returned both singly and in the full map.
        signIn("ROLE_USER");
        assertEquals("Soap-" + run, registry.getSoapService("Soap-" + run).getName());
        assertTrue(registry.getSoapServices().containsKey("com.example.Soap" + run));

        // With ROLE_PUBLIC the single lookup throws AccessDeniedException, while the map lookup
        // leaves the secured service out and does not fail.
        signIn("ROLE_PUBLIC");
        assertThrows(AccessDeniedException.class, () -> registry.getSoapService("Soap-" + run));
        assertFalse(registry.getSoapServices().containsKey("com.example.Soap" + run));
    }
}
