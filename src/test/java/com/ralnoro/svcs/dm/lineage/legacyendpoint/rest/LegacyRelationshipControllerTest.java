package com.ralnoro.svcs.dm.lineage.legacyendpoint.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;

/**
 * The legacy lineage upload, POST /legacy/: the uploader's credentials come Base64-encoded, and a
 * user without the UpdateRelationships capability is refused before anything is converted.
 */
class LegacyRelationshipControllerTest {

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void anUploaderWithoutTheCapabilityIsRefusedInEveryForm() throws Exception {
        String boundary = "g21boundary";
        String form = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"username\"\r\n\r\n" + base64("svcsuser")
                + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"password\"\r\n\r\n" + base64("svcsuser-pw")
                + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"data\"; filename=\"lineage.xml\"\r\n"
                + "Content-Type: application/xml\r\n\r\n<relationships/>\r\n--" + boundary + "--\r\n";
        HttpResponse<String> multipart = TestServer.post("/legacy/", "multipart/form-data; boundary=" + boundary, form);
        assertEquals(401, multipart.statusCode(), multipart.body());
        assertEquals("Invalid or insufficient credentials", multipart.body());

        HttpRequest xml = HttpRequest.newBuilder(URI.create(TestServer.url("/legacy/?username=" + base64("svcsuser")
                + "&password=" + base64("svcsuser-pw"))))
                .header("Content-Type", "application/xml")
                .POST(HttpRequest.BodyPublishers.ofString("<relationships/>")).build();
        HttpResponse<String> plain = HttpClient.newHttpClient().send(xml, HttpResponse.BodyHandlers.ofString());
        assertEquals(401, plain.statusCode(), plain.body());
    }
}
