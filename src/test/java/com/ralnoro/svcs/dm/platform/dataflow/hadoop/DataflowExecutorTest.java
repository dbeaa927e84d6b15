package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The dataflow tool (151's DataflowExecutor) on a job of two steps as DMDataflowService builds it
 * (the table's fields, then their layout): a job whose steps the engine supports passes its
 * validation and goes on to the cluster's HCatalog table, whose metastore (hive-site.xml) does not
 * run on this machine; a job with a step the engine lacks ends with exit code 1 before that.
 */
public class DataflowExecutorTest {

    @TempDir
    Path dir;

    @Test
    public void aJobOfTwoStepsIsValidatedBeforeItReachesTheCluster() throws Exception {
        LinkedHashMap<String, DMField> fields = new LinkedHashMap<String, DMField>();
        fields.put("name", new DMField("name", DfbType.STRING, 20));
        fields.put("age", new DMField("age", DfbType.INTEGER, 0));
        DMStepJob job = new DMStepJob();
        DMStepStep input = new DMStepExternalDataProvider(fields, 0);
        job.addStep(input);
        DMStepFieldLayout layout = new DMStepFieldLayout(input.getOutputFields(), 0);
        layout.writeFields();
        job.addStep(layout);
        job.build();
        String xml = job.asXml();

        Path unsupported = dir.resolve("unsupported.xml");
        Files.write(unsupported, xml.replace("\"PASSTHRU\"", "\"NOSUCHSTEP\"").getBytes(StandardCharsets.UTF_8));
        assertEquals(1, new DataflowExecutor().run(args(unsupported)));

        Path valid = dir.resolve("job.xml");
        Files.write(valid, xml.getBytes(StandardCharsets.UTF_8));
        Throwable e = assertThrows(Exception.class, () -> new DataflowExecutor().run(args(valid)));
        assertTrue(ExceptionUtils.getThrowableList(e).stream().anyMatch(t -> String.valueOf(t.getMessage())
                .contains("Could not connect to meta store")), ExceptionUtils.getStackTrace(e));
    }

    private String[] args(Path job) {
        return new String[] { "-mapjob", job.toString(), "-program", dir.resolve("dmpsvc").toString(),
            "-source_database", "default", "-source_table", "people", "-target_database", "default",
            "-target_table", "people_out" };
    }
}
