package com.ralnoro.svcs.config.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import java.util.Properties;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

class MetadataToJdbcReplicatorTest {

    private static final String SERVER = "Web Infra Platform Services 9.4";

    @Test
    void theMetadataDaoReadsApplicationsWithTheirSettingsAndRegistrations() throws Exception {
        ApplicationDAOInterface metadata = TestServer.context().getBean("metadataApplicationDAO", ApplicationDAOInterface.class);
        Properties site = metadata.getApplication("SAS Application Infrastructure").getSettings();
        assertEquals("false", site.getProperty("Policy.CommentAdministrationEnabled"));
        assertEquals("en_US", site.getProperty("Locale.DefaultLocale"));
        assertEquals("http://localhost:8080/", metadata.getApplication(SERVER).getRegistration().getUrl());
    }

    @Test
    void applicationsMissingFromTheTablesAreCopiedOnce() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
        ConfigReplicator replicator = TestServer.context().getBean("configReplicator", ConfigReplicator.class);
        jdbc.update("delete from SAS_APPLICATION where APPLICATION_NM = ?", SERVER);
        replicator.replicate();

        Application server = TestServer.context().getBean("svcs.configurationService", ConfigurationServiceInterface.class)
                .getApplication(SERVER);
        assertEquals("http://localhost:8080/", server.getRegistration().getUrl());

        replicator.replicate();
        assertEquals(1, jdbc.queryForObject("select count(*) from SAS_APPLICATION where APPLICATION_NM = ?",
                Integer.class, SERVER));
    }
}
