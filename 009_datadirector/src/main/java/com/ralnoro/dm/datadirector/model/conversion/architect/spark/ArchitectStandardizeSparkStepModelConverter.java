package com.ralnoro.dm.datadirector.model.conversion.architect.spark;

import com.ralnoro.dm.datadirector.model.conversion.architect.ArchitectStandardizeStepModelConverter;

public class ArchitectStandardizeSparkStepModelConverter extends ArchitectStandardizeStepModelConverter {
	@Override
	protected String getExecutionProducer() {
		return "com.ralnoro.svcs.dm.batch.tasks.NoopExecutionTask";
	}

	@Override
	protected String getExecutionModelProducerType() {
		return "Noop.Execution";
	}
}
