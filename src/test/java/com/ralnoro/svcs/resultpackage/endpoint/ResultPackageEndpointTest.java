package com.ralnoro.svcs.resultpackage.endpoint;

import static com.ralnoro.svcs.resultpackage.StatefulSoap.value;
import static com.ralnoro.svcs.resultpackage.StatefulSoap.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.iom.SAS.FileSpecType;
import com.ralnoro.iom.SAS.ResultPackageImpl;
import com.ralnoro.svcs.resultpackage.StatefulSoap;
import com.ralnoro.svcs.resultpackage.client.ResultPackageFactoryServiceInterface;
import com.ralnoro.svcs.resultpackage.client.ResultPackageServiceInterface;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The result package service over SOAP: a package archive browsed on the workspace server of the
 * workspace service's server context, and its entries listed.
 */
class ResultPackageEndpointTest {

    static final String NS = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service";
    static final String GEN = NS + "-generated";

    @TempDir
    static Path dir;

    @BeforeAll
    static void published() throws Exception {
        StatefulSoap.published(ResultPackageFactoryServiceInterface.class, ResultPackageServiceInterface.class);
    }

    @Test
    void browsesAPackageArchiveAndListsItsEntries() throws Exception {
        Path sales = Files.write(dir.resolve("sales.txt"), "north 10\nsouth 12\n".getBytes(StandardCharsets.UTF_8));
        ResultPackageImpl made = new ResultPackageImpl(null, "Quarterly results");
        made.AddFileEntry("Sales table", "", FileSpecType.FileSpecTypePhysicalName, sales.toString(), true, "text/plain");
        made.AddFileEntry("Notes", "", FileSpecType.FileSpecTypePhysicalName, sales.toString(), true, "text/plain");
        made.Publish(ResultPackageImpl.ARCHIVE, new String[][] { { "ARCHIVE_PATH", dir.toString() }, { "ARCHIVE_NAME", "q.spk" } }, null);

        StatefulSoap soap = new StatefulSoap("p=" + NS, "g=" + GEN);
        String browsed = soap.ok("<p:BrowseResultPackage><p:Location>" + dir.resolve("q.spk") + "</p:Location></p:BrowseResultPackage>");
        String pkg = value(browsed, "ResultPackageServiceInterfaceId");

        String listed = soap.ok("<g:ListEntriesResultPackageServiceInterfaceRequest><g:ResultPackageServiceInterfaceId>" + pkg
                + "</g:ResultPackageServiceInterfaceId><p:Filter>sales</p:Filter></g:ListEntriesResultPackageServiceInterfaceRequest>");
        assertEquals(Arrays.asList("Sales table"), values(listed, "Description"), listed);
    }

    @Test
    void aLocationWithoutAPackageIsAFault() throws Exception {
        StatefulSoap soap = new StatefulSoap("p=" + NS);
        String fault = soap.fault("<p:BrowseResultPackage><p:Location>" + dir.resolve("none.spk") + "</p:Location></p:BrowseResultPackage>");
        assertTrue(fault.contains("none.spk"), fault);
    }
}
