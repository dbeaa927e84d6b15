package com.ralnoro.svcs.federation.data.impl.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.federation.data.core.DataCoreDAO;
import com.ralnoro.svcs.federation.data.model.CatalogDefinition;
import com.ralnoro.svcs.federation.data.model.ColumnDefinition;
import com.ralnoro.svcs.federation.data.model.DataSourceDefinition;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.data.model.SchemaDefinition;
import com.ralnoro.svcs.federation.data.model.TableData;
import com.ralnoro.svcs.federation.data.model.TableDefinition;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The federation server's data as the program's federation DAO reads it: through the TKTS driver
 * stand-in, from tables this test makes in PostgreSQL.
 */
class FederationServerServiceDAOTest {

    static final String USER = "svcs";
    static final String PASSWORD = "svcs";

    static JdbcTemplate db;
    static FederationServerServiceDAO dao;

    @BeforeAll
    static void tables() throws Exception {
        db = new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
        db.execute("DROP SCHEMA IF EXISTS g19_fedtest CASCADE");
        db.execute("CREATE SCHEMA g19_fedtest");
        db.execute("CREATE TABLE g19_fedtest.sales (id INTEGER PRIMARY KEY, region VARCHAR(20) NOT NULL, amount NUMERIC(8,2))");
        db.execute("INSERT INTO g19_fedtest.sales VALUES (1, 'north', 10.50), (2, 'south', NULL), (3, 'east', 7)");
        db.update("DELETE FROM DATA_SOURCE_NAMES WHERE \"DSN_NAME\" = 'G19TEST'");
        db.update("INSERT INTO DATA_SOURCE_NAMES VALUES ('G19TEST', 'Base', 'test data', 'ODBC', 'svcs', 'u1', 'U', 'PostgreSQL')");
        dao = TestServer.context().getBean("federationServerServiceDAO", FederationServerServiceDAO.class);
        assertTrue(dao.setupDataSource("localhost", "5432", "G19TEST", USER, PASSWORD));
    }

    @AfterAll
    static void drop() {
        db.execute("DROP SCHEMA IF EXISTS g19_fedtest CASCADE");
        db.update("DELETE FROM DATA_SOURCE_NAMES WHERE \"DSN_NAME\" = 'G19TEST'");
    }

    @Test
    void listsDataSourcesCatalogsSchemasTablesAndColumns() throws Exception {
        DataSourceDefinition dsn = dao.getDataSourceDefinition("g19test", USER, PASSWORD);
        assertEquals("G19TEST", dsn.getName());
        assertEquals("U", dsn.getOwnerType());
        assertNull(dao.getDataSourceDefinition("nosuch", USER, PASSWORD));

        List<CatalogDefinition> catalogs = dao.getCatalogs(USER, PASSWORD);
        assertTrue(catalogs.stream().anyMatch(c -> "svcs".equals(c.getName())));
        List<SchemaDefinition> schemas = dao.getSchemas("svcs", USER, PASSWORD);
        assertTrue(schemas.stream().anyMatch(s -> "g19_fedtest".equals(s.getName())));

        List<TableDefinition> tables = dao.getTables("svcs", "g19_fedtest", USER, PASSWORD);
        assertTrue(tables.stream().anyMatch(t -> "sales".equals(t.getName()) && "TABLE".equals(t.getType())));

        List<ColumnDefinition> columns = dao.getColumns("svcs", "g19_fedtest", "sales", USER, PASSWORD);
        assertEquals(3, columns.size());
        assertEquals("region", columns.get(1).getName());
        assertEquals("sales", columns.get(1).getTableName());
        assertEquals("amount", dao.getColumn("svcs", "g19_fedtest", "sales", "amount", USER, PASSWORD).getName());
    }

    @Test
    void tableDataKeepsTheLimitAndNulls() throws Exception {
        TableData all = dao.getTableData("svcs", "g19_fedtest", "sales", null, 0, USER, PASSWORD);
        assertEquals(3, all.getRows().size());
        assertEquals(3, all.getMetadata().getColumnCount());
        assertNull(all.getRows().get(1)[2]);

        assertEquals(2, dao.getTableData("svcs", "g19_fedtest", "sales", null, 2, USER, PASSWORD).getRows().size());
        assertNull(dao.getTableData("svcs", "g19_fedtest", "nosuch", null, 0, USER, PASSWORD).getDefinition());
    }

    @Test
    void rowsFetchedStopAtTheMaxRowsSetting() throws Exception {
        String before = System.getProperty(DataCoreDAO.BASEDAO_MAX_ROWS_FETCHED);
        System.setProperty(DataCoreDAO.BASEDAO_MAX_ROWS_FETCHED, "2");
        FederationServerServiceDAO limited;
        try {
            limited = new FederationServerServiceDAO();
        } finally {
            System.setProperty(DataCoreDAO.BASEDAO_MAX_ROWS_FETCHED, before);
        }
        limited.setDataSource(dao.getDataSource());
        assertEquals(2, limited.executeSQL("select * from g19_fedtest.sales", USER, PASSWORD)
                .getResultItems().get(0).getTableData().getRows().size());
        assertEquals(3, dao.executeSQL("select * from g19_fedtest.sales", USER, PASSWORD)
                .getResultItems().get(0).getTableData().getRows().size());
    }

    @Test
    void sqlReportsUpdatesAndFailures() throws Exception {
        ResultDefinition update = dao.executeSQL("update g19_fedtest.sales set amount = 1 where id > 1", USER, PASSWORD);
        assertFalse(update.isFailure());
        assertEquals(2, update.getResultItems().get(0).getUpdateCount());

        ResultDefinition bad = dao.executeSQL("select * from g19_fedtest.nosuch", USER, PASSWORD);
        assertTrue(bad.isFailure());
        assertEquals("42P01", bad.getSQLState());
        assertNotNull(bad.getErrorMessage());

        assertTrue(dao.executeSQL("", USER, PASSWORD).isFailure());
    }
}
