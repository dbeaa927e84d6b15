/*
 * Runs scripts through the execution service against the test server's own database, over a JDBC
 * connection built from the data source bean's URL, user and password. The tests check three
 * things. A multi-statement script returns the rows of its last query and logs its statements. A
 * failing statement fails the run, with the table name in the message. Once a run ends, no
 * connection tagged by it is left in the database.
 */
package com.ralnoro.svcs.common.query.execution.executors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.common.query.execution.services.ExecutionServiceInterface;
import com.ralnoro.svcs.common.query.model.JdbcCommunicationDto;
import com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;
import com.ralnoro.svcs.federation.rest.model.BaseRow;
import com.ralnoro.svcs.federation.rest.model.ResultItem;
import com.ralnoro.svcs.server.TestServer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.datasource.SimpleDriverDataSource;

class JdbcScriptExecutorTest {

    /**
     * Copies URL, user and password from the data source so the service connects to the same
     * database. The PostgreSQL driver class is named explicitly.
     */
    static QueryExecutionWrapperDto script(String code) throws Exception {
        SimpleDriverDataSource db = TestServer.context().getBean("dataSource", SimpleDriverDataSource.class);
        JdbcCommunicationDto jdbc = new JdbcCommunicationDto();
        jdbc.setJdbcClassName("org.postgresql.Driver");
        jdbc.setJdbcUrl(db.getUrl());
        jdbc.setUserId(db.getUsername());
        jdbc.setPassword(db.getPassword());
        QueryExecutionWrapperDto request = new QueryExecutionWrapperDto();
        request.setCommunicationDto(jdbc);
        request.setQueryText(code);
        return request;
    }

    @Test
    void scriptRunsOnTheDatabase() throws Exception {
        // Statements are separated by semicolons. The table is dropped first so reruns start
        // empty, and only the final SELECT yields rows.
        ExecServiceResponseDto response = TestServer.context().getBean("cqsExecutionService", ExecutionServiceInterface.class)
                .executeCode(script("DROP TABLE IF EXISTS query_cqs_cars; CREATE TABLE query_cqs_cars (make varchar(20), price int);"
                        + " INSERT INTO query_cqs_cars VALUES ('Fiat', 10), ('Audi', 30); SELECT make FROM query_cqs_cars WHERE price > 20"));

        assertEquals("OK", response.getResponseStatusCode(), response.getErrorMessage());
        List<String> rows = new ArrayList<String>();
        // Collects rows from every result item and skips items without data.
        for (ResultItem item : response.getResult().getResultItems()) {
            if (item.getResultItemData() != null) {
                for (BaseRow row : item.getResultItemData().getRows()) {
                    rows.add(row.getColumns().toString());
                }
            }
        }
        // Only Audi has a price above 20, so one row with one column remains, which prints as
        // [[Audi]].
        assertEquals("[[Audi]]", rows.toString());
        assertTrue(response.getLog().contains("INSERT INTO query_cqs_cars VALUES ('Fiat', 10), ('Audi', 30)"), response.getLog());
    }

    @Test
    void failingStatementFailsTheExecution() throws Exception {
        ExecServiceResponseDto response = TestServer.context().getBean("cqsExecutionService", ExecutionServiceInterface.class)
                .executeCode(script("SELECT * FROM query_cqs_no_such_table"));

        assertEquals("QUERY_FAILED", response.getResponseStatusCode());
        assertTrue(response.getErrorMessage().contains("query_cqs_no_such_table"), response.getErrorMessage());
    }

    @Test
    void executionLeavesNoConnectionOpen() throws Exception {
        QueryExecutionWrapperDto request = script("SELECT 1");
        Properties properties = new Properties();
        // Tags the service's connection with an application name so it can be counted in
        // pg_stat_activity.
        properties.setProperty("ApplicationName", "query-cqs-script");
        ((JdbcCommunicationDto) request.getCommunicationDto()).setConnectionProperties(properties);
        TestServer.context().getBean("cqsExecutionService", ExecutionServiceInterface.class).executeCode(request);

        int open = -1;
        // Polls up to 20 times with 100 ms pauses, about two seconds in all. open starts at -1 so
        // the loop runs at least once, and it stops early once the count reaches 0.
        for (int tries = 0; open != 0 && tries < 20; tries++, Thread.sleep(100)) {
            // The count uses its own connection from the data source, opened without that
            // application name.
            try (Connection c = TestServer.context().getBean("dataSource", SimpleDriverDataSource.class).getConnection();
                    ResultSet r = c.createStatement().executeQuery("SELECT count(*) FROM pg_stat_activity WHERE application_name = 'query-cqs-script'")) {
                r.next();
                open = r.getInt(1);
            }
        }
        assertEquals(0, open);
    }
}
