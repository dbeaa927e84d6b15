/*
 * Generates the code of one work unit in two dialects and compares the text. table() makes a table
 * whose library is a libref object rather than a schema name. generate() sends the unit with a
 * work-unit communication set to the given dialect. It passes the code through
 * SASCcLtLineUtils.normalizeToNl before returning it, so the expected strings use only \n.
 */
package com.ralnoro.svcs.common.query.generation.workUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.common.query.core.Predicates;
import com.ralnoro.svcs.common.query.generation.services.CodeGenerationServiceInterface;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.server.TestServer;

import org.junit.jupiter.api.Test;

class WorkUnitGenerationTest {

    /**
     * The libref becomes the prefix of the table in the output, as src.cars or tgt.cars2.
     */
    private static TableDto table(String libref, String name) {
        SasLibrefDto library = new SasLibrefDto();
        library.setLibref(libref);
        return new TableDto.Builder(name, library).build();
    }

    private static String generate(String dialect, WorkUnitDto workUnit) throws Exception {
        WorkUnitCommunicationDto communication = new WorkUnitCommunicationDto();
        communication.setConnectionType("workUnit");
        communication.setDialect(dialect);
        ClientGenerationWrapperDto request = new ClientGenerationWrapperDto();
        request.setCommunicationDto(communication);
        request.setActionDto(workUnit);
        GenServiceResponseDto response = TestServer.context().getBean("cqsCodeGenerationService", CodeGenerationServiceInterface.class)
                .generateCode(request);
        assertEquals("OK", response.getResponseStatusCode(), response.getErrorMessage());
        return SASCcLtLineUtils.normalizeToNl(response.getQueryCode());
    }

    /**
     * A work unit is a data step from its input to its output table, keeping the selected columns and
     * the rows of its filter; with the sas dialect its selection is generated as PROC SQL instead.
     */
    @Test
    void workUnitAsDataStepAndAsProcSql() throws Exception {
        TableDto cars = table("src", "cars");
        ColumnDto price = new ColumnDto.Builder("price", cars).build();
        // inTable(cars) names the table read by the set statement, and the filter keeps rows with
        // price > 10.
        DataSelectionDto select = new DataSelectionDto.Builder(new DataItemDto.Builder(price).build(), Predicates.greaterThan(price, 10))
                .inTable(cars).build();
        // header("copy") becomes the comment block at the top of both outputs.
        WorkUnitDto workUnit = new WorkUnitDto.Builder().dataSelection(select).outTable(table("tgt", "cars2")).header("copy").build();

        // Trace: keep=price comes from the one selected column and where from the filter, with no
        // table alias in the data step.
        assertEquals("/*\n* copy\n*/\ndata tgt.cars2;\n    set src.cars(keep=price);\n    where price > 10;\nrun;\n",
                generate("workUnit", workUnit));
        // In the sas dialect the same header is followed by the selection as PROC SQL with alias
        // t1; the output table does not appear.
        assertEquals("/*\n* copy\n*/\nPROC SQL; SELECT t1.price\n    FROM src.cars t1\n    WHERE t1.price > 10; QUIT;\n",
                generate("sas", workUnit));
    }
}
