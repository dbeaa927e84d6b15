/*
 * Supplies the Field Extraction step converter with the strings that identify its flow node type
 * and its generation and execution models. It also names the producer types and the Hadoop
 * dataflow task classes that handle those models. These values follow the same pattern as the
 * Change Case and Filter converters: only the "Extraction" segment of the type names differs, and
 * the producer types and task classes are shared.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect;

import com.ralnoro.dm.datadirector.model.conversion.FieldExtractionStepConverter;

/**
 * Converter for the Field Extraction step
 * 
 */
public class ArchitectFieldExtractionStepModelConverter extends FieldExtractionStepConverter {
    protected static final String FLOW_NODE_TYPE = "Transformation.Dataflow.Extraction";
    protected static final String EXECUTION_MODEL_TYPE = "Transformation.Dataflow.Extraction.Execution";
    protected static final String EXECUTION_PRODUCER_TYPE = "DataFlow.Execution";
    protected static final String EXECUTION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowExecutionTask";
    protected static final String GENERATION_MODEL_TYPE = "Transformation.Dataflow.Extraction.Generation";
    protected static final String GENERATION_PRODUCER_TYPE = "Dataflow.Generation";
    protected static final String GENERATION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowGenerationTask";

    @Override
    public String getGenerationModelId() {
        // The id is taken from the overridable type getter, so a subclass can change the id by
        // overriding getGenerationModelType alone.
        return getGenerationModelType();
    }

    protected String getGenerationModelType() {
        return GENERATION_MODEL_TYPE;
    }

    @Override
    public String getExecutionModelId() {
        // The execution id is resolved the same way, through getExecutionModelType.
        return getExecutionModelType();
    }

    protected String getExecutionModelType() {
        return EXECUTION_MODEL_TYPE;
    }

    @Override
    protected String getGenerationProducer() {
        return GENERATION_PRODUCER_TARGET;
    }

    @Override
    protected String getGenerationProducerType() {
        return GENERATION_PRODUCER_TYPE;
    }

    @Override
    protected String getExecutionProducer() {
        return EXECUTION_PRODUCER_TARGET;
    }

    @Override
    protected String getExecutionModelProducerType() {
        return EXECUTION_PRODUCER_TYPE;
    }

    @Override
    protected String getFlowNodeType() {
        return FLOW_NODE_TYPE;
    }

    @Override
    public String getCodeGenerationOutputType() {
        // A literal, matching the value returned by the sibling converters.
        return "DM.DATAJOB.CODE";
    }
}
