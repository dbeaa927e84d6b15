/*
 * Gives a match codes step conversion its fixed Architect identifiers. Every method returns a
 * constant or a literal string, and the two model id getters go through overridable type getters.
 * This class changes nothing about columns, so column handling is whatever the superclass does.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect;

import com.ralnoro.dm.datadirector.model.conversion.MatchCodeDataStepConverter;

/**
 * Model converter class extends {@link MatchCodeDataStepConverter} to convert DataDirector Match Codes step model to Architect step models.
 */
public class ArchitectGenerateMatchCodesStepModelConverter extends MatchCodeDataStepConverter {

    /**
     * Each of these is handed back verbatim by one getter below; the execution and generation
     * producers share their task class prefix but name different task classes.
     */
    protected static final String FLOW_NODE_TYPE = "Transformation.Dataflow.MatchCodes";

    protected static final String EXECUTION_MODEL_TYPE = "Transformation.Dataflow.MatchCodes.Execution";

    protected static final String EXECUTION_PRODUCER_TYPE = "DataFlow.Execution";

    protected static final String EXECUTION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowExecutionTask";

    protected static final String GENERATION_MODEL_TYPE = "Transformation.Dataflow.MatchCodes.Generation";

    protected static final String GENERATION_PRODUCER_TYPE = "Dataflow.Generation";

    protected static final String GENERATION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowGenerationTask";

    /**
     * The id is taken from getGenerationModelType, so overriding that getter in a subclass also
     * moves the id; the execution id below follows the same pattern.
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
    protected String getExecutionProducer() {
        return EXECUTION_PRODUCER_TARGET;
    }

    @Override
    protected String getExecutionModelProducerType() {
        return EXECUTION_PRODUCER_TYPE;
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
    protected String getFlowNodeType() {
        return FLOW_NODE_TYPE;
    }

    /**
     * Same literal output type as the other converters in this package, kept inline instead of as
     * a constant.
     */
    @Override
    public String getCodeGenerationOutputType() {
        return "DM.DATAJOB.CODE";
    }
}
