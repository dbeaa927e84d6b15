/*
 * Checks two ways the registry's data gets written: the JMX synchronize operation, which copies
 * the registry's own SOAP entry from the metadata-backed DAO into the JDBC-backed DAO, and
 * registering and unregistering a service directly in the metadata DAO. Both DAOs come by bean
 * name from the shared TestServer context, so one test's writes are visible to others. The first
 * test therefore removes any earlier copy before it syncs, and the second uses a random service
 * name.
 */
package com.ralnoro.svcs.registry.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceParameters;
import com.ralnoro.svcs.registry.client.ServiceType;
import com.ralnoro.svcs.registry.dao.RegistryDAOInterface;
import com.ralnoro.svcs.server.TestServer;

import java.lang.management.ManagementFactory;
import java.util.UUID;

import javax.management.ObjectName;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

class ServiceRegistrySyncTest {

    /**
     * The lookup key for the registry's own SOAP entry. The same key is used against both DAOs, so
     * the two can be compared.
     */
    private static final ServiceParameters SOAP_REGISTRY = new ServiceParameters("ServiceRegistry", ServiceType.SOAP);

    @AfterEach
    void signOut() {
        // The second test puts an authentication on this thread, and the holder is thread-bound,
        // so it is cleared after every test.
        SecurityContextHolder.clearContext();
    }

    @Test
    void theJmxOperationCopiesMetadataServicesToTheDatabase() throws Exception {
        RegistryDAOInterface metadata = TestServer.context().getBean("metadataRegistryDAO", RegistryDAOInterface.class);
        RegistryDAOInterface jdbc = TestServer.context().getBean("jdbcRegistryDAO", RegistryDAOInterface.class);

        RegisteredService fromMetadata = metadata.getService(SOAP_REGISTRY);
        assertEquals(TestServer.url("/services/ServiceRegistry"), fromMetadata.getUrl());
        assertEquals("Web Infra Platform Services 9.4", fromMetadata.getApplicationName());
        assertEquals(9, fromMetadata.getMajorVersion());
        assertTrue(fromMetadata.hasKeyword("registry"));

        // This removes a copy left by an earlier run or by another test class, so the assertion
        // after synchronize can only pass if synchronize wrote the entry.
        if (jdbc.getService(SOAP_REGISTRY) != null) {
            jdbc.unregister(jdbc.getService(SOAP_REGISTRY));
        }
        assertNull(jdbc.getService(SOAP_REGISTRY));
        // The operation is reached through the platform MBean server by its ObjectName, so this
        // also checks that the bean is exported under that name. The two empty arrays mean the
        // operation takes no arguments.
        ManagementFactory.getPlatformMBeanServer().invoke(
                new ObjectName("com.ralnoro.svcs.registry.impl:name=serviceRegistrySync,type=ServiceRegistrySync"),
                "synchronize", new Object[0], new String[0]);

        RegisteredService copied = jdbc.getService(SOAP_REGISTRY);
        assertEquals(TestServer.url("/services/ServiceRegistry"), copied.getUrl());
        assertEquals("ServiceRegistry SOAP", copied.getServiceInterface());
        assertTrue(copied.hasKeyword("registry"));
        // Exactly one matching row shows that synchronize stored the entry once and did not
        // duplicate it.
        assertEquals(1, jdbc.getAll().stream().filter(s -> "ServiceRegistry SOAP".equals(s.getServiceInterface())).count());
    }

    @Test
    void servicesAreRegisteredInMetadataUnderTheirApplication() throws Exception {
        // The metadata writes below run with a signed-in caller on this thread, and signOut
        // removes that caller afterwards.
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken("sasadm", "pw", AuthorityUtils.createAuthorityList("ROLE_USER")));
        RegistryDAOInterface metadata = TestServer.context().getBean("metadataRegistryDAO", RegistryDAOInterface.class);
        // The random suffix keeps the name unique, so a leftover from a failed run cannot collide
        // with this one.
        String name = "Reports-" + UUID.randomUUID();
        RegisteredService service = new RegisteredService(name, "http://localhost:8080/reports", "com.example.Reports" + name,
                ServiceType.REST, true, false, 1, 0, 0, "Web Infra Platform Services 9.4");
        service.addKeyword("reports");

        metadata.register(service);
        // Reloading before each lookup makes the checks read the metadata as it stands after the
        // write.
        metadata.reload();
        RegisteredService found = metadata.getService(new ServiceParameters(name, ServiceType.REST));
        assertNotNull(found);
        assertEquals("http://localhost:8080/reports", found.getUrl());
        assertTrue(found.hasKeyword("reports"));

        metadata.unregister(service);
        metadata.reload();
        assertNull(metadata.getService(new ServiceParameters(name, ServiceType.REST)));
        // The application name matches no known application, so register is expected to reject
        // this service with an IllegalStateException. The other service, under "Web Infra Platform
        // Services 9.4", was accepted.
        RegisteredService stranger = new RegisteredService(name, null, "x", ServiceType.REST, true, false, 0, 0, 0, "No Such Application");
        assertThrows(IllegalStateException.class, () -> metadata.register(stranger));
    }
}
