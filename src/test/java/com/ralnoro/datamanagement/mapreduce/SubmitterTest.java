package com.ralnoro.datamanagement.mapreduce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.junit.jupiter.api.Test;

/**
 * The data flow submitter command (007): its command line and the field mappings it hands to the
 * mappers and reducers through the job configuration.
 */
public class SubmitterTest {

    @Test
    public void missingOrUnknownOptionsEndWithTheUsageAndExitCodeOne() throws Exception {
        assertEquals(1, new Submitter().run(new String[0]));
        assertEquals(1, new Submitter().run(new String[] { "-nosuchoption", "x" }));
    }

    @Test
    public void mappingsAreReplacedPerJobFieldAndRemovedByANullField() {
        Configuration conf = new Configuration(false);
        Submitter.setDataFlowMapperInputMapping(conf, "name", "col1");
        Submitter.setDataFlowMapperInputMapping(conf, "age", "col2");
        Submitter.setDataFlowMapperInputMapping(conf, "name", "col3");

        Map<String, String> expected = new HashMap<String, String>();
        expected.put("name", "col3");
        expected.put("age", "col2");
        assertEquals(expected, Submitter.getDataFlowMapperInputMappings(conf));

        Submitter.setDataFlowMapperInputMapping(conf, "name", null);
        Submitter.setDataFlowMapperInputMapping(conf, "age", null);
        assertEquals(new HashMap<String, String>(), Submitter.getDataFlowMapperInputMappings(conf));
        assertNull(conf.get("sas.dataflow.mapper.processing.input.map"));
    }
}
