/*
 * Tests FederationServerServiceDAO against the program's PostgreSQL dataSource. A setup step
 * creates a schema with a three-row sales table, adds a FEDTEST row to DATA_SOURCE_NAMES, and
 * registers that data source with the DAO bean; a cleanup step removes both afterwards. The tests
 * check the row limit that a system property sets at construction, the results for an update, a
 * bad query and empty SQL, and the column lookup when the database's quote string is a backtick.
 */
package com.ralnoro.svcs.federation.data.impl.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.federation.data.core.DataCoreDAO;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.server.TestServer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Statement;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The rules of the program's federation DAO under the REST services: the row limit of the
 * MAX_ROWS_FETCHED setting, the result of SQL that updates or fails (through the TKTS driver
 * stand-in, on tables this test makes in PostgreSQL), and the quotes of the column lookup.
 */
class FederationServerServiceDAOTest {

    /**
     * Passed with every DAO call and to setupDataSource.
     */
    static final String USER = "svcs";
    static final String PASSWORD = "svcs";

    static JdbcTemplate db;
    static FederationServerServiceDAO dao;

    @BeforeAll
    static void tables() throws Exception {
        // Runs the setup and cleanup SQL through the program's own dataSource bean.
        db = new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
        // Dropped before it is created, so tables left by an interrupted earlier run do not break
        // the setup.
        db.execute("DROP SCHEMA IF EXISTS federation_fedtest CASCADE");
        db.execute("CREATE SCHEMA federation_fedtest");
        db.execute("CREATE TABLE federation_fedtest.sales (id INTEGER PRIMARY KEY, region VARCHAR(20) NOT NULL, amount NUMERIC(8,2))");
        // Three rows, with a null amount in the second; the limit test depends on there being
        // exactly 3.
        db.execute("INSERT INTO federation_fedtest.sales VALUES (1, 'north', 10.50), (2, 'south', NULL), (3, 'east', 7)");
        // Deleted before the insert, so that a rerun does not add a second FEDTEST row.
        db.update("DELETE FROM DATA_SOURCE_NAMES WHERE \"DSN_NAME\" = 'FEDTEST'");
        db.update("INSERT INTO DATA_SOURCE_NAMES VALUES ('FEDTEST', 'Base', 'test data', 'ODBC', 'svcs', 'u1', 'U', 'PostgreSQL')");
        dao = TestServer.context().getBean("federationServerServiceDAO", FederationServerServiceDAO.class);
        // Registers the data source by host, port and name; the tests cannot run unless this
        // reports true.
        assertTrue(dao.setupDataSource("localhost", "5432", "FEDTEST", USER, PASSWORD));
    }

    @AfterAll
    static void drop() {
        // Cleanup drops the schema and the data source row in the same way the setup made them.
        db.execute("DROP SCHEMA IF EXISTS federation_fedtest CASCADE");
        db.update("DELETE FROM DATA_SOURCE_NAMES WHERE \"DSN_NAME\" = 'FEDTEST'");
    }

    @Test
    void rowsFetchedStopAtTheMaxRowsSetting() throws Exception {
        // Keeps the current value of the setting so that it can be put back after the DAO is
        // built.
        String before = System.getProperty(DataCoreDAO.BASEDAO_MAX_ROWS_FETCHED);
        // The limit is only in force while the DAO is constructed, so that is when the DAO reads
        // it.
        System.setProperty(DataCoreDAO.BASEDAO_MAX_ROWS_FETCHED, "2");
        FederationServerServiceDAO limited;
        try {
            limited = new FederationServerServiceDAO();
        } finally {
            System.setProperty(DataCoreDAO.BASEDAO_MAX_ROWS_FETCHED, before);
        }
        // Shares the bean's data source, so only the row limit differs between the two DAOs.
        limited.setDataSource(dao.getDataSource());
        // The limit of 2 cuts the 3 table rows down to 2.
        assertEquals(2, limited.executeSQL("select * from federation_fedtest.sales", USER, PASSWORD)
                .getResultItems().get(0).getTableData().getRows().size());
        // The bean built without the setting returns all 3 rows.
        assertEquals(3, dao.executeSQL("select * from federation_fedtest.sales", USER, PASSWORD)
                .getResultItems().get(0).getTableData().getRows().size());
    }

    @Test
    void sqlReportsUpdatesAndFailures() throws Exception {
        // The rows with ids 2 and 3 match, so the update count is 2, reported as a result item
        // rather than as table data.
        ResultDefinition update = dao.executeSQL("update federation_fedtest.sales set amount = 1 where id > 1", USER, PASSWORD);
        assertFalse(update.isFailure());
        assertEquals(2, update.getResultItems().get(0).getUpdateCount());

        // A query on a missing table comes back as a failure result, carrying the SQL state and
        // message the database gave, rather than as an exception.
        ResultDefinition bad = dao.executeSQL("select * from federation_fedtest.nosuch", USER, PASSWORD);
        assertTrue(bad.isFailure());
        assertEquals("42P01", bad.getSQLState());
        assertNotNull(bad.getErrorMessage());

        // Empty SQL is also reported as a failure result.
        assertTrue(dao.executeSQL("", USER, PASSWORD).isFailure());
    }

    @Test
    void columnLookupQuotesNamesWithTheDatabasesOwnQuote() throws Exception {
        DataSource pg = TestServer.context().getBean("dataSource", DataSource.class);
        // Connections from this data source go through backtickQuoting; every other method is
        // passed to the real data source.
        DataSource backtick = (DataSource) Proxy.newProxyInstance(DataSource.class.getClassLoader(), new Class<?>[] {DataSource.class},
                (p, m, a) -> m.getName().equals("getConnection") ? backtickQuoting(pg.getConnection()) : call(pg, m, a));

        // The lookups only find the column if the DAO quotes names with the quote string from the
        // metadata: a name in backticks reaches PostgreSQL in double quotes, while a name in
        // double quotes would reach it as a string literal.
        assertEquals("region", dao.getColumn(backtick, null, "federation_fedtest", "sales", "region", USER, PASSWORD).getName());
        assertEquals("varchar", dao.getColumnMetadata(backtick, null, "federation_fedtest", "sales", "region", USER, PASSWORD).getTypeName());
    }

    /** Hands a call on to the target, throwing what the target throws. */
    static Object call(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * A connection to a database that quotes names with a backtick and reads text in double quotes
     * as a string, as MySQL does: its queries go on to PostgreSQL in PostgreSQL's quotes.
     */
    static Connection backtickQuoting(Connection pg) {
        // Passes every connection call to the real connection, wrapping the metadata and statement
        // objects it returns.
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            Object result = call(pg, m, a);
            // The metadata reports a backtick as the identifier quote; every other metadata call
            // is passed through.
            if (result instanceof DatabaseMetaData) {
                return Proxy.newProxyInstance(DatabaseMetaData.class.getClassLoader(), new Class<?>[] {DatabaseMetaData.class},
                        (p2, m2, a2) -> m2.getName().equals("getIdentifierQuoteString") ? "`" : call(result, m2, a2));
            }
            // Only executeQuery has its SQL rewritten; the arguments of every other statement
            // method go through unchanged.
            if (result instanceof Statement) {
                return Proxy.newProxyInstance(Statement.class.getClassLoader(), new Class<?>[] {Statement.class},
                        (p2, m2, a2) -> call(result, m2, m2.getName().equals("executeQuery")
                                ? new Object[] {((String) a2[0]).replace('"', '\'').replace('`', '"')} : a2));
            }
            // Any other result is handed back unwrapped.
            return result;
        });
    }
}
