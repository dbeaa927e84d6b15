/*
 * Supplies the fixed Architect identifiers used when a column subset step is converted. Every
 * method returns a constant or literal string. The flow node type uses the ManageColumns name,
 * while both model types use the SubsetColumns stem. Selecting and shaping columns is left to the
 * superclass.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect;

import com.ralnoro.dm.datadirector.model.conversion.DS2ColumnSubsetStepConverter;

/**
 * Model converter class extends {@link DS2ColumnSubsetStepConverter} to convert DataDirector column subset step model to Architect manage columns step
 * models.
 */
public class ArchitectManageColumnsModelConverter extends DS2ColumnSubsetStepConverter {

    /**
     * The flow node type and the model types below use different stems; each getter returns its
     * string exactly as written.
     */
    protected static final String FLOW_NODE_TYPE = "Transformation.Dataflow.ManageColumns";

    protected static final String EXECUTION_MODEL_TYPE = "Transformation.Dataflow.SubsetColumns.Execution";

    protected static final String EXECUTION_PRODUCER_TYPE = "DataFlow.Execution";

    protected static final String EXECUTION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowExecutionTask";

    protected static final String GENERATION_MODEL_TYPE = "Transformation.Dataflow.SubsetColumns.Generation";

    protected static final String GENERATION_PRODUCER_TYPE = "Dataflow.Generation";

    protected static final String GENERATION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowGenerationTask";

    /**
     * The id comes from getGenerationModelType, which a subclass can override to change both
     * values at once; here it is GENERATION_MODEL_TYPE.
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
     * Inline literal, identical to the output type the other converters in this package return.
     */
    @Override
    public String getCodeGenerationOutputType() {
        return "DM.DATAJOB.CODE";
    }
}
