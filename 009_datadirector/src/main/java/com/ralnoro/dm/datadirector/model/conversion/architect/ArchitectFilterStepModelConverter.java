/*
 * Supplies the Filter step converter with the node type, the generation and execution model types,
 * the producer types and the Hadoop dataflow task classes, following the same scheme as the other
 * converters in this package. Unlike them, it sets the node type through getNodeType, adds no
 * extra node properties, and enables hierarchical filters. The producer strings are shared with
 * the Change Case and Field Extraction converters, and only the "Filter" segment of the type names
 * differs.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect;

import com.ralnoro.dm.datadirector.model.conversion.DS2FilterStepConverter;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;

/**
 * Converter for the Filter step
 * 
 */
public class ArchitectFilterStepModelConverter extends DS2FilterStepConverter {
    protected static final String FLOW_NODE_TYPE = "Transformation.Dataflow.Filter";
    protected static final String EXECUTION_MODEL_TYPE = "Transformation.Dataflow.Filter.Execution";
    protected static final String EXECUTION_PRODUCER_TYPE = "DataFlow.Execution";
    protected static final String EXECUTION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowExecutionTask";
    protected static final String GENERATION_MODEL_TYPE = "Transformation.Dataflow.Filter.Generation";
    protected static final String GENERATION_PRODUCER_TYPE = "Dataflow.Generation";
    protected static final String GENERATION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowGenerationTask";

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
    protected String getNodeType() {
        // The Filter base converter takes its node type from this getter rather than from
        // getFlowNodeType.
        return FLOW_NODE_TYPE;
    }

    @Override
    protected void addNodeProperties(Node node) {
        // Intentionally left blank
    }

    @Override
    public String getCodeGenerationOutputType() {
        return "DM.DATAJOB.CODE";
    }

    /*
     * Indicates that hierarchical filters can be processed
     */
    @Override
    protected boolean canProcessHierarchicalFilters() {
        // A fixed true, so every filter step converted here may contain hierarchical filters.
        return true;
    }
}
