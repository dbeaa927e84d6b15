package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 267's permissions controller on the dispatcher under /rest, on G02's ACL service: the access
 * control list of a folder of the content repository (one that the program made, owned by sasadm)
 * is read by an administrator; a user whom it does not grant reading is refused.
 */
class PermissionsControllerTest {

    @Test
    void anAdministratorReadsAFoldersListAndAUserWithoutRightsIsRefused() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
        String folder = jdbc.queryForObject("select o.object_id_identity from acl_object_identity o join acl_class c"
                + " on c.id = o.object_id_class join acl_sid s on s.id = o.owner_sid where c.class = '79' and s.sid = 'sasadm'"
                + " order by o.id limit 1", String.class);
        String permissions = Http.sendAs("sasadm:sasadm-pw", "GET", "/rest/content/79/" + folder + "/permissions", null, null).body();
        assertTrue(permissions.contains("\"owner\":{\"name\":\"sasadm\",\"type\":\"USER\"}"), permissions);
        assertTrue(permissions.contains("{\"name\":\"SASAdministrators\",\"type\":\"GROUP\"},\"read\":\"GRANTED\""), permissions);
        assertEquals(500, Http.get("/rest/content/79/" + folder + "/permissions").statusCode());
    }
}
