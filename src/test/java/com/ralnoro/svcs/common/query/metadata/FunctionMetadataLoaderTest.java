/*
 * Reads function metadata per dialect through the function metadata service bean. The tests check
 * the function, category and data type lists by position for hiveql and oracle12. Dialects without
 * function data still answer "OK", with an empty list.
 */
package com.ralnoro.svcs.common.query.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.common.query.metadata.services.FunctionMetadataServiceInterface;
import com.ralnoro.svcs.common.query.model.FunctionMetadataDto;
import com.ralnoro.svcs.common.query.model.MetadataDto;
import com.ralnoro.svcs.common.query.response.MetadataServiceResponseDto;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;

import org.junit.jupiter.api.Test;

class FunctionMetadataLoaderTest {

    @Test
    void functionsOfADialectAreReadFromItsFile() throws Exception {
        FunctionMetadataServiceInterface service = TestServer.context().getBean("cqsFunctionMetadataService",
                FunctionMetadataServiceInterface.class);

        MetadataServiceResponseDto functions = service.getFunctionsMetadata("hiveql");
        assertEquals("OK", functions.getResponseStatusCode(), functions.getErrorMessage());
        // Index 2 depends on the order of entries in the dialect's data. The cast holds because
        // the list is typed to the MetadataDto base.
        FunctionMetadataDto concat = (FunctionMetadataDto) functions.getMetadataObjects().get(2);
        assertEquals("CONCAT", concat.getName());
        assertEquals("concat(str1, str2)", concat.getTemplate());
        // Checks the return types through the list's toString form.
        assertEquals("[STRING]", concat.getReturnDataTypes().toString());
        // hiveql has two function categories.
        assertEquals(2, service.getFunctionCategoriesMetadata("hiveql").getMetadataObjects().size());

        // the Oracle 12 dialect shares the Oracle file
        List<? extends MetadataDto> oracle12 = service.getFunctionDataTypesMetadata("oracle12").getMetadataObjects();
        // For oracle12, the data type at index 1 is VARCHAR2.
        assertEquals("VARCHAR2", oracle12.get(1).getName());
    }

    @Test
    void aDialectWithoutFunctionsHasNone() throws Exception {
        FunctionMetadataServiceInterface service = TestServer.context().getBean("cqsFunctionMetadataService",
                FunctionMetadataServiceInterface.class);

        MetadataServiceResponseDto functions = service.getFunctionsMetadata("pig");
        assertEquals("OK", functions.getResponseStatusCode());
        assertTrue(functions.getMetadataObjects().isEmpty());
        // An unknown dialect also gives an empty list rather than an exception; its status is not
        // checked.
        assertTrue(service.getFunctionsMetadata("no such dialect").getMetadataObjects().isEmpty());
    }
}
