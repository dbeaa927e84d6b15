/*
 * Inserts a relationship type row straight into its table with JDBC, so no create endpoint is
 * involved. The test then reads the type by its key, finds it in the full list, and checks that an
 * unknown key answers 404. The row is deleted in a finally block, whether or not an assertion
 * failed.
 */
package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.ralnoro.svcs.server.TestServer;

import java.util.UUID;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 267's relationship types controller on the dispatcher under /rest, on the program's relationship
 * type service: a registered type is listed and read by its key; an unknown key is not found.
 */
class RelationshipTypesControllerTest {

    @Test
    void aRegisteredTypeIsListedAndReadAndAnUnknownOneIsNotFound() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
        String type = "web-" + UUID.randomUUID();
        // The inserted LABEL is Uses and PARTNER_LABEL is Used by; the REST answer is expected to
        // expose NAME as name and PARTNER_LABEL as partnerLabel.
        jdbc.update("insert into SAS_REL_RELATIONSHIP_TYPE (REL_TYPE, NAME, LABEL, PARTNER_NAME, PARTNER_LABEL, DIRECTIONAL)"
                + " values (?, ?, ?, ?, ?, ?)", type, type + "-name", "Uses", type + "-partner", "Used by", true);
        try {
            JsonNode one = Http.json(Http.get("/rest/relsvc/types/" + type));
            assertEquals(type + "-name", one.get("name").asText());
            assertEquals("Used by", one.get("partnerLabel").asText());

            boolean listed = false;
            // The or-assignment scans the whole list and stays true once any entry's
            // relationshipType equals the inserted key.
            for (JsonNode t : Http.json(Http.get("/rest/relsvc/types")).get("relationshipTypes"))
                listed |= type.equals(t.get("relationshipType").asText());
            assertTrue(listed);

            assertEquals(404, Http.get("/rest/relsvc/types/" + type + "-unknown").statusCode());
        } finally {
            jdbc.update("delete from SAS_REL_RELATIONSHIP_TYPE where REL_TYPE = ?", type);
        }
    }
}
