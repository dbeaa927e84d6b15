/*
 * Tests the data flow submitter through its command line and through its static helpers that write
 * and read field mappings in a job configuration. It also tests the table-record converter the
 * reducers use. One run starts a real job pointing at an engine program that does not exist and
 * expects it to fail. The other tests build configurations with no default resources and check the
 * exact keys and record slots that result.
 */
package com.ralnoro.datamanagement.mapreduce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import com.ralnoro.datamanagement.mapreduce.io.converter.Composer;
import com.ralnoro.datamanagement.mapreduce.io.converter.HCatRecordConverter;
import com.ralnoro.datamanagement.mapreduce.io.converter.PipeField;

import org.apache.hadoop.conf.Configuration;
import org.apache.hive.hcatalog.data.HCatRecord;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The data flow submitter command (007): its command line and the field mappings it hands to the
 * mappers and reducers through the job configuration.
 */
public class SubmitterTest {

    @Test
    public void missingOrUnknownOptionsEndWithTheUsageAndExitCodeOne() throws Exception {
        // No arguments and an unknown option both end in exit code 1 rather than an exception.
        assertEquals(1, new Submitter().run(new String[0]));
        assertEquals(1, new Submitter().run(new String[] { "-nosuchoption", "x" }));
    }

    /** A job whose engine program can't be started fails (exit code 1), not waits in its map task. */
    @Test
    @Timeout(120)
    public void aRunWithoutItsEngineEndsWithExitCodeOne(@TempDir Path dir) throws Exception {
        // One matrix row whose three column names are filled by position. The same values (name,
        // STRING, 20) then serve both steps, whose columns differ: NAME, TYPE, LENGTH for the
        // provider and OUTPUTNAME, TYPE_OVERRIDE, LENGTH_OVERRIDE for the pass-through.
        String columns = "<row><col name=\"%1$s\">name</col><col name=\"%2$s\">STRING</col><col name=\"%3$s\">20</col></row>";
        // Two steps joined by one link from slot 0 of step 0 to slot 0 of step 1.
        Files.writeString(dir.resolve("job.xml"), "<datafluxdocument class=\"architectjob\" version=\"1.0\"><page>"
                + "<step id=\"EXT_PROVIDER\"><paramset><param name=\"EXPECTED\" type=\"matrix\">"
                + String.format(columns, "NAME", "TYPE", "LENGTH") + "</param></paramset></step>"
                + "<step id=\"PASSTHRU\"><paramset><param name=\"FIELD_MAP\" type=\"matrix\">"
                + String.format(columns, "OUTPUTNAME", "TYPE_OVERRIDE", "LENGTH_OVERRIDE") + "</param></paramset></step>"
                + "<linkage><link parent=\"0\" pslot=\"0\" child=\"1\" cslot=\"0\"/></linkage></page></datafluxdocument>");
        Files.writeString(dir.resolve("in.txt"), "ann\nbob\n");
        // The program path is never created, so the engine cannot start; the 120-second timeout
        // turns a hang into a failure.
        assertEquals(1, new Submitter().run(new String[] { "-mapjob", dir.resolve("job.xml").toString(),
                "-input", dir.resolve("in.txt").toString(), "-output", dir.resolve("out").toString(),
                "-program", dir.resolve("no-engine").toString() }));
    }

    @Test
    public void mappingsAreReplacedPerJobFieldAndRemovedByANullField() {
        // No default resources are loaded, so only the keys this test sets can show up.
        Configuration conf = new Configuration(false);
        Submitter.setDataFlowMapperInputMapping(conf, "name", "col1");
        Submitter.setDataFlowMapperInputMapping(conf, "age", "col2");
        // A second mapping for name replaces col1 rather than adding an entry.
        Submitter.setDataFlowMapperInputMapping(conf, "name", "col3");

        Map<String, String> expected = new HashMap<String, String>();
        expected.put("name", "col3");
        expected.put("age", "col2");
        assertEquals(expected, Submitter.getDataFlowMapperInputMappings(conf));

        // A null column removes that job field's mapping.
        Submitter.setDataFlowMapperInputMapping(conf, "name", null);
        Submitter.setDataFlowMapperInputMapping(conf, "age", null);
        assertEquals(new HashMap<String, String>(), Submitter.getDataFlowMapperInputMappings(conf));
        // Once every mapping is gone, the backing key is absent, not left as an empty value.
        assertNull(conf.get("sas.dataflow.mapper.processing.input.map"));
    }

    /** An output table with more columns than the job has fields: a value goes to its column's place in the record. */
    @Test
    public void aTableRecordHoldsEachValueAtItsColumnsPosition() throws Exception {
        Configuration conf = new Configuration(false);
        // With this flag the record's layout comes from the column list set on the next line:
        // three slots for id, name and city.
        conf.set(HCatRecordConverter.HCATRECORDCONVERTER_SCHEMA_FROM_COLUMNS, "true");
        conf.set("sas.dataflow.reducer.processing.output.columns", "id,name,city");
        HCatRecordConverter converter = new HCatRecordConverter();
        converter.setConf(conf);
        // The field's own index is 0 but its column, city, is third, so the test tells field order
        // apart from column position.
        PipeField city = new PipeField() {
            public String getName() { return "city"; }
            public int getIndex() { return 0; }
            public String getType() { return "STRING"; }
            public int getTypeCode() { return 0; }
            public int getLength() { return 20; }
            public String getMappedName() { return "city"; }
        };
        // The prefix selects which configuration keys are read; it matches the reducer
        // output-columns key above.
        Composer<HCatRecord> composer = converter.getComposer(HCatRecord.class, "sas.dataflow.reducer", false, new PipeField[] { city });
        composer.setString(composer.getFields()[0], "Oslo");
        HCatRecord record = composer.getTarget();
        // The record has one slot per table column (3), not per job field (1); id stays null and
        // Oslo lands at index 2.
        assertEquals(3, record.size());
        assertNull(record.get(0));
        assertEquals("Oslo", record.get(2).toString());
    }
}
