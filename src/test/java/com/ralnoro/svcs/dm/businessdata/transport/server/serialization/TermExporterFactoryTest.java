package com.ralnoro.svcs.dm.businessdata.transport.server.serialization;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.businessdata.transport.client.ITermExporterFactory;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTerm;
import com.ralnoro.svcs.server.TestServer;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The glossary term export formats, through the exporter factory the program creates.
 */
class TermExporterFactoryTest {

    @Test
    void cwmExportNestsChildTermsUnderTheirParent() throws Exception {
        ITermExporterFactory factory = TestServer.context("/businessdata").getBean("termExporterFactory", ITermExporterFactory.class);

        ImportExportTerm finance = new ImportExportTerm();
        finance.setName("Finance");
        finance.setParentId("");
        finance.setDescription("Money matters");
        ImportExportTerm revenue = new ImportExportTerm();
        revenue.setName("Revenue");
        revenue.setParent(finance);

        String xmi = factory.newTermExporter(".cwm").exportTerms(Arrays.asList(finance, revenue));

        // The root term is owned by the glossary; the child is its narrower term; the
        // description becomes the definition.
        assertTrue(xmi.contains("<XMI.content><CWMBUS:Glossary><CWM:Namespace.ownedElement>"
                + "<CWMBUS:Term xmi.id=\"0\" name=\"Finance\" definition=\"Money matters\">"
                + "<CWMBUS:Term.narrowerTerm><CWMBUS:Term xmi.id=\"1\" name=\"Revenue\"/>"
                + "</CWMBUS:Term.narrowerTerm></CWMBUS:Term></CWM:Namespace.ownedElement>"), xmi);
    }
}
