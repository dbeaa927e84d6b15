package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;
import java.util.UUID;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 267's permissions controller on the dispatcher under /rest, on the ACL service: the access
 * control list of a folder of the content repository (one that the program made, owned by sasadm)
 * is read by an administrator; a user whom it does not grant reading is refused; a list is set for
 * the id that a link names in its link form (~2F for /).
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

    @Test
    void aListIsSetForTheIdOfALink() throws Exception {
        String id = "A0000001.G" + UUID.randomUUID().toString().substring(0, 7) + "/Tree";
        HttpResponse<String> set = Http.sendAs("sasadm:sasadm-pw", "PUT", "/rest/content/28/" + ContentRESTUtils.getIdForLink(id)
                + "/permissions", "application/json", "{\"accessControlEntries\":[],\"owner\":{\"name\":\"sasadm\",\"type\":\"USER\"}}");
        assertEquals(200, set.statusCode(), set.body());
        assertTrue(TestServer.context().getBean("aclService", AclService.class).aclExists(new ObjectIdentity(28L, id)));
    }
}
