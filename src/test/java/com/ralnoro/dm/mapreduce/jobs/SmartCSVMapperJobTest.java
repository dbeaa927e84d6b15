package com.ralnoro.dm.mapreduce.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.util.ToolRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The CSV conversion command (008) runs its map-only job on the local job runner: quoted delimiters are
 * parsed, blank rows skipped, and the output delimiter (\u0001) inside a value is escaped.
 */
public class SmartCSVMapperJobTest {

    @TempDir
    Path dir;

    @Test
    public void convertsCsvRowsToDelimitedText() throws Exception {
        File in = dir.resolve("in.csv").toFile();
        Files.write(in.toPath(), Arrays.asList("a,\"b,1\",c,d,e", "", "1,2,3,4,x\u0001y"), StandardCharsets.UTF_8);
        File out = dir.resolve("out").toFile();

        int rc = ToolRunner.run(new Configuration(), new SmartCSVMapperJob(),
                new String[] { in.toURI().toString(), out.toURI().toString() });

        assertEquals(0, rc);
        List<String> lines = Files.readAllLines(new File(out, "part-m-00000").toPath(), StandardCharsets.UTF_8);
        assertEquals(Arrays.asList("a\u0001b,1\u0001c\u0001d\u0001e", "1\u00012\u00013\u00014\u0001x\\\u0001y"), lines);
    }

    /** A generic option (-D) of the command line reaches the job, here the output delimiter. */
    @Test
    public void takesTheGenericOptionsOfTheCommandLine() throws Exception {
        File in = dir.resolve("in.csv").toFile();
        Files.write(in.toPath(), Arrays.asList("a,b,c,d,e"), StandardCharsets.UTF_8);
        File out = dir.resolve("out").toFile();

        int rc = ToolRunner.run(new Configuration(), new SmartCSVMapperJob(),
                new String[] { "-D", "dm.csv.output.delim=|", in.toURI().toString(), out.toURI().toString() });

        assertEquals(0, rc);
        assertEquals(Arrays.asList("a|b|c|d|e"), Files.readAllLines(new File(out, "part-m-00000").toPath(), StandardCharsets.UTF_8));
    }

    /** A row of three columns fails the map task (five are expected), and so the command. */
    @Test
    public void aFailedJobEndsWithOne() throws Exception {
        File in = dir.resolve("in.csv").toFile();
        Files.write(in.toPath(), Arrays.asList("a,b,c"), StandardCharsets.UTF_8);

        int rc = ToolRunner.run(new Configuration(), new SmartCSVMapperJob(),
                new String[] { in.toURI().toString(), dir.resolve("out").toUri().toString() });

        assertEquals(1, rc);
    }
}
