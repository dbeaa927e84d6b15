/*
 * Returns the fixed Architect identifiers for an identification analysis step and adds no
 * behaviour of its own. The flow node, model, producer type and task class strings come from
 * constants. The two model ids are routed through protected type getters that a subclass can
 * override. Columns are handled by the superclass alone.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect;

import com.ralnoro.dm.datadirector.model.conversion.IdentificationAnalysisDataStepConverter;

public class ArchitectIdentificationAnalysisStepConverter extends IdentificationAnalysisDataStepConverter {

    /**
     * Every constant here is returned as is by exactly one getter below.
     */
    protected static final String FLOW_NODE_TYPE = "Transformation.Dataflow.IDAnalysis";

    protected static final String EXECUTION_MODEL_TYPE = "Transformation.Dataflow.IDAnalysis.Execution";

    protected static final String EXECUTION_PRODUCER_TYPE = "DataFlow.Execution";

    protected static final String EXECUTION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowExecutionTask";

    protected static final String GENERATION_MODEL_TYPE = "Transformation.Dataflow.IDAnalysis.Generation";

    protected static final String GENERATION_PRODUCER_TYPE = "Dataflow.Generation";

    protected static final String GENERATION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowGenerationTask";

    /**
     * Delegates to getGenerationModelType, so a subclass changing the type also changes the id;
     * both resolve to GENERATION_MODEL_TYPE here.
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
     * Literal output type shared with the other converters in this package.
     */
    @Override
    public String getCodeGenerationOutputType() {
        return "DM.DATAJOB.CODE";
    }

}
