/*
 * Posts legacy lineage uploads to /legacy/ on the shared test server, sending the credentials
 * Base64-encoded either as multipart form fields or as query parameters. The refusal is checked in
 * both forms. For an accepted upload, the objectType number is taken from the response body and
 * used to read the published relationships back from the relationship service with basic
 * authentication. The last test places a multibyte label across the first 8192-byte read, to show
 * that it is stored whole.
 */
package com.ralnoro.svcs.dm.lineage.legacyendpoint.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The legacy lineage upload, POST /legacy/: the uploader's credentials come Base64-encoded, and a
 * user without the UpdateRelationships capability is refused before anything is converted; a
 * member of a role that holds it has the old XML upgraded and published to the relationship service.
 */
class LegacyRelationshipControllerTest {

    /**
     * Encodes the UTF-8 bytes; for example "ab" becomes "YWI=".
     */
    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void anUploaderWithoutTheCapabilityIsRefusedInEveryForm() throws Exception {
        String boundary = "lineageboundary";
        // The multipart body is written by hand. Each part opens with "--" and the boundary, then
        // carries its headers, a blank line and the value, with CRLF line ends; the closing marker
        // adds "--" after the boundary.
        String form = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"username\"\r\n\r\n" + base64("svcsuser")
                + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"password\"\r\n\r\n" + base64("svcsuser-pw")
                + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"data\"; filename=\"lineage.xml\"\r\n"
                + "Content-Type: application/xml\r\n\r\n<relationships/>\r\n--" + boundary + "--\r\n";
        // The boundary named in the content type must equal the one used in the body, or the
        // form's parts cannot be found.
        HttpResponse<String> multipart = TestServer.post("/legacy/", "multipart/form-data; boundary=" + boundary, form);
        assertEquals(401, multipart.statusCode(), multipart.body());
        // The exact text of the refusal is asserted, not just the status.
        assertEquals("Invalid or insufficient credentials", multipart.body());

        // The same credentials are sent a second way, as query parameters, with the raw XML as the
        // body.
        HttpRequest xml = HttpRequest.newBuilder(URI.create(TestServer.url("/legacy/?username=" + base64("svcsuser")
                + "&password=" + base64("svcsuser-pw"))))
                .header("Content-Type", "application/xml")
                .POST(HttpRequest.BodyPublishers.ofString("<relationships/>")).build();
        HttpResponse<String> plain = HttpClient.newHttpClient().send(xml, HttpResponse.BodyHandlers.ofString());
        assertEquals(401, plain.statusCode(), plain.body());
    }
    @Test
    void aRoleMemberWithTheCapabilityHasTheOldXmlUpgradedAndPublished() throws Exception {
        // In the old format, direction "2" on the nested relationship becomes direction "From" in
        // the upgraded response.
        String old = "<relationships><resource type=\"Table\" identity=\"G21TEST1.B2000001/Table\" label=\"customers\">"
                + "<relationship type=\"DependentUpon\" direction=\"2\"><resource type=\"Table\" "
                + "identity=\"G21TEST1.B2000002/Table\" label=\"orders\"/></relationship></resource></relationships>";
        HttpResponse<String> upload = TestServer.post("/legacy/?username=" + base64("sasadm") + "&password="
                + base64("sasadm-pw"), "application/xml", old);
        assertEquals(200, upload.statusCode(), upload.body());
        assertTrue(upload.body().contains("<relationshipType>DependentUpon</relationshipType><direction>From</direction>"),
                upload.body());

        // The first objectType number in the response becomes the type segment of the relationship
        // service path.
        Matcher type = Pattern.compile("<objectType>(\\d+)</objectType>").matcher(upload.body());
        assertTrue(type.find(), upload.body());
        // The slash in the identity is written as "~2F" in the path, so "G21TEST1.B2000001/Table"
        // becomes "G21TEST1.B2000001~2FTable".
        HttpRequest published = HttpRequest.newBuilder(URI.create(TestServer.url("/rest/relsvc/" + type.group(1)
                + "/G21TEST1.B2000001~2FTable/relationships")))
                .header("Authorization", "Basic " + base64("svcsuser:svcsuser-pw")).header("Accept", "application/xml").GET().build();
        HttpResponse<String> relationships = HttpClient.newHttpClient().send(published, HttpResponse.BodyHandlers.ofString());
        // The related resource's identity in the stored relationships shows the upload was
        // published.
        assertTrue(relationships.body().contains("G21TEST1.B2000002/Table"), relationships.body());
    }

    @Test
    void aLabelAcrossTheFirstReadBufferIsPublishedWhole() throws Exception {
        // The label's three-byte characters span byte 8192, the end of the first 8192-byte read.
        String label = "\u20ac".repeat(300);
        // Everything before the label is ASCII: 19 bytes of opening tags, 7600 x's, 3 bytes
        // closing the comment and 65 bytes of attributes. The label therefore runs from byte 7687
        // to byte 8587.
        String old = "<relationships><!--" + "x".repeat(7600) + "--><resource type=\"Table\" identity=\"G21TEST1.B2000003/Table\" "
                + "label=\"" + label + "\"><relationship type=\"DependentUpon\" direction=\"2\"><resource type=\"Table\" "
                + "identity=\"G21TEST1.B2000004/Table\" label=\"orders\"/></relationship></resource></relationships>";
        HttpResponse<String> upload = TestServer.post("/legacy/?username=" + base64("sasadm") + "&password="
                + base64("sasadm-pw"), "application/xml", old);
        assertEquals(200, upload.statusCode(), upload.body());

        Matcher type = Pattern.compile("<objectType>(\\d+)</objectType>").matcher(upload.body());
        assertTrue(type.find(), upload.body());
        HttpRequest published = HttpRequest.newBuilder(URI.create(TestServer.url("/rest/relsvc/" + type.group(1)
                + "/G21TEST1.B2000003~2FTable/relationships")))
                .header("Authorization", "Basic " + base64("svcsuser:svcsuser-pw")).header("Accept", "application/xml").GET().build();
        HttpResponse<String> relationships = HttpClient.newHttpClient().send(published, HttpResponse.BodyHandlers.ofString());
        // Only a label that comes back complete matches; a character split at the read boundary
        // would spoil the match.
        assertTrue(relationships.body().contains(label), relationships.body());
    }
}
