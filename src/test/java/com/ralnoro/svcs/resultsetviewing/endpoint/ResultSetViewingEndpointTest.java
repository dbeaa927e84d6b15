package com.ralnoro.svcs.resultsetviewing.endpoint;

import static com.ralnoro.svcs.resultpackage.StatefulSoap.value;
import static com.ralnoro.svcs.resultpackage.StatefulSoap.values;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.resultpackage.StatefulSoap;
import com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceInterface;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The result-set viewing service over SOAP: a connection to the program's database, a viewer of a
 * query on it, and its views.
 */
class ResultSetViewingEndpointTest {

    static final String NS = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4";
    static final String GEN = NS + "-generated";
    /** The connection endpoint's own namespace (237 declares it so). */
    static final String CX_GEN = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated";

    @BeforeAll
    static void published() throws Exception {
        StatefulSoap.published(ResultSetViewingServiceInterface.class, DatabaseConnectionInterface.class, ResultSetViewerInterface.class);
    }

    @Test
    void viewsTheRowsOfAQueryOnTheDatabase() throws Exception {
        StatefulSoap soap = new StatefulSoap("r=" + NS, "g=" + GEN, "c=" + CX_GEN);
        String connected = soap.ok("<r:DataSource URI=\"jdbc:postgresql://localhost:5432/svcs\">"
                + "<r:Properties Name=\"user\" Value=\"svcs\"/><r:Properties Name=\"password\" Value=\"svcs\"/></r:DataSource>");
        String connection = value(connected, "DatabaseConnectionInterfaceId");

        String created = soap.ok("<c:CreateResultSetViewerDatabaseConnectionInterfaceRequest><c:DatabaseConnectionInterfaceId>" + connection
                + "</c:DatabaseConnectionInterfaceId><r:Query>select n from generate_series(1, 3) as n order by n</r:Query>"
                + "</c:CreateResultSetViewerDatabaseConnectionInterfaceRequest>");
        String viewer = value(created, "ResultSetViewerInterfaceId");

        String view = soap.ok("<g:ViewNextResultSetViewerInterfaceRequest><g:ResultSetViewerInterfaceId>" + viewer
                + "</g:ResultSetViewerInterfaceId></g:ViewNextResultSetViewerInterfaceRequest>");
        assertEquals(3, values(view, "Cell").size(), view);
    }
}
