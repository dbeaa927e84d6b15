/*
 * Checks the exact SQL text the generation service returns for several dialects. Shared table and
 * column constants feed the tests. generate() sends any action with a JDBC communication naming
 * the dialect and returns the code once the status is "OK". The expected strings show the aliasing
 * of tables as t1, t2, and how each dialect quotes names and literals and limits rows.
 */
package com.ralnoro.svcs.common.query.generation.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.common.query.core.Predicates;
import com.ralnoro.svcs.common.query.generation.services.CodeGenerationServiceInterface;
import com.ralnoro.svcs.common.query.model.ActionDtoInterface;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.CreateDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.JdbcCommunicationDto;
import com.ralnoro.svcs.common.query.model.JoinDto;
import com.ralnoro.svcs.common.query.model.OMRColumnDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.server.TestServer;

import org.junit.jupiter.api.Test;

class SqlGenerationTest {

    /**
     * Table cars in schema sales; the generated SQL writes it as sales.cars.
     */
    private static final TableDto CARS = new TableDto.Builder("cars", "sales").build();
    private static final ColumnDto MAKE = new ColumnDto.Builder("make", CARS).build();
    private static final ColumnDto PRICE = new ColumnDto.Builder("price", CARS).build();

    /**
     * Takes the action interface, so selections and create actions both go through it.
     */
    static String generate(String dialect, ActionDtoInterface action) throws Exception {
        JdbcCommunicationDto jdbc = new JdbcCommunicationDto();
        jdbc.setDialect(dialect);
        ClientGenerationWrapperDto request = new ClientGenerationWrapperDto();
        request.setCommunicationDto(jdbc);
        request.setActionDto(action);
        // The expected strings are one line with single spaces, which matches the code as
        // generated without formatting.
        request.setFormatCode(false);
        GenServiceResponseDto response = TestServer.context().getBean("cqsCodeGenerationService", CodeGenerationServiceInterface.class)
                .generateCode(request);
        assertEquals("OK", response.getResponseStatusCode(), response.getErrorMessage());
        return response.getQueryCode();
    }

    @Test
    void selectWithFilterGroupingAndLimit() throws Exception {
        // make is the grouping key (aggregate 100) and is sorted by its position (sortAscending(1)
        // gives ORDER BY 1 ASC). price is summed (aggregate 1) and renamed through its output
        // column "total".
        DataSelectionDto select = new DataSelectionDto.Builder(
                new DataItemDto.Builder(MAKE).aggregate(100).sortAscending(1).build(),
                new DataItemDto.Builder(PRICE).aggregate(1).outColumn(new ColumnDto.Builder("total").build()).build(),
                Predicates.greaterThan(PRICE, 1000)).maxRows(5).build();

        // Trace: SUM(t1.price) AS total comes from the out column, the filter gives WHERE, make
        // gives GROUP BY, the sort gives ORDER BY 1 ASC, and maxRows(5) gives LIMIT 5.
        assertEquals("SELECT t1.make, SUM(t1.price) AS total FROM sales.cars t1 WHERE t1.price > 1000"
                + " GROUP BY t1.make ORDER BY 1 ASC LIMIT 5", generate("hawq", select));
    }

    /**
     * The same left join with a filter and a row limit in each SQL dialect: how each quotes names
     * and literals, and how each keeps the first rows.
     */
    @Test
    void joinInEachDialect() throws Exception {
        TableDto makers = new TableDto.Builder("makers", "sales").build();
        // The space in "home country" forces quoting of the name, and the apostrophe in the filter
        // literal "it's" shows how each dialect escapes quotes.
        ColumnDto country = new ColumnDto.Builder("home country", makers).build();
        DataSelectionDto join = new DataSelectionDto.Builder(new DataItemDto.Builder(MAKE).build(), new DataItemDto.Builder(country).build(),
                new JoinDto.Builder(MAKE, new ColumnDto.Builder("name", makers).build(), JoinDto.LEFT).build(),
                Predicates.equalTo(country, "it's")).maxRows(3).build();

        // In hawq only the spaced name gets double quotes, and the apostrophe is doubled inside
        // the literal.
        String hawq = "SELECT t1.make, t2.\"home country\" FROM sales.cars t1 LEFT JOIN sales.makers t2 ON t1.make = t2.name"
                + " WHERE t2.\"home country\" = 'it''s'";
        assertEquals(hawq + " LIMIT 3", generate("hawq", join));
        // The oracle dialect wraps the whole query and keeps rows with ROWNUM <= 3.
        assertEquals("SELECT * FROM (" + hawq + ") WHERE ROWNUM <= 3", generate("oracle", join));
        // The oracle12 dialect keeps the hawq text and appends FETCH FIRST 3 ROWS ONLY.
        assertEquals(hawq + " FETCH FIRST 3 ROWS ONLY", generate("oracle12", join));
        // hiveql quotes the name with backticks and escapes the apostrophe with a backslash. The
        // Java "\\'" is a single backslash in the SQL.
        assertEquals("SELECT t1.make, t2.`home country` FROM sales.cars t1 LEFT JOIN sales.makers t2 ON t1.make = t2.name"
                + " WHERE t2.`home country` = 'it\\'s' LIMIT 3", generate("hiveql", join));
        // fedsql double-quotes every identifier, including plain ones, the schema and the table
        // names.
        assertEquals("SELECT t1.\"make\", t2.\"home country\" FROM \"sales\".\"cars\" t1 LEFT JOIN \"sales\".\"makers\" t2"
                + " ON t1.\"make\" = t2.\"name\" WHERE t2.\"home country\" = 'it''s' LIMIT 3", generate("fedsql", join));
    }

    @Test
    void createTableOfAMetadataColumnTypedThroughItsBuilder() throws Exception {
        // optionalMetadata takes ten positional values; of these, "VARCHAR(16)" is the one that
        // appears as the column type in the expected statement.
        OMRColumnDto make = new OMRColumnDto.Builder("make", "cars", "sales")
                .optionalMetadata(16, "VARCHAR(16)", 3, "Make", null, 16, "$16.", "make", "C", null).build();

        // outTable(CARS) supplies the name sales.cars for the created table.
        assertEquals("CREATE TABLE sales.cars (make VARCHAR(16))", generate("hawq", new CreateDto.Builder(make).outTable(CARS).build()));
    }
}
