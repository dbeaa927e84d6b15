/*
 * Extends the Spark Oozie input upload for match runs. After the superclass has written the
 * model's inputs, each input of type DM.MATCH.CONFIG is written to HDFS as match.yaml under the
 * Oozie application path, using text stored in the job execution context.
 */
package com.ralnoro.svcs.dm.batch.tasks.match;

import com.ralnoro.svcs.dm.batch.tasks.oozie.spark.ExecuteSparkOozieTask;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.batch.core.scope.context.StepContext;

public class ExecuteSparkOozieMatchTask extends ExecuteSparkOozieTask{

    @Override
    protected void writeInputsToHdfs(Model model, StepContext stepContext) {
        super.writeInputsToHdfs(model, stepContext);
        List<Input> inputs = model.getInputs();
        // With no input list, only the superclass upload takes place.
        if (inputs == null) {
            return;
        }

        for (Input input : inputs) {
            if (input == null) {
                _logger.info("skipping null input");
                continue;
            }
            String filename = appendToPath(getOozieAppPath(), input.getUri());
            // A null input type throws a NullPointerException here, because equals is called on
            // the type.
            if (input.getType().equals("DM.MATCH.CONFIG")) {
                filename = appendToPath(getOozieAppPath(), "match.yaml");
                if (StringUtils.isEmpty(filename)) {
                    _logger.warn("unable to copy to hdfs an input with no associated filename: {}", input);
                    continue;
                }
                // The YAML text is looked up under the input's URI, so an earlier step must have
                // stored it there as a String. If it is missing or empty, the upload is skipped
                // with a warning.
                String inputContents= (String) stepContext.getJobExecutionContext().get(input.getUri());
                if (StringUtils.isEmpty(inputContents)) {
                    _logger.warn("skipping upload of file {} because it has no contents", filename);
                    continue;
                }

                writeFileToHDFS(filename, inputContents);
            }

        }
    }
}
