package com.ralnoro.dm.services.lineage.server;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.dm.services.lineage.spi.ILineageService;
import com.ralnoro.dm.services.lineage.spi.model.IRelationshipTypeDefinition;
import com.ralnoro.svcs.server.TestServer;

import java.util.UUID;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 015's lineage service as the program creates it: the relationship types it offers are those
 * registered with the relationship type service.
 */
class LineageServiceTest {

    @Test
    void offersTheRegisteredRelationshipTypes() throws Exception {
        ILineageService lineage = TestServer.context().getBean(ILineageService.class);
        JdbcTemplate jdbc = new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
        String type = "g21-" + UUID.randomUUID();
        jdbc.update("insert into SAS_REL_RELATIONSHIP_TYPE (REL_TYPE, NAME, LABEL) values (?, ?, ?)",
                type, type + "-name", "Feeds");
        try {
            boolean offered = false;
            for (IRelationshipTypeDefinition definition : lineage.getRelationshipTypes())
                offered |= type.equals(definition.getRelationshipType()) && "Feeds".equals(definition.getLabel());
            assertTrue(offered);
        } finally {
            jdbc.update("delete from SAS_REL_RELATIONSHIP_TYPE where REL_TYPE = ?", type);
        }
    }
}
