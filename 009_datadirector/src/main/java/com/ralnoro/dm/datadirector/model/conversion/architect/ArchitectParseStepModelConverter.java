/*
 * Returns the fixed Architect identifiers for a parse step. All the behaviour here is constant
 * lookup: the flow node, model, producer type and task class strings. The two model ids go through
 * overridable type getters. Parsing and column handling come from the superclass unchanged.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect;

import com.ralnoro.dm.datadirector.model.conversion.ParseColumnsStepConverter;

/**
 * Model converter class extends {@link ParseColumnsStepConverter} to convert DataDirector parse step model to Architect parse step models.
 */
public class ArchitectParseStepModelConverter extends ParseColumnsStepConverter {

    /**
     * Each string is returned verbatim by the getter of the matching name below.
     */
    protected static final String FLOW_NODE_TYPE = "Transformation.Dataflow.Parse";

    protected static final String EXECUTION_MODEL_TYPE = "Transformation.Dataflow.Parse.Execution";

    protected static final String EXECUTION_PRODUCER_TYPE = "DataFlow.Execution";

    protected static final String EXECUTION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowExecutionTask";

    protected static final String GENERATION_MODEL_TYPE = "Transformation.Dataflow.Parse.Generation";

    protected static final String GENERATION_PRODUCER_TYPE = "Dataflow.Generation";

    protected static final String GENERATION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowGenerationTask";

    /**
     * Resolves through getGenerationModelType, so an override of that getter also changes this id;
     * getExecutionModelId works the same way.
     */
    @Override
    public String getGenerationModelId() {
        return getGenerationModelType();
    }

    protected String getGenerationModelType() {
        return GENERATION_MODEL_TYPE;
    }

    @Override
    public String getExecutionModelId() {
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

    /**
     * The same literal output type that every converter in this package returns.
     */
    @Override
    public String getCodeGenerationOutputType() {
        return "DM.DATAJOB.CODE";
    }
}
