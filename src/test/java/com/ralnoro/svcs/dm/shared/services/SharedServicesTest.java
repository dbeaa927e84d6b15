/*
 * Calls two shared services with data built in the test: the type guesser through a remote proxy
 * and the scoring service as a bean of the server's context. The first checks the guessed column
 * names, types and row count for a header plus three sample rows; the second unmarshals a score
 * model's XML and checks its input and output columns.
 */
package com.ralnoro.svcs.dm.shared.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableInfo;
import com.ralnoro.svcs.dm.shared.scoring.model.IColumn;
import com.ralnoro.svcs.dm.shared.scoring.model.IScoringModel;
import com.ralnoro.svcs.dm.shared.spi.IScoringService;
import com.ralnoro.svcs.dm.shared.spi.ITypeGuessingService;
import com.ralnoro.svcs.federation.rest.model.ColumnMeta;
import com.ralnoro.svcs.server.TestServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The shared services that work on data the caller hands them: the column types of sample rows,
 * and the input and output columns of a score model.
 */
class SharedServicesTest {

    @Test
    void columnTypesAreGuessedFromTheSampleRows() throws Exception {
        // a remote caller's, over HttpInvoker: the table of the answer is sent serialized
        ITypeGuessingService service = TestServer.remote(ITypeGuessingService.class);
        // The first row holds the column names, which the true argument to guessTypes marks, so
        // the answer keeps three data rows.
        List<List<String>> rows = List.of(
                List.of("id", "amount", "day", "name"),
                List.of("1", "2.5", "2020-01-02", "ann"),
                List.of("2", "3", "2020-01-03", "bob"),
                List.of("3", "x", "2020-01-04", "carol"));
        TableInfo info = service.guessTypes(rows, true, 10);
        List<String> types = new ArrayList<String>();
        List<String> names = new ArrayList<String>();
        for (ColumnMeta column : info.getTable().getMetadata().getColumns()) {
            names.add(column.getName());
            types.add(column.getTypeName());
        }
        assertEquals(List.of("id", "amount", "day", "name"), names);
        // "x" makes the amounts text
        assertEquals(List.of("int", "varchar", "date", "varchar"), types);
        assertEquals(3, info.getTable().getRows().size());
    }

    @Test
    void scoreModelGivesItsInputAndOutputColumns() throws Exception {
        IScoringService service = TestServer.context().getBean("dmScoringService", IScoringService.class);
        // Names and type texts are trimmed and each type is mapped to one letter, so numeric and
        // num both become N and Char becomes C; the length comes from the Type element's length
        // attribute.
        IScoringModel model = service.unmarshalModel("<Score>"
                + "<Input><Variable><Name> AGE </Name><Description>age in years</Description><Type length=\"8\">numeric</Type></Variable>"
                + "<Variable><Name>CITY</Name><Type length=\"20\"> Char </Type></Variable></Input>"
                + "<Output><Variable><Name>P_BUY</Name><Type length=\"8\">num</Type></Variable></Output></Score>");
        assertEquals(2, model.getInputs().size());
        IColumn age = model.getInputs().get(0);
        assertEquals("AGE", age.getName());
        assertEquals("age in years", age.getDescription());
        assertEquals("N", age.getType());
        assertEquals(8, age.getLength());
        IColumn city = model.getInputs().get(1);
        // A variable without a Description element gets an empty string, not null.
        assertEquals("", city.getDescription());
        assertEquals("C", city.getType());
        assertEquals(20, city.getLength());
        assertEquals("P_BUY", model.getOutputs().get(0).getName());
        assertTrue(model.getOutputs().get(0).getType().equals("N"));
    }
}
