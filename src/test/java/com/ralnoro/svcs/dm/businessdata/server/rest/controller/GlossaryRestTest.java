package com.ralnoro.svcs.dm.businessdata.server.rest.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The glossary's REST entry under /businessdata, as a signed-in user calls it: the calls pass the
 * licence check (the program's application needs no licence) and then the glossary's own checks:
 * a tag is read with the links of its routes, a term without an ACL is not readable (the refused
 * call is audited), a rename needs the capability to edit tags.
 */
class GlossaryRestTest {

    private static HttpResponse<String> call(String method, String path, String json) throws Exception {
        return call("sasadm:sasadm-pw", method, path, json);
    }

    private static HttpResponse<String> call(String user, String method, String path, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(path.startsWith("http") ? path : TestServer.url(path)))
                .header("Accept", "application/json").header("Authorization", "Basic "
                        + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8)));
        request = json == null ? request.method(method, HttpRequest.BodyPublishers.noBody())
                : request.header("Content-Type", "application/json").method(method, HttpRequest.BodyPublishers.ofString(json));
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JdbcTemplate jdbc() throws Exception {
        return new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
    }

    private static int newTag(String name) throws Exception {
        return jdbc().queryForObject("insert into SAS_BDN_DGTAGS (DG_NAME) values (?) returning DG_ID", Integer.class, name);
    }

    @Test
    void aTagIsReadWithTheLinksOfItsRoutes() throws Exception {
        int id = newTag("G24 tag");
        HttpResponse<String> tag = call("GET", "/businessdata/tags/" + id, null);
        assertEquals(200, tag.statusCode(), tag.body());
        assertTrue(tag.body().contains("\"name\":\"G24 tag\""), tag.body());
        String terms = TestServer.url("/businessdata/tags/" + id + "/terms");
        assertTrue(tag.body().contains("{\"method\":\"GET\",\"rel\":\"terms\",\"uri\":\"" + terms + "\""), tag.body());

        HttpResponse<String> tagTerms = call("GET", terms, null);
        assertEquals(200, tagTerms.statusCode(), tagTerms.body());
        assertTrue(tagTerms.body().startsWith("{\"items\":[]"), tagTerms.body());
    }

    @Test
    void aTermWithoutAnAclIsNotReadableAndTheRefusalIsAudited() throws Exception {
        int id = 990000 + (int) (System.nanoTime() % 10000);
        HttpResponse<String> term = call("GET", "/businessdata/terms/" + id, null);
        assertEquals(404, term.statusCode(), term.body());
        assertTrue(term.body().contains("Term does not exist: " + id), term.body());

        assertEquals(Integer.valueOf(1), jdbc().queryForObject("select count(*) from AUDIT where USER_ID = 'sasadm'"
                + " and not SUCCEEDED_FLG and AUDIT_INFO_TXT = ?", Integer.class,
                "getTerm method threw exception: Permission read denied on Term " + id));
    }

    @Test
    void renamingATagNeedsTheCapabilityToEditTags() throws Exception {
        int id = newTag("G24 unchanged");
        // svcsuser holds no role of the glossary's (sasadm's administrators may edit tags)
        HttpResponse<String> rename = call("svcsuser:svcsuser-pw", "PUT", "/businessdata/tags/" + id, "{\"name\":\"G24 renamed\"}");
        assertEquals(403, rename.statusCode(), rename.body());
        assertTrue(rename.body().contains("EditTags: rename tags"), rename.body());
        assertEquals("G24 unchanged", jdbc().queryForObject("select DG_NAME from SAS_BDN_DGTAGS where DG_ID = ?", String.class, id));
    }
}
