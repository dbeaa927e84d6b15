/*
 * Tests the result-set viewing services over SOAP. In each test a connection is made and its id is
 * passed to a viewer-creating call, whose viewer id is passed to ViewNext; the test then counts
 * the Cell elements of the answer. Connections are made by a connect body, over an AMF message
 * broker, from the default data source with a round trip through the drop box, or through the
 * workspace driver. The queries use generate_series so that the row counts, and so the cell
 * counts, are known in advance.
 */
package com.ralnoro.svcs.resultsetviewing.endpoint;

import static com.ralnoro.svcs.resultpackage.StatefulSoap.value;
import static com.ralnoro.svcs.resultpackage.StatefulSoap.values;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.resultpackage.StatefulSoap;
import com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceInterface;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.NameValuePairType;
import com.ralnoro.svcs.server.TestServer;

import flex.messaging.io.amf.client.AMFConnection;

import java.util.Base64;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The result-set viewing service over SOAP: a connection to the program's database, a viewer of a
 * query on it, and its views.
 */
class ResultSetViewingEndpointTest {

    /**
     * Namespace of the operation elements and fields, bound to the prefix r.
     */
    static final String NS = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4";
    /**
     * Namespace of the generated wrappers for the viewing service and the viewer, bound to the
     * prefix g.
     */
    static final String GEN = NS + "-generated";
    /** The connection endpoint's own namespace (237 declares it so). */
    static final String CX_GEN = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated";

    /**
     * Before any test runs, waits until all three endpoints are published by this server, and
     * drops stale rows left by servers that no longer answer.
     */
    @BeforeAll
    static void published() throws Exception {
        StatefulSoap.published(ResultSetViewingServiceInterface.class, DatabaseConnectionInterface.class, ResultSetViewerInterface.class);
    }

    @Test
    void viewsTheRowsOfAQueryOnTheDatabase() throws Exception {
        // c binds the connection endpoint's own generated namespace, so it can sit in one envelope
        // beside r and g.
        StatefulSoap soap = new StatefulSoap("r=" + NS, "g=" + GEN, "c=" + CX_GEN);
        // A DataSource element as the whole body is the connect request; its properties pass the
        // database user and password.
        String connected = soap.ok("<r:DataSource URI=\"jdbc:postgresql://localhost:5432/svcs\">"
                + "<r:Properties Name=\"user\" Value=\"svcs\"/><r:Properties Name=\"password\" Value=\"svcs\"/></r:DataSource>");
        String connection = value(connected, "DatabaseConnectionInterfaceId");

        // generate_series(1, 3) gives three rows of one column, in order.
        String created = soap.ok("<c:CreateResultSetViewerDatabaseConnectionInterfaceRequest><c:DatabaseConnectionInterfaceId>" + connection
                + "</c:DatabaseConnectionInterfaceId><r:Query>select n from generate_series(1, 3) as n order by n</r:Query>"
                + "</c:CreateResultSetViewerDatabaseConnectionInterfaceRequest>");
        String viewer = value(created, "ResultSetViewerInterfaceId");

        String view = soap.ok("<g:ViewNextResultSetViewerInterfaceRequest><g:ResultSetViewerInterfaceId>" + viewer
                + "</g:ResultSetViewerInterfaceId></g:ViewNextResultSetViewerInterfaceRequest>");
        // Three rows of one column give three Cell elements.
        assertEquals(3, values(view, "Cell").size(), view);
    }

    /** A connection made over Flex (the service's message broker destination) is used over SOAP by its id. */
    @Test
    void aConnectionMadeOverFlexViewsTheRowsOfAQuery() throws Exception {
        DataSourceType dataSource = new DataSourceType();
        // The jdbc.url system property overrides the database URL, and the local default is used
        // when it is unset.
        dataSource.setURI(System.getProperty("jdbc.url", "jdbc:postgresql://localhost:5432/svcs"));
        NameValuePairType user = new NameValuePairType();
        user.setName("user");
        user.setValue("svcs");
        NameValuePairType password = new NameValuePairType();
        password.setName("password");
        password.setValue("svcs");
        dataSource.setProperties(List.of(user, password));
        AMFConnection amf = new AMFConnection();
        amf.connect(TestServer.url("/messagebroker/amf"));
        // Basic authentication with the same user and password that StatefulSoap sends by default.
        amf.addHttpRequestHeader("Authorization", "Basic " + Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes()));
        String connection;
        try {
            // The call names the message broker destination and its method, and the connection id
            // comes back as a string; the finally block closes the AMF connection even if the call
            // fails.
            connection = (String) amf.call("resultSetViewingServiceInterfaceFlexEndpoint.connect", dataSource);
        } finally {
            amf.close();
        }

        // This caller's cookie session is its own, so the id alone must find the connection that
        // was made over AMF.
        StatefulSoap soap = new StatefulSoap("r=" + NS, "g=" + GEN, "c=" + CX_GEN);
        String viewer = value(soap.ok("<c:CreateResultSetViewerDatabaseConnectionInterfaceRequest><c:DatabaseConnectionInterfaceId>" + connection
                + "</c:DatabaseConnectionInterfaceId><r:Query>select n from generate_series(1, 2) as n</r:Query>"
                + "</c:CreateResultSetViewerDatabaseConnectionInterfaceRequest>"), "ResultSetViewerInterfaceId");
        String view = soap.ok("<g:ViewNextResultSetViewerInterfaceRequest><g:ResultSetViewerInterfaceId>" + viewer
                + "</g:ResultSetViewerInterfaceId></g:ViewNextResultSetViewerInterfaceRequest>");
        // Two rows of one column give two cells.
        assertEquals(2, values(view, "Cell").size(), view);
    }

    /**
     * The default data source (the workspace server's data), a connection stored in the drop box and
     * retrieved, and an offline viewer of a query on it (its rows in the file cache).
     */
    @Test
    void anOfflineViewerOfTheDefaultDataSourceShowsTheRowsOfItsQuery() throws Exception {
        StatefulSoap soap = new StatefulSoap("r=" + NS, "g=" + GEN, "c=" + CX_GEN);
        // The empty request connects to the default data source; the connection is stored and
        // retrieved before it is used.
        String stored = value(soap.ok("<g:ConnectToDefaultDataSourceResultSetViewingServiceInterfaceRequest/>"), "DatabaseConnectionInterfaceId");
        // Storing returns a drop box key, and the timeout of 60000 ms gives one minute to retrieve
        // the connection.
        String key = value(soap.ok("<c:StoreConnectionDatabaseConnectionInterfaceRequest><c:DatabaseConnectionInterfaceId>" + stored
                + "</c:DatabaseConnectionInterfaceId><r:TimeoutMillis>60000</r:TimeoutMillis></c:StoreConnectionDatabaseConnectionInterfaceRequest>"),
                "DropBoxKey");
        // Retrieving by key yields a connection id, which the viewer below is created on.
        String connection = value(soap.ok("<g:RetrieveConnectionResultSetViewingServiceInterfaceRequest><r:DropBoxKey>" + key
                + "</r:DropBoxKey></g:RetrieveConnectionResultSetViewingServiceInterfaceRequest>"), "DatabaseConnectionInterfaceId");

        // Two columns over four rows give eight cells in row order: 1, 1, 2, 4, 3, 9, 4, 16.
        String viewer = value(soap.ok("<c:CreateOfflineResultSetViewerDatabaseConnectionInterfaceRequest><c:DatabaseConnectionInterfaceId>"
                + connection + "</c:DatabaseConnectionInterfaceId><r:Query>select n, n * n from generate_series(1, 4) as n order by n</r:Query>"
                + "</c:CreateOfflineResultSetViewerDatabaseConnectionInterfaceRequest>"), "ResultSetViewerInterfaceId");
        String view = soap.ok("<g:ViewNextResultSetViewerInterfaceRequest><g:ResultSetViewerInterfaceId>" + viewer
                + "</g:ResultSetViewerInterfaceId></g:ViewNextResultSetViewerInterfaceRequest>");
        assertEquals(8, values(view, "Cell").size(), view);
        // Index 7 is the last cell, the square of 4.
        assertEquals("16", values(view, "Cell").get(7), view);
    }

    /** An offline viewer over the workspace driver shows a missing number of its query as a missing cell. */
    @Test
    void anOfflineViewerShowsAMissingNumberAsAMissingCell() throws Exception {
        StatefulSoap soap = new StatefulSoap("r=" + NS, "g=" + GEN, "c=" + CX_GEN);
        // Connects through the workspace driver URI, with no user or password properties.
        String connection = value(soap.ok("<r:DataSource URI=\"jdbc:saspfs:\"/>"), "DatabaseConnectionInterfaceId");
        // nullif turns the second row's 2 into a null, so the middle row is missing.
        String viewer = value(soap.ok("<c:CreateOfflineResultSetViewerDatabaseConnectionInterfaceRequest><c:DatabaseConnectionInterfaceId>"
                + connection + "</c:DatabaseConnectionInterfaceId><r:Query>select nullif(n, 2) from generate_series(1, 3) as n order by n</r:Query>"
                + "</c:CreateOfflineResultSetViewerDatabaseConnectionInterfaceRequest>"), "ResultSetViewerInterfaceId");
        String view = soap.ok("<g:ViewNextResultSetViewerInterfaceRequest><g:ResultSetViewerInterfaceId>" + viewer
                + "</g:ResultSetViewerInterfaceId></g:ViewNextResultSetViewerInterfaceRequest>");
        // values only matches an element with an opening and a closing tag, so the missing cell
        // must come back as an empty element, not omitted or self-closed.
        assertEquals(List.of("1", "", "3"), values(view, "Cell"), view);
    }

    /** A viewer of a library's table by result set options (no query), on the default data source. */
    @Test
    void aViewerOfALibrarysTableByResultSetOptions() throws Exception {
        // Creates a five-row table through the application's own data source; "if not exists"
        // keeps the table left by an earlier run rather than failing on it.
        new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class))
                .execute("create table if not exists public.resultsets_options as select n from generate_series(1, 5) as n");
        StatefulSoap soap = new StatefulSoap("r=" + NS, "g=" + GEN, "c=" + CX_GEN);
        String connection = value(soap.ok("<g:ConnectToDefaultDataSourceResultSetViewingServiceInterfaceRequest/>"), "DatabaseConnectionInterfaceId");
        // No query is given, only empty statement options and result set options naming the
        // library and table; OBS=3 limits the viewer to the first three of the five rows.
        String viewer = value(soap.ok("<c:CreateResultSetViewerWithOptionsDatabaseConnectionInterfaceRequest><c:DatabaseConnectionInterfaceId>"
                + connection + "</c:DatabaseConnectionInterfaceId><r:StatementOptions/><r:ResultSetOptions><r:LibraryName>public</r:LibraryName>"
                + "<r:TableName>RESULTSETS_OPTIONS</r:TableName><r:TableType>DATA</r:TableType><r:Options>OBS=3</r:Options></r:ResultSetOptions>"
                + "</c:CreateResultSetViewerWithOptionsDatabaseConnectionInterfaceRequest>"), "ResultSetViewerInterfaceId");
        String view = soap.ok("<g:ViewNextResultSetViewerInterfaceRequest><g:ResultSetViewerInterfaceId>" + viewer
                + "</g:ResultSetViewerInterfaceId></g:ViewNextResultSetViewerInterfaceRequest>");
        // One column over three rows gives three cells.
        assertEquals(3, values(view, "Cell").size(), view);
    }
}
