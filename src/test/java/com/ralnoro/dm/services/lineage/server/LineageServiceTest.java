/*
 * Checks the lineage service from the running test server's Spring context against the data
 * beneath it. One test writes a relationship type row straight into the type table and expects the
 * lineage service to report it with its label. The other builds a three-node cycle of "E"
 * relationships through the relationship service under a temporary authentication, then expects a
 * walk from one node to end with exactly three items. The inserted type row and the security
 * context are both undone in finally blocks.
 */
package com.ralnoro.dm.services.lineage.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.dm.services.lineage.server.model.RelationshipItem;
import com.ralnoro.dm.services.lineage.spi.ILineageService;
import com.ralnoro.dm.services.lineage.spi.model.IRelationshipItem;
import com.ralnoro.dm.services.lineage.spi.model.IRelationshipTypeDefinition;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.RelationshipService;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * 015's lineage service as the program creates it: the relationship types it offers are those
 * registered with the relationship type service.
 */
class LineageServiceTest {

    @Test
    void offersTheRegisteredRelationshipTypes() throws Exception {
        ILineageService lineage = TestServer.context().getBean(ILineageService.class);
        JdbcTemplate jdbc = new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
        // The random suffix keeps the type key unique, so the insert cannot collide with a
        // registered type or with a row left by an earlier run.
        String type = "lineage-" + UUID.randomUUID();
        jdbc.update("insert into SAS_REL_RELATIONSHIP_TYPE (REL_TYPE, NAME, LABEL) values (?, ?, ?)",
                type, type + "-name", "Feeds");
        try {
            boolean offered = false;
            // The loop ORs over every definition instead of stopping early, so the test passes
            // when any single definition has both the inserted key and the label "Feeds".
            for (IRelationshipTypeDefinition definition : lineage.getRelationshipTypes())
                offered |= type.equals(definition.getRelationshipType()) && "Feeds".equals(definition.getLabel());
            assertTrue(offered);
        } finally {
            // Deleting in finally removes the row even when the assertion fails.
            jdbc.update("delete from SAS_REL_RELATIONSHIP_TYPE where REL_TYPE = ?", type);
        }
    }

    @Test
    void aCycleOfThreeEquivalentItemsEnds() throws Exception {
        // The relationship and lineage calls below run with this token as the thread's current
        // authentication, and clearContext in finally keeps it from reaching other tests on the
        // same thread.
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken("lineageuser", "lineage-ticket", Collections.emptyList()));
        try {
            RelationshipService relationships = TestServer.context().getBean(RelationshipService.class);
            Resource[] cycle = new Resource[3];
            for (int i = 0; i < cycle.length; i++)
                cycle[i] = new Resource("lineage equivalent " + i, 31L, UUID.randomUUID().toString());
            for (int i = 0; i < cycle.length; i++) {
                RelationshipModel model = new RelationshipModel(cycle[i]);
                // Index (i + 1) % 3 links node 0 to 1, 1 to 2 and 2 back to 0, which closes the
                // cycle.
                model.addRelationship(new Relationship(cycle[(i + 1) % cycle.length], "E"));
                relationships.addRelationships(model);
            }

            // The walk starts from node 0, and the int array {3} and the trailing 1 are passed as
            // given. The test expects exactly three items back, as many as the cycle has nodes.
            List<IRelationshipItem> items = TestServer.context().getBean(ILineageService.class).getRelationshipItems(
                    new IRelationshipItem[] { new RelationshipItem(cycle[0].getId(), "lineage equivalent 0", 31L, false) },
                    new int[] { 3 }, 1);
            assertEquals(3, items.size());
        } finally {
            SecurityContextHolder.clearContext();
        }
    }
}
