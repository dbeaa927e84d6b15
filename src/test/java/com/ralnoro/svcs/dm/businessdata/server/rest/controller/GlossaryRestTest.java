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
 * The glossary's REST entry under /businessdata, as a signed-in user calls it: the glossary is the
 * data management application's, whose product's licence the program's licence check refuses, so a
 * call is refused before the glossary runs, and the refusal is audited.
 */
class GlossaryRestTest {

    @Test
    void aCallIsRefusedWithoutTheDataManagementLicenceAndTheRefusalIsAudited() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
        int id = jdbc.queryForObject("insert into SAS_BDN_DGTAGS (DG_NAME) values (?) returning DG_ID", Integer.class, "Glossary tag");
        String refusals = "select count(*) from AUDIT where USER_ID = 'sasadm' and not SUCCEEDED_FLG and AUDIT_INFO_TXT ="
                + " 'getTag method threw exception: A valid license for Data Management was not found.'";
        int refused = jdbc.queryForObject(refusals, Integer.class);
        HttpRequest request = HttpRequest.newBuilder(URI.create(TestServer.url("/businessdata/tags/" + id)))
                .header("Accept", "application/json").header("Authorization", "Basic "
                        + Base64.getEncoder().encodeToString("sasadm:sasadm-pw".getBytes(StandardCharsets.UTF_8))).build();
        HttpResponse<String> tag = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        assertEquals(500, tag.statusCode(), tag.body());
        assertTrue(tag.body().contains("A valid license for Data Management was not found."), tag.body());
        assertTrue(!tag.body().contains("Glossary tag"), tag.body());

        assertEquals(refused + 1, jdbc.queryForObject(refusals, Integer.class));
    }
}
