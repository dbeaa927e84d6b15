/*
 * Reads server definitions from the metadata server as a signed-in user, who is set before each
 * test and cleared after it. The JDBC server named "Local Data Server" must report the test
 * context's JDBC URL, driver, authentication domain and port. The same server must be found again
 * by its resource path.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Server definitions as the program reads them from the metadata server.
 */
class ServerDataServiceTest {

    @BeforeEach
    void signIn() {
        // The metadata reads need an authenticated user in the security context.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("svcs", "svcs", List.of()));
    }

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void jdbcServersAreTheDefinitionsWithAJdbcConnection() throws Exception {
        IServerDataService service = TestServer.context().getBean("dmServerDataService", IServerDataService.class);
        List<IJdbcServer> servers = service.getServersByType(IJdbcServer.class);
        // The server is picked by name; if none matches, null is returned and fails the next
        // assertion.
        IJdbcServer server = servers.stream().filter(s -> "Local Data Server".equals(s.getName())).findFirst().orElse(null);
        assertNotNull(server);
        // The connection string must equal the context's own jdbc.url property, resolved as Spring
        // resolves a placeholder.
        assertEquals(((ConfigurableApplicationContext) TestServer.context()).getBeanFactory().resolveEmbeddedValue("${jdbc.url}"),
                server.getConnectionString());
        assertEquals("org.postgresql.Driver", server.getDriverClassName());
        assertEquals("DmDataAuth", server.getAuthDomain());
        assertEquals(5432, server.getPort());

        // the server is found again by its resource path, as the object factories make it
        IJdbcServer found = service.getServer(IJdbcServer.class, server.getResourcePath());
        // Looking the server up by its resource path gives the same id, with object type
        // "JdbcServer".
        assertEquals(server.getId(), found.getId());
        assertEquals("JdbcServer", found.getObjectType());
    }
}
