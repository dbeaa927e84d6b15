/*
 * Runs a real SQL query through the result-set viewing service and reads it back with plain JDBC
 * calls. The service connects to a data source built from the server's own JDBC settings.
 * RSVConnectionImpl wraps that service connection as a java.sql.Connection, so statement, result
 * set and metadata calls all pass through it. The test collects the rows, checks column naming and
 * label lookup, and confirms that an unimplemented getter reports SQLFeatureNotSupportedException.
 */
package com.ralnoro.svcs.jdbc.rsv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceInterface;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.NameValuePairType;
import com.ralnoro.svcs.server.ServicesServer;
import com.ralnoro.svcs.server.TestServer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A JDBC client reading a query through the program's result-set viewing service (186's connection).
 */
class RSVConnectionImplTest {

    /**
     * Builds a name/value property whose value is read from the named server setting, so the
     * credentials match the ones the server itself uses.
     */
    static NameValuePairType property(String name, String setting) throws Exception {
        NameValuePairType pair = new NameValuePairType();
        pair.setName(name);
        pair.setValue(ServicesServer.setting(setting));
        return pair;
    }

    @Test
    void aJdbcClientReadsTheRowsOfAQuery() throws Exception {
        DataSourceType dataSource = new DataSourceType();
        // The URI and the user and password properties together let the service open the same
        // database the server uses.
        dataSource.setURI(ServicesServer.setting("jdbc.url"));
        dataSource.getProperties().add(property("user", "jdbc.username"));
        dataSource.getProperties().add(property("password", "jdbc.password"));
        ResultSetViewingServiceInterface service = TestServer.context().getBean("resultSetViewingService", ResultSetViewingServiceInterface.class);

        List<String> rows = new ArrayList<String>();
        // Try-with-resources closes the result set, the statement and the connection in reverse
        // order, even when an assertion fails inside the block.
        try (Connection connection = new RSVConnectionImpl(service.connect(dataSource));
                Statement statement = connection.createStatement();
                ResultSet result = statement.executeQuery("select n, 'row ' || n as label from generate_series(1, 3) as n order by n")) {
            // Columns are numbered from 1, so index 2 is the aliased label column.
            assertEquals("label", result.getMetaData().getColumnName(2));
            while (result.next()) {
                // Reads the first column by index and the second by its label, covering both
                // lookup paths.
                rows.add(result.getInt(1) + ":" + result.getString("label"));
            }
            // The N-string getter is not supported, and JDBC's feature-not-supported exception
            // reports that.
            assertThrows(SQLFeatureNotSupportedException.class, () -> result.getNString(2));
        }
        assertEquals(List.of("1:row 1", "2:row 2", "3:row 3"), rows);
    }
}
