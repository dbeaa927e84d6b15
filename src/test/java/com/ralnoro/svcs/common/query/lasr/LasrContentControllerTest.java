/*
 * Calls the LASR metadata routes over HTTP and checks the JSON answers. port() reads
 * query.lasr.port from the running context, so the tests reach the server the program started.
 * post() sends a communication DTO with dialect, host and port as the body and requires HTTP 200.
 * Service failures therefore show up as a status inside the JSON, not as an HTTP error. Metadata
 * comes as a list in hierarchy order: catalog, schema, table, then columns.
 */
package com.ralnoro.svcs.common.query.lasr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.lasr.ColumnInfo;
import com.ralnoro.lasr.LASRServer;
import com.ralnoro.lasr.TableInfo;
import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/** The routes answer from the in-memory analytic server that the program starts with its tables (settings query.lasr.*). */
class LasrContentControllerTest {

    /**
     * Resolves the placeholder against the context's properties. parseInt throws if the setting is
     * missing or not a number.
     */
    private static int port() throws Exception {
        return Integer.parseInt(((ConfigurableApplicationContext) TestServer.context()).getBeanFactory().resolveEmbeddedValue("${query.lasr.port}"));
    }

    /**
     * The port is a parameter because some tests aim at a port other than the configured one.
     */
    private static JsonNode post(String path, String dialect, int port) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(TestServer.url(path)))
                .header("Content-Type", "application/json").header("Accept", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"objectType\":\"LasrClientCommunicationDto\",\"dialect\":\"" + dialect
                        + "\",\"gridHost\":\"localhost\",\"gridPort\":" + port + "}"))
                .build();
        HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        // The body is the failure text, so a non-200 answer shows what the server sent.
        assertEquals(200, response.statusCode(), response.body());
        return new ObjectMapper().readTree(response.body());
    }

    @Test
    void columnsOfATable() throws Exception {
        // The path names catalog HPS, schema SALES and table CARS.
        JsonNode answer = post("/lasr/catalogs/HPS/schemas/SALES/tables/CARS/columns", "LasrClient", port());

        assertEquals("OK", answer.get("responseStatusCode").asText(), answer.toString());
        JsonNode objects = answer.get("metadataObjects");
        assertEquals("LasrCatalogDto", objects.get(0).get("objectType").asText());
        assertEquals("HPS", objects.get(0).get("name").asText());
        // Index 1 is the schema, whose id joins catalog and schema with a dot.
        assertEquals("HPS.SALES", objects.get(1).get("id").asText());
        assertEquals("CARS", objects.get(2).get("name").asText());
        assertEquals("sasdemo", objects.get(2).get("owner").asText());
        // Column ids extend the table id with a colon and the column name.
        assertEquals("HPS.SALES.CARS:make", objects.get(3).get("id").asText());
        assertEquals("String", objects.get(3).get("typeName").asText());
        assertEquals("Numeric", objects.get(4).get("typeName").asText());
        // Index 4 is a numeric column whose precision is 2.
        assertEquals(2, objects.get(4).get("precision").asInt());
    }

    @Test
    void allMetadataStartsWithTheServer() throws Exception {
        JsonNode answer = post("/lasr/", "LasrClient", port());

        JsonNode server = answer.get("metadataObjects").get(0);
        assertEquals("LasrServerDto", server.get("objectType").asText());
        // The first object of the full listing is the server itself, identified by host, port and
        // its path.
        assertEquals("localhost:" + port() + "//opt/lasr", server.get("id").asText());
    }

    @Test
    void errorsAreAnsweredInTheResponse() throws Exception {
        // A wrong dialect is refused with a message naming the expected dialect, still inside an
        // HTTP 200 answer.
        JsonNode wrongDialect = post("/lasr/catalogs", "sas", port());
        assertEquals("SERVICE_EXCEPTION", wrongDialect.get("responseStatusCode").asText());
        assertEquals("Dialect is not \"LasrClient\".", wrongDialect.get("errorMessage").asText());

        // Nothing listens on port() + 1, and the error names that host and port.
        JsonNode noServer = post("/lasr/tables", "LasrClient", port() + 1);
        assertEquals("SERVICE_EXCEPTION", noServer.get("responseStatusCode").asText());
        assertTrue(noServer.get("errorMessage").asText().contains("No LASR server is running at localhost:" + (port() + 1)),
                noServer.toString());
    }

    @Test
    void columnsOfATableNotHeldAreNone() throws Exception {
        JsonNode answer = post("/lasr/catalogs/HPS/schemas/SALES/tables/TRUCKS/columns", "LasrClient", port());

        assertEquals("OK", answer.get("responseStatusCode").asText(), answer.toString());
        // path() yields a missing node of size 0 when the field is absent, so this passes both for
        // an empty list and for no list.
        assertEquals(0, answer.path("metadataObjects").size(), answer.toString());
    }

    @Test
    void columnsOfOneOfTwoTables() throws Exception {
        // port() + 2 keeps clear of the program's server and of the port the error test uses.
        int port = port() + 2;
        LASRServer.start("localhost", port, "/opt/lasr", Arrays.asList(
                new TableInfo("HPS.SALES.CARS", "sasdemo", "Cars", 0, 0).addColumn(new ColumnInfo("make", 2, "Make", 16, "$16.", 16, 0)),
                new TableInfo("HPS.SALES.TRUCKS", "sasdemo", "Trucks", 0, 0).addColumn(new ColumnInfo("load", 1, "Load", 8, "8.", 8, 0))));
        // The second server is stopped in finally so it does not outlive the test.
        try {
            JsonNode objects = post("/lasr/catalogs/HPS/schemas/SALES/tables/TRUCKS/columns", "LasrClient", port).get("metadataObjects");
            // Four objects: catalog, schema, TRUCKS and its one column. The CARS table held on the
            // same server adds nothing.
            assertEquals(4, objects.size(), objects.toString());
            assertEquals("HPS.SALES.TRUCKS:load", objects.get(3).get("id").asText());
        } finally {
            LASRServer.stop("localhost", port);
        }
    }
}
