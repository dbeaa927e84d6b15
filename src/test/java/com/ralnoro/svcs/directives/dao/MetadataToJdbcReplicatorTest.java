package com.ralnoro.svcs.directives.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.server.TestServer;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

class MetadataToJdbcReplicatorTest {

    private static final String COUNT = "select count(*) from SAS_DIRECTIVE where DIRECTIVE_NM = 'CommentsBrowse'"
            + " and OWNING_COMPONENT_NM = 'Web Infra Platform Services 9.4' and URI_TXT = '/comments/Browse'";

    @Test
    void directivesOfTheMetadataServerAreCopiedToTheTable() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
        MetadataToJdbcReplicator replicator = TestServer.context().getBean("directiveReplicator", MetadataToJdbcReplicator.class);
        synchronized (replicator) { // after the run that the program scheduled at its start
            jdbc.update("delete from SAS_DIRECTIVE");
        }
        replicator.replicate();
        assertEquals(1, jdbc.queryForObject(COUNT, Integer.class));

        // a second run copies nothing more (the two directives of metadata/comments-directives.xml and
        // webapp.xml)
        replicator.replicate();
        assertEquals(2, jdbc.queryForObject("select count(*) from SAS_DIRECTIVE", Integer.class));

        // a missing directive is copied also when the numbers of directives are equal
        jdbc.update("delete from SAS_DIRECTIVE");
        jdbc.update("insert into SAS_DIRECTIVE (DIRECTIVE_NM, OWNING_COMPONENT_NM) values ('other', 'x'), ('another', 'x')");
        replicator.replicate();
        assertEquals(1, jdbc.queryForObject(COUNT, Integer.class));
        jdbc.update("delete from SAS_DIRECTIVE");
        replicator.replicate();
        assertEquals(1, jdbc.queryForObject(COUNT, Integer.class));
    }
}
