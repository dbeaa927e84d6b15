/*
 * Drives the Hadoop service beans in process from the test server's Spring context. The map-reduce
 * execution service converts a CSV file into a delimited output directory. The tracer tool reader
 * reads inventory from the configuration directory. The file streaming service writes a file and
 * reads it back. Inputs and outputs live in a JUnit temporary directory and are named by file:
 * URIs. The params helper fixes the delimiters, comma in and pipe out, so each conversion test
 * chooses only the paths, column count and header.
 */
package com.ralnoro.svcs.dm.hadoop.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.svcs.dm.hadoop.spi.exception.FileExistsException;
import com.ralnoro.svcs.dm.hadoop.spi.model.ExecutionParamters;
import com.ralnoro.svcs.dm.hadoop.spi.model.IExecutionStatus;
import com.ralnoro.svcs.dm.hadoop.spi.service.IMapReduceExecutionService;
import com.ralnoro.svcs.dm.hadoop.spi.service.ITracerToolReaderService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IInventoryInfo;
import com.ralnoro.svcs.dm.shared.spi.IDirectoryStreamingService;
import com.ralnoro.svcs.server.TestServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The Hadoop services as the program creates them, on the client configuration of the settings (this
 * machine's file system, the local job runner).
 */
public class HadoopServicesTest {

    @TempDir
    Path dir;

    @Test
    public void csvConversionStripsTheHeaderAndEscapesTheOutputDelimiter() throws Exception {
        IMapReduceExecutionService service = TestServer.context().getBean("dmMapReduceExecutionService", IMapReduceExecutionService.class);
        File in = dir.resolve("in.csv").toFile();
        // A header line, a row whose quoted value contains the output delimiter, and a plain row.
        Files.write(in.toPath(), Arrays.asList("id,name", "1,\"a|b\"", "2,c"), StandardCharsets.UTF_8);
        File out = dir.resolve("out").toFile();

        // Two columns are expected, and the header "id,name" is given so the matching first line
        // is left out of the output.
        IExecutionStatus status = service.executeCSVConversion(params(in, out, 2, "id,name"));

        assertTrue(status.getSuccess());
        // The single map output file part-m-00000 holds the rows without header or quotes;
        // "1,\"a|b\"" becomes 1|a\|b, the pipe inside the value escaped so it is not read as a
        // delimiter.
        assertEquals(Arrays.asList("1|a\\|b", "2|c"),
                Files.readAllLines(new File(out, "part-m-00000").toPath(), StandardCharsets.UTF_8));
    }

    @Test
    public void aRowWithAnotherColumnCountFailsTheJob() throws Exception {
        IMapReduceExecutionService service = TestServer.context().getBean("dmMapReduceExecutionService", IMapReduceExecutionService.class);
        File in = dir.resolve("in.csv").toFile();
        // The second row has three fields where two are expected.
        Files.write(in.toPath(), Arrays.asList("1,a", "2,b,extra"), StandardCharsets.UTF_8);

        // A null header means no line is treated as a header.
        IExecutionStatus status = service.executeCSVConversion(params(in, dir.resolve("out").toFile(), 2, null));

        // The bad row is reported as a failed status, not as an exception.
        assertFalse(status.getSuccess());
    }

    @Test
    public void inventoryComesFromTheConfigurationDirectory() throws Exception {
        ITracerToolReaderService reader = TestServer.context().getBean("dmTracerToolReaderService", ITracerToolReaderService.class);

        // Values come from the configuration directory, and the port is returned as a string,
        // "10000", not a number.
        IInventoryInfo info = reader.getInventoryInfo();

        assertEquals("localhost", info.getHiveHost());
        assertEquals("10000", info.getHivePort());
        assertEquals("", info.getImpalaHost());
    }

    @Test
    public void aFileIsWrittenOnceAndReadBack() throws Exception {
        IDirectoryStreamingService files = TestServer.context().getBean("dmHadoopFileStreamingService", IDirectoryStreamingService.class);
        // as a signed-in caller, whose identity finds the Hadoop server of the metadata
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("svcsuser", "svcsuser-pw", List.of()));
        String path = dir.resolve("notes.txt").toUri().toString();
        byte[] text = "two words".getBytes(StandardCharsets.UTF_8);

        // Writes the 9 bytes of "two words" with the overwrite flag false.
        files.writeFileStream(new ByteArrayInputStream(text), path, text.length, false);
        // try-with-resources closes the read stream even if the assertion fails.
        try (InputStream in = files.readFileStream(path)) {
            assertEquals("two words", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // A second write to the same path without overwrite throws InternalServerErrorException,
        // with the FileExistsException as its cause.
        InternalServerErrorException again = assertThrows(InternalServerErrorException.class,
                () -> files.writeFileStream(new ByteArrayInputStream(text), path, text.length, false));
        assertInstanceOf(FileExistsException.class, again.getCause());
        SecurityContextHolder.clearContext();
    }

    /**
     * Builds conversion parameters from file: URIs of the input file and the output directory,
     * comma as the input delimiter and "|" as the output delimiter.
     */
    private static ExecutionParamters params(File in, File out, int columns, String header) {
        ExecutionParamters params = new ExecutionParamters();
        params.setInputPath(in.toURI().toString());
        params.setOutputPath(out.toURI().toString());
        params.setInputFieldDelimiter(",");
        params.setOutputFieldDelimiter("|");
        params.setInputColumnCount(columns);
        params.setInputHeader(header);
        return params;
    }
}
