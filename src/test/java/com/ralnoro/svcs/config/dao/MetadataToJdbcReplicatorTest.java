/*
 * Checks the metadata-backed application DAO, and the copying of applications from the metadata
 * server into the JDBC tables. The first test reads settings and the registration through the
 * metadata DAO. The second creates an application in the metadata server, runs replication first
 * over JMX and then directly, and counts table rows. In finally it removes the record from both
 * stores.
 */
package com.ralnoro.svcs.config.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import java.lang.management.ManagementFactory;
import java.util.Properties;

import javax.management.ObjectName;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

class MetadataToJdbcReplicatorTest {

    @Test
    void theMetadataDaoReadsApplicationsWithTheirSettingsAndRegistrations() throws Exception {
        ApplicationDAOInterface metadata = TestServer.context().getBean("metadataApplicationDAO", ApplicationDAOInterface.class);
        Properties site = metadata.getApplication("SAS Application Infrastructure").getSettings();
        assertEquals("false", site.getProperty("Policy.CommentAdministrationEnabled"));
        assertEquals("en_US", site.getProperty("Locale.DefaultLocale"));
        // The registration URL is the test server's base URL.
        assertEquals(TestServer.url(""), metadata.getApplication("Web Infra Platform Services 9.4")
                .getRegistration().getUrl());
    }

    @Test
    void applicationsMissingFromTheTablesAreCopiedOnce() throws Exception {
        // The nanoTime suffix gives each run its own name, so rows left by other runs cannot
        // match.
        String name = "Comments replicated application " + System.nanoTime();
        MetadataServer server = MetadataServer.get();
        MdRecord app = server.create("SoftwareComponent", server.foundationRepositoryId(), null, name);
        app.setAttribute("PublicType", "Application");
        app.setAttribute("Desc", "copied by the replicator");
        // Built before try so the finally block can delete the copied row.
        JdbcTemplate jdbc = new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
        try {
            // over JMX, as an administrator runs it
            ManagementFactory.getPlatformMBeanServer().invoke(new ObjectName(
                    "com.ralnoro.svcs.config.dao:name=configReplicator,type=MetadataToJdbcReplicator"), "replicate", null, null);
            assertEquals("copied by the replicator", TestServer.context()
                    .getBean("svcs.configurationService", ConfigurationServiceInterface.class)
                    .getApplication(name).getConfiguration().getDescription());

            // A second run through the bean must not add a row: the count stays 1.
            TestServer.context().getBean("configReplicator", ConfigReplicator.class).replicate();
            assertEquals(1, jdbc.queryForObject("select count(*) from SAS_APPLICATION where APPLICATION_NM = ?",
                    Integer.class, name));
        } finally {
            // Removes the metadata record, then the copied table row.
            server.delete(app.getId());
            jdbc.update("delete from SAS_APPLICATION where APPLICATION_NM = ?", name);
        }
    }
}
