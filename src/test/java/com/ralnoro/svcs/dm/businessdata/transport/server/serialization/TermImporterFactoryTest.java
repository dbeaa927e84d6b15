/*
 * Builds a transforming term importer from an in-memory stylesheet, then checks that input XML
 * which does not parse fails the import with a SchemaValidationException carrying the parser's
 * message.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.businessdata.transport.client.ImportCollisionActions;
import com.ralnoro.svcs.dm.businessdata.transport.client.exception.SchemaValidationException;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.TransformingXMLTermImporter;
import com.ralnoro.svcs.server.TestServer;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;

/**
 * The glossary term import, through the importer factory the program creates.
 */
class TermImporterFactoryTest {

    @Test
    void aTransformingImportOfMalformedXmlFailsWithItsParseError() throws Exception {
        TermImporterFactoryImpl factory = TestServer.context("/businessdata").getBean(TermImporterFactoryImpl.class);
        // An identity stylesheet copies the whole input, so the outcome rests only on parsing that
        // input.
        String copy = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
                + "<xsl:template match=\"/\"><xsl:copy-of select=\".\"/></xsl:template></xsl:stylesheet>";
        TransformingXMLTermImporter importer = factory.newTransformingTermImporter(new ByteArrayResource(copy.getBytes(StandardCharsets.UTF_8)));

        // The Term element is never closed, so the document is not well formed; the term name list
        // and the SKIP collision action are only there to make the call.
        SchemaValidationException failure = assertThrows(SchemaValidationException.class, () -> importer.importTerms(
                "<Resources>\n<Term>\n</Resources>", Arrays.asList("Finance"), ImportCollisionActions.SKIP));
        assertTrue(failure.getMessage().contains("must be terminated by the matching end-tag"), failure.getMessage());
    }
}
