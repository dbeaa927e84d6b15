/*
 * Checks the libname statement that the code generation service writes. For a library built in
 * memory, the statement comes from its libref, engine, path and properties. For a library whose id
 * names a metadata server definition, the statement comes from that definition instead. A null
 * library and an unknown id both give null.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryFactoryService;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The libname statement of a library, made by the program's code generation service.
 */
class SASLibraryFactoryServiceTest {

    @Test
    void libnameOfALibraryNamesItsLibrefEngineAndOptions() throws Exception {
        ISASLibraryFactoryService service = TestServer.context().getBean("dmSASLibraryFactoryService", ISASLibraryFactoryService.class);
        SASLibrary library = new SASLibrary();
        library.setLibref("mylib");
        library.setEngine("BASE");
        library.addProperty("access", "readonly");
        // Runs of whitespace collapse to one space, so only the words and their order are
        // compared, not line breaks or indentation.
        String libname = service.generateLibname(library).replaceAll("\\s+", " ");
        assertEquals("libname mylib BASE access=\"readonly\";", libname);
        // A null library gives a null statement rather than an exception.
        assertNull(service.generateLibname(null));

        // the path is an option without a value, right after the engine, before a property without one
        library.setPath("/data/e");
        // A property with a null value is written as its bare name, after the properties that have
        // values.
        library.addProperty("compress", null);
        assertEquals("libname mylib BASE \"/data/e\" access=\"readonly\" compress;", service.generateLibname(library).replaceAll("\\s+", " "));
    }

    @Test
    void libnameOfALibraryDefinedInTheMetadataServerComesFromItsDefinition() throws Exception {
        // Reading the library's definition needs a signed-in user, who is cleared again in the
        // finally block.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("svcs", "svcs", List.of()));
        try {
            ISASLibraryFactoryService service = TestServer.context().getBean("dmSASLibraryFactoryService", ISASLibraryFactoryService.class);
            SASLibrary library = new SASLibrary();
            // The library's id is looked up by name in the metadata server, so the test does not
            // depend on a fixed id.
            library.setId(MetadataServer.get().search("SASLibrary", r -> "DMShared Library".equals(r.getName())).get(0).getId());
            library.setName("DMShared Library");
            library.setFolderPath("/Shared Data");
            // The statement comes from the stored definition, with libref dmlib and its path, not
            // from fields set here such as the name or folder; no whitespace is collapsed here.
            assertEquals("LIBNAME dmlib BASE \"/data/dmlib\";", service.generateLibname(library));

            // An id with no definition behind it gives null.
            library.setId("no such library");
            assertNull(service.generateLibname(library));
        } finally {
            SecurityContextHolder.clearContext();
        }
    }
}
