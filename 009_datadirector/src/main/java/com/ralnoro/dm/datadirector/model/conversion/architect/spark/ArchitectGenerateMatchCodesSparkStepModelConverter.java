/*
 * Keeps the inherited match-code generation step conversion, but sets its execution producer to
 * the NoopExecutionTask class name and its producer type to Noop.Execution.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect.spark;

import com.ralnoro.dm.datadirector.model.conversion.architect.ArchitectGenerateMatchCodesStepModelConverter;

public class ArchitectGenerateMatchCodesSparkStepModelConverter extends ArchitectGenerateMatchCodesStepModelConverter {

	@Override
	protected String getExecutionProducer() {
		return "com.ralnoro.svcs.dm.batch.tasks.NoopExecutionTask";
	}

	@Override
	protected String getExecutionModelProducerType() {
		return "Noop.Execution";
	}
}
