/*
 * Tests the federation REST service end to end over real HTTP against the running test server. A
 * one-time setup builds a schema with a three-row table in PostgreSQL and registers a data source
 * name for it, and teardown removes both. Each test builds requests through send, with get as the
 * signed-in GET shortcut, and reads bodies through ok and json, which fail the test on any status
 * other than 200. The tests share the static JdbcTemplate and the path constants, so they depend
 * on the setup having run first.
 */
package com.ralnoro.svcs.federation.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The federation REST services under /fedsrv, as the program's start serves them, called with HTTP
 * Basic credentials: the federation server of the metadata server, reached through the TKTS driver
 * stand-in, on tables that this test makes in PostgreSQL.
 */
class FederationRestControllerTest {

    /**
     * Authorization header value that every get call carries; the credential tests build their own
     * headers with basic instead.
     */
    static final String BASIC = basic("svcs", "svcs");
    /**
     * The server name contains a space, so it is percent-encoded here; the other path constants
     * build on this one.
     */
    static final String SERVER = "/fedsrv/servers/Federation%20Server";
    static final String DSN = SERVER + "/dataSources/FEDREST";
    /**
     * The catalog, schema and table segments must match the schema and table that tables()
     * creates, or every lookup on this path fails.
     */
    static final String TABLE = DSN + "/catalogs/svcs/schemas/federation_fedrest/tables/rest_sales";

    static JdbcTemplate db;

    @BeforeAll
    static void tables() throws Exception {
        // Uses the program's own data source bean, so the table is made in the same database that
        // the federation service reads.
        db = new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
        // Dropping first, with CASCADE, lets setup run again after a run that stopped before
        // drop() could remove the schema.
        db.execute("DROP SCHEMA IF EXISTS federation_fedrest CASCADE");
        db.execute("CREATE SCHEMA federation_fedrest");
        db.execute("CREATE TABLE federation_fedrest.rest_sales (id INTEGER PRIMARY KEY, region VARCHAR(20) NOT NULL, amount NUMERIC(8,2))");
        // Row 2 has a NULL amount, so the table test can check that it comes back as JSON null;
        // 10.50 and 7 check that decimals come back as 10.5 and 7.0.
        db.execute("INSERT INTO federation_fedrest.rest_sales VALUES (1, 'north', 10.50), (2, 'south', NULL), (3, 'east', 7)");
        // Deleting before inserting keeps the insert from clashing with a row left behind by an
        // earlier run.
        db.update("DELETE FROM DATA_SOURCE_NAMES WHERE \"DSN_NAME\" = 'FEDREST'");
        // With no column list, the eight values fill the columns of DATA_SOURCE_NAMES in the
        // table's own column order.
        db.update("INSERT INTO DATA_SOURCE_NAMES VALUES ('FEDREST', 'Base', 'test data', 'ODBC', 'svcs', 'u1', 'U', 'PostgreSQL')");
    }

    /**
     * Undoes both parts of the setup, so the data source name no longer appears in later listings.
     */
    @AfterAll
    static void drop() {
        db.execute("DROP SCHEMA IF EXISTS federation_fedrest CASCADE");
        db.update("DELETE FROM DATA_SOURCE_NAMES WHERE \"DSN_NAME\" = 'FEDREST'");
    }

    static String basic(String user, String password) {
        // HTTP Basic sends "user:password" in Base64; for example, basic("svcs", "svcs") encodes
        // the nine characters "svcs:svcs".
        return "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes());
    }

    /**
     * Any null argument leaves its header out, and a null body sends no body, which is how the
     * tests call without credentials or without a content type.
     */
    static HttpResponse<String> send(String method, String path, String accept, String authorization,
            String contentType, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(TestServer.url(path)))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (accept != null) {
            b.header("Accept", accept);
        }
        if (authorization != null) {
            b.header("Authorization", authorization);
        }
        if (contentType != null) {
            b.header("Content-Type", contentType);
        }
        // A new client is made for each request and no cookie handler is set, so nothing carries
        // over between calls and each request must authenticate by itself.
        return HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> get(String path, String accept) throws Exception {
        return send("GET", path, accept, BASIC, null, null);
    }

    static String ok(HttpResponse<String> response) {
        // The body is passed as the failure message, so an unexpected status shows the server's
        // own explanation.
        assertEquals(200, response.statusCode(), response.body());
        return response.body();
    }

    static JsonNode json(HttpResponse<String> response) throws Exception {
        return new ObjectMapper().readTree(ok(response));
    }

    /** The values of a field of each element of an array. */
    static List<String> values(JsonNode array, String field) {
        List<String> values = new ArrayList<>();
        // path gives a missing node instead of null when a field is absent, and its text is empty,
        // so an element without the field adds "" rather than throwing.
        array.forEach(node -> values.add(node.path(field).asText()));
        return values;
    }

    @Test
    void browsesFromTheLinksDownToTheColumns() throws Exception {
        // Walks down from the root by links: the servers, their data sources, one data source,
        // then its catalogs, schemas and tables, and finally the table and its columns.
        JsonNode root = json(get("/fedsrv/", "application/vnd.sas.collection+json"));
        assertTrue(values(root.path("links"), "href").contains("/fedsrv/servers"), root.toString());

        // Checks with contains rather than equality, because the database may hold other
        // registered data source names.
        assertTrue(values(json(get(SERVER + "/dataSources", "application/json")).path("items"), "name").contains("FEDREST"));
        JsonNode dsn = json(get(DSN, "application/vnd.sas.federation.datasource+json"));
        assertEquals("user", dsn.path("ownerType").asText());
        // The results link checked here is the endpoint that runsSqlTextOnTheDataSource posts SQL
        // to.
        assertTrue(values(dsn.path("links"), "href").contains(DSN + "/results"), dsn.toString());
        assertTrue(values(json(get(DSN + "/catalogs", "application/json")).path("items"), "name").contains("svcs"));
        assertTrue(values(json(get(DSN + "/catalogs/svcs/schemas", "application/json")).path("items"), "name").contains("federation_fedrest"));
        JsonNode tables = json(get(DSN + "/catalogs/svcs/schemas/federation_fedrest/tables", "application/json")).path("items");
        // Finds rest_sales by its position in the name list, so the check does not depend on the
        // order in which the tables are listed.
        assertEquals("table", tables.get(values(tables, "name").indexOf("rest_sales")).path("type").asText());

        JsonNode table = json(get(TABLE, "application/json"));
        assertEquals(3, table.path("metadata").path("columnCount").asInt());
        // Rows come back in id order: 10.50 as 10.5, NULL as null, and 7 as 7.0.
        assertEquals("[{\"column\":[1,\"north\",10.5]},{\"column\":[2,\"south\",null]},{\"column\":[3,\"east\",7.0]}]",
                table.path("rows").toString());

        JsonNode columns = json(get(TABLE + "/columns", "application/json")).path("items");
        assertEquals(List.of("id", "region", "amount"), values(columns, "name"));
        assertEquals("varchar", columns.get(1).path("typeName").asText());
        // The same column resource returns XML when XML is asked for; the check is a substring
        // match.
        assertTrue(ok(get(TABLE + "/columns/amount", "application/xml")).contains("<typeName>numeric</typeName>"));

        // name finds the exact table; the search query further down shows that search also matches
        // rest_sales with the pattern rest_sale_.
        JsonNode found = json(get("/fedsrv/tables?server=Federation%20Server&dataSource=FEDREST&name=rest_sales", "application/json"));
        assertEquals(List.of("rest_sales"), values(found.path("items"), "name"));
        assertEquals("federation_fedrest", found.path("items").get(0).path("schema").asText());
        JsonNode searched = json(get("/fedsrv/tables?server=Federation%20Server&dataSource=FEDREST&search=rest_sale_", "application/json"));
        assertEquals(List.of("rest_sales"), values(searched.path("items"), "name"));
    }

    @Test
    void runsSqlTextOnTheDataSource() throws Exception {
        // The SQL travels as the request body. Only north has an amount above 8 (10.50, against
        // NULL and 7), so there is one row with one column.
        JsonNode result = json(send("POST", DSN + "/results", "application/vnd.sas.federation.result+json", BASIC,
                "text/vnd.sas.source.sql", "select region from federation_fedrest.rest_sales where amount > 8"));
        assertFalse(result.path("failure").asBoolean());
        assertEquals("[{\"column\":[\"north\"]}]", result.path("resultItems").get(0).path("resultItemData").path("rows").toString());

        // A text/plain body is also run as SQL; an unknown table gives 400, with the database's
        // "does not exist" text inside the error message.
        HttpResponse<String> bad = send("POST", DSN + "/results", "application/json", BASIC, "text/plain",
                "select * from federation_fedrest.nosuch");
        assertEquals(400, bad.statusCode());
        JsonNode error = new ObjectMapper().readTree(bad.body());
        assertEquals(400, error.path("httpStatusCode").asInt());
        assertTrue(error.path("message").asText().contains("\"federation_fedrest.nosuch\" does not exist"), bad.body());
    }

    @Test
    void serversAreListedAndShownInEachMediaType() throws Exception {
        JsonNode list = json(get("/fedsrv/servers", "application/vnd.sas.collection+json"));
        // Exactly one server is listed, and its list entry already carries authenticationType.
        assertEquals(List.of("Federation Server"), values(list.path("items"), "name"));
        assertEquals("prompt", list.path("items").get(0).path("authenticationType").asText());
        assertTrue(ok(get("/fedsrv/servers", "application/xml")).contains("<server version=\"2\"><name>Federation Server</name>"));

        // A version 1 server representation leaves out authenticationType, version 2 includes it,
        // and plain application/json gets version 2.
        JsonNode v1 = json(get(SERVER, "application/vnd.sas.federation.server+json;version=1"));
        assertEquals(1, v1.path("_version").asInt());
        assertTrue(v1.path("authenticationType").isMissingNode(), v1.toString());
        String v2 = ok(get(SERVER, "application/vnd.sas.federation.server+xml;version=2"));
        assertTrue(v2.contains("<authenticationType>prompt</authenticationType>"), v2);
        assertEquals(2, json(get(SERVER, "application/json")).path("_version").asInt());

        // An unknown server, the data sources of an unknown server, and an unknown data source
        // each give 404.
        assertEquals(404, get("/fedsrv/servers/nosuch", "application/json").statusCode());
        assertEquals(404, get("/fedsrv/servers/nosuch/dataSources", "application/json").statusCode());
        assertEquals(404, get(SERVER + "/dataSources/NOSUCH", "application/json").statusCode());
    }

    @Test
    void tableRepresentationFollowsTheMediaTypeAsked() throws Exception {
        // The meta representation carries column definitions but no rows.
        JsonNode meta = json(get(TABLE, "application/vnd.sas.federation.table.meta+json"));
        assertEquals(List.of("id", "region", "amount"), values(meta.path("columns"), "name"));
        assertTrue(meta.path("rows").isMissingNode(), meta.toString());

        String data = ok(get(TABLE + "?limit=2", "application/vnd.sas.federation.table.data+xml"));
        // Splitting on "<row>" gives one more piece than there are tags, so two rows give three
        // pieces, and 3 - 1 = 2 confirms that limit=2 took effect.
        assertEquals(2, data.split("<row>").length - 1, data);
        assertFalse(data.contains("<columns>"), data);

        // The info representation has the table name but neither rows nor metadata.
        JsonNode info = json(get(TABLE, "application/vnd.sas.federation.table.info+json"));
        assertEquals("rest_sales", info.path("name").asText());
        assertTrue(info.path("rows").isMissingNode() && info.path("metadata").isMissingNode(), info.toString());

        // A media type the resource cannot produce gives 406, both for a table and for the server
        // list.
        assertEquals(406, get(TABLE, "text/csv").statusCode());
        assertEquals(406, get("/fedsrv/servers", "text/csv").statusCode());
    }

    @Test
    void writesAreNotAllowed() throws Exception {
        // DELETE is refused with 405, and the body explains that deletion is not supported.
        HttpResponse<String> response = send("DELETE", SERVER + "/dataSources", "application/json", BASIC, null, null);
        assertEquals(405, response.statusCode());
        assertTrue(response.body().contains("The deletion of a dataSources is not supported."), response.body());

        // PUT and POST are refused with 405 as well, with or without an Accept header.
        assertEquals(405, send("PUT", SERVER, null, BASIC, null, null).statusCode());
        assertEquals(405, send("POST", "/fedsrv/servers", null, BASIC, null, null).statusCode());
        assertEquals(405, send("POST", TABLE, "application/json", BASIC, null, null).statusCode());
    }

    @Test
    void callersWithoutOrWithWrongCredentialsAreRefused() throws Exception {
        // With no Authorization header the service answers 401 and a Basic challenge for the
        // fedsrv realm.
        HttpResponse<String> none = send("GET", "/fedsrv/servers", "application/json", null, null, null);
        assertEquals(401, none.statusCode());
        assertEquals("Basic realm=\"fedsrv\"", none.headers().firstValue("WWW-Authenticate").orElse(null));

        assertEquals(401, send("GET", SERVER + "/dataSources", "application/json", basic("svcs", "wrong"), null, null).statusCode());

        // a caller that the sign-in knows, whose name and password the federation server refuses
        HttpResponse<String> refused = send("GET", SERVER + "/dataSources", "application/json", basic("svcsuser", "svcsuser-pw"), null, null);
        // Sign-in succeeds here, so the federation server's refusal comes back as 400 with a JSON
        // error body, not as 401.
        assertEquals(400, refused.statusCode());
        assertTrue(refused.body().contains("\"httpStatusCode\":400"), refused.body());
    }
}
