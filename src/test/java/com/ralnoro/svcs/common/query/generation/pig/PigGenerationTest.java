/*
 * Drives the code generation service with Pig communication settings and compares whole generated
 * scripts. generate() wraps a selection in a request, fails the test unless the status is "OK",
 * and returns the script text. Each test checks the numbered relations A1, A2, ... in order. Every
 * line ends in %n, which String.format turns into the platform line separator.
 */
package com.ralnoro.svcs.common.query.generation.pig;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.common.query.core.Predicates;
import com.ralnoro.svcs.common.query.generation.services.CodeGenerationServiceInterface;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.JoinDto;
import com.ralnoro.svcs.common.query.model.PigCommunicationDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.server.TestServer;

import org.junit.jupiter.api.Test;

class PigGenerationTest {

    /**
     * Shared by both tests. Connection type and dialect are both set to "pig" on the communication
     * DTO.
     */
    private static String generate(DataSelectionDto select) throws Exception {
        PigCommunicationDto pig = new PigCommunicationDto();
        pig.setConnectionType("pig");
        pig.setDialect("pig");
        ClientGenerationWrapperDto request = new ClientGenerationWrapperDto();
        request.setCommunicationDto(pig);
        request.setActionDto(select);

        GenServiceResponseDto response = TestServer.context().getBean("cqsCodeGenerationService", CodeGenerationServiceInterface.class)
                .generateCode(request);

        assertEquals("OK", response.getResponseStatusCode(), response.getErrorMessage());
        return response.getQueryCode();
    }

    /**
     * A selection becomes a chain of relations: load, filter, group, the aggregates over the groups,
     * a limit.
     */
    @Test
    void groupedSelectionBecomesAChainOfRelations() throws Exception {
        TableDto cars = new TableDto.Builder("cars", "sales").build();
        ColumnDto price = new ColumnDto.Builder("price", cars).build();
        // Traced through the expected text, aggregate(100) on make becomes the GROUP BY key and
        // aggregate(1) on price becomes SUM. The third argument is the row filter, price > 10.
        DataSelectionDto select = new DataSelectionDto.Builder(new DataItemDto.Builder(new ColumnDto.Builder("make", cars).build())
                .aggregate(100).build(), new DataItemDto.Builder(price).aggregate(1).build(), Predicates.greaterThan(price, 10))
                .maxRows(5).build();

        // Each statement makes a new relation from the one before it: load into A1, filter into
        // A2, and group A2 by make into A3. A4 renames group back to make and sums A2.price,
        // because the bag in each group keeps the filtered relation's name. Finally maxRows(5)
        // becomes LIMIT A4 5.
        assertEquals(String.format("A1 = LOAD 'cars' USING PigStorage();%n" + "A2 = FILTER A1 BY price > 10;%n"
                + "A3 = GROUP A2 BY make;%n" + "A4 = FOREACH A3 GENERATE group AS make, SUM(A2.price);%n" + "A5 = LIMIT A4 5;%n"),
                generate(select));
    }

    /** A join loads each of its tables once. */
    @Test
    void joinLoadsEachTableOnce() throws Exception {
        TableDto cars = new TableDto.Builder("cars", "sales").build();
        TableDto makers = new TableDto.Builder("makers", "sales").build();
        ColumnDto make = new ColumnDto.Builder("make", cars).build();
        // The join pairs cars.make with makers.name as an inner join, and selects make and
        // country.
        DataSelectionDto join = new DataSelectionDto.Builder(new DataItemDto.Builder(make).build(),
                new DataItemDto.Builder(new ColumnDto.Builder("country", makers).build()).build(),
                new JoinDto.Builder(make, new ColumnDto.Builder("name", makers).build(), JoinDto.INNER).build()).build();

        // Each table is loaded into its own relation and joined on the two key columns. FOREACH
        // then keeps only the selected columns, and with no maxRows there is no LIMIT.
        assertEquals(String.format("A1 = LOAD 'cars' USING PigStorage();%n" + "A2 = LOAD 'makers' USING PigStorage();%n"
                + "A3 = JOIN A1 BY (make), A2 BY (name);%n" + "A4 = FOREACH A3 GENERATE make, country;%n"), generate(join));
    }
}
