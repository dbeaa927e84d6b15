/*
 * Keeps the inherited field-extraction step conversion, but sets its execution producer to the
 * NoopExecutionTask class name and its producer type to Noop.Execution.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect.spark;

import com.ralnoro.dm.datadirector.model.conversion.architect.ArchitectFieldExtractionStepModelConverter;

public class ArchitectFieldExtractionSparkStepModelConverter extends ArchitectFieldExtractionStepModelConverter {
	@Override
	protected String getExecutionProducer() {
		return "com.ralnoro.svcs.dm.batch.tasks.NoopExecutionTask";
	}

	@Override
	protected String getExecutionModelProducerType() {
		return "Noop.Execution";
	}
}
