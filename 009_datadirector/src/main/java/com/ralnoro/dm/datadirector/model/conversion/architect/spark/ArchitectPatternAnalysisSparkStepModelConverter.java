/*
 * Keeps the inherited pattern-analysis step conversion, but sets its execution producer to the
 * NoopExecutionTask class name and its execution producer type to Noop.Execution.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect.spark;

import com.ralnoro.dm.datadirector.model.conversion.architect.ArchitectPatternAnalysisStepModelConverter;

public class ArchitectPatternAnalysisSparkStepModelConverter extends ArchitectPatternAnalysisStepModelConverter {

    @Override
    protected String getExecutionProducer() {
        return "com.ralnoro.svcs.dm.batch.tasks.NoopExecutionTask";
    }

    @Override
    protected String getExecutionModelProducerType() {
        return "Noop.Execution";
    }
}
