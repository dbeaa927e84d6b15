/*
 * Reads the registry through the SOAP client proxy pointed at the test server's ServiceRegistry
 * endpoint. It checks the registry's own entry in the extended list, in the keyword-filtered list
 * and in the plain GetServices result. If the JDBC-backed DAO lacks that entry, the sync bean is
 * called directly first, so the test does not depend on running after the JMX test.
 */
package com.ralnoro.svcs.registry.ws.client.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.registry.client.ServiceParameters;
import com.ralnoro.svcs.registry.client.ServiceType;
import com.ralnoro.svcs.registry.dao.RegistryDAOInterface;
import com.ralnoro.svcs.registry.impl.ServiceRegistrySync;
import com.ralnoro.svcs.registry.ws.client.RegisteredService;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ServiceRegistryInterfaceProxyTest {

    @Test
    void theClientProxyReadsTheRegistryOverSoap() throws Exception {
        RegistryDAOInterface jdbc = TestServer.context().getBean("jdbcRegistryDAO", RegistryDAOInterface.class);
        // This is the same synchronize operation the JMX test invokes, called here on the Spring
        // bean itself.
        if (jdbc.getService(new ServiceParameters("ServiceRegistry", ServiceType.SOAP)) == null) {
            TestServer.context().getBean("serviceRegistrySync", ServiceRegistrySync.class).synchronize();
        }
        ServiceRegistryInterfaceProxy proxy = new ServiceRegistryInterfaceProxy(TestServer.url("/services/ServiceRegistry"));

        List<RegisteredService> services = proxy.getServicesEx();
        // If no entry has this interface, get() throws, and the test fails there.
        RegisteredService registry = services.stream().filter(s -> "ServiceRegistry SOAP".equals(s.getInterface())).findFirst().get();
        assertEquals(TestServer.url("/services/ServiceRegistry"), registry.getUrl());
        assertTrue(registry.getKeywords().contains("registry"));
        assertTrue(proxy.getServicesFilteredByKeyword(Collections.singletonList("registry")).stream()
                .anyMatch(s -> "ServiceRegistry SOAP".equals(s.getInterface())));
        // The plain GetServices answer comes wrapped in a result object. Its entries are matched
        // by name rather than by interface.
        assertTrue(proxy.getServices().getGetServicesResult().getServices().stream()
                .anyMatch(s -> "ServiceRegistry".equals(s.getName())));
    }
}
