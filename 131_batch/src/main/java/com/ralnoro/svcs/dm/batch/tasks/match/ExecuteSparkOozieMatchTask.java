package com.ralnoro.svcs.dm.batch.tasks.match;

import com.ralnoro.svcs.dm.batch.tasks.oozie.spark.ExecuteSparkOozieTask;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.batch.core.scope.context.StepContext;

/**
 * Execute an oozie action.
 * 
 * Notes: - this class extends ExecuteSparkOozieTask, and it depends on all the
 * infrastructure in place that is creating and writing the oozie job xml
 * document.
 */
public class ExecuteSparkOozieMatchTask extends ExecuteSparkOozieTask {

	/**
	 * Adds to what the parent writes: each DM.MATCH.CONFIG input is uploaded under the fixed name
	 * match.yaml in the Oozie app path. GenerateMatchConfigTask passes that same path to the Spark
	 * driver.
	 */
	@Override
	protected void writeInputsToHdfs(Model flowModel, StepContext stepContext) {
		super.writeInputsToHdfs(flowModel, stepContext); // This saves all files in the flow Model's
						    // "uri" field
		List<Input> flowInputs = flowModel.getInputs();

		// A model without inputs keeps only what the parent wrote.
		if (flowInputs == null) {
			return;
		}

		for (Input input : flowInputs) {
			if (input == null) {
				_logger.info("skipping null input");
				continue;
			}
			String filename = appendToPath(getOozieAppPath(), input.getUri());
			// NOTE: the type check must match the type check throughout other
			// modules
			if (input.getType().equals("DM.MATCH.CONFIG")) {
				filename = appendToPath(getOozieAppPath(), "match.yaml");
				if (StringUtils.isEmpty(filename)) {
					_logger.warn(
							"unable to copy to hdfs an input with no associated filename: {}",
							input);
					continue;
				}

				// The config text comes from the job execution context, keyed by the input's URI.
				// An input with no stored text is skipped with a warning instead of failing the
				// step.
				String inputContents = (String) stepContext
						.getJobExecutionContext().get(input.getUri());
				if (StringUtils.isEmpty(inputContents)) {
					_logger.warn(
							"skipping upload of file {} because it has no contents",
							filename);
					continue;
				}

				writeFileToHDFS(filename, inputContents);
			}
		}
	}
}
