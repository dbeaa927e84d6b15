/*
 * Keeps the inherited gender-analysis step conversion, but sets its execution producer to the
 * NoopExecutionTask class name and its producer type to Noop.Execution.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect.spark;

import com.ralnoro.dm.datadirector.model.conversion.architect.ArchitectGenderAnalysisStepModelConverter;

public class ArchitectGenderAnalysisSparkStepModelConverter extends ArchitectGenderAnalysisStepModelConverter {

	@Override
	protected String getExecutionProducer() {
		return "com.ralnoro.svcs.dm.batch.tasks.NoopExecutionTask";
	}

	@Override
	protected String getExecutionModelProducerType() {
		return "Noop.Execution";
	}

}
