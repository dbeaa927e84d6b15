/*
 * Checks that the discovery service finds the deployment described in the test server's metadata.
 * That deployment is a single tier on localhost, with its configuration and home directories. It
 * also holds configurable servers of given component types, each linked back to that tier. A
 * pre-authenticated administrator is signed in before the test, and the context is cleared
 * afterwards.
 */
package com.ralnoro.svcs.deployment.spi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.deployment.DeploymentDiscoveryService;
import com.ralnoro.svcs.deployment.dao.DeploymentDiscoveryDAO.ComponentType;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASTier;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.preauth.PreAuthenticatedAuthenticationToken;

class DeploymentDiscoveryTest {

    @BeforeEach
    void signIn() {
        SecurityContextHolder.getContext().setAuthentication(new PreAuthenticatedAuthenticationToken("sasadm", "credentials"));
    }

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void tiersAndServersAreDiscoveredFromMetadata() throws Exception {
        // Looked up by bean name from the running test server.
        DeploymentDiscoveryService discovery = TestServer.context().getBean("DeploymentDiscoveryService", DeploymentDiscoveryService.class);

        // the tier's directories are the settings of settings/platform.properties
        String config = System.getProperty("user.dir") + "/target/platform-config/Lev1";
        // discover returns the whole deployment, and exactly one tier is expected in it.
        List<SASTier> tiers = discovery.discover().getSasTiers();
        assertEquals(1, tiers.size());
        SASTier tier = tiers.get(0);
        assertEquals("tier1", tier.getTierName());
        assertEquals("localhost", tier.getTierHost().getHostName());
        assertEquals(config, tier.getSasConfig());
        assertEquals(System.getProperty("user.dir") + "/target/platform-config/home", tier.getSasHome());
        assertTrue(tier.isProductsDeployed());

        // Looking up by host and configuration directory returns the same tier, while a host that
        // matches no tier yields null rather than an exception.
        assertEquals(tier, discovery.getSASTier("localhost", config));
        assertNull(discovery.getSASTier("elsewhere", config));

        // The content server's name and database type property come from metadata, and its tier
        // equals the tier discovered above.
        List<ConfigurableServer> content = discovery.getConfigurableServers(ComponentType.CONTENT_SERVER);
        assertEquals("SAS Content Server", content.get(0).getObjectName());
        assertEquals("PostgreSQL", content.get(0).getProperties().getProperty("webinfpltfm.dbms.type"));
        assertEquals(tier, content.get(0).getSasTier());
        // This overload limits the search to the given tier; the application server's directory
        // lies under that tier's configuration directory.
        List<ConfigurableServer> appServers = discovery.getConfigurableServers(ComponentType.SAS_APP_SERVER, tier);
        assertEquals("SASApp", appServers.get(0).getObjectName());
        assertEquals(config + "/SASApp", appServers.get(0).getProperties().getProperty("appserver.dir"));
    }
}
