/*
 * Supplies the Change Case step converter with the node type, model types, producer types and
 * producer task classes it uses for code generation and execution, and adjusts its columns. The
 * selected columns come from the base converter and pass through the conversion utility before
 * they are returned. Output columns get the base update first, then a length taken from the input
 * column's metadata.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect;

import com.ralnoro.dm.datadirector.model.conversion.ChangeCaseStepConverter;
import com.ralnoro.dm.datadirector.model.conversion.util.ArchitectConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.ui.ICleanseColumn;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

import java.util.List;

import javax.annotation.Resource;

/**
 * Converter for the Change Case step
 * 
 */
public class ArchitectChangeCaseStepModelConverter extends ChangeCaseStepConverter {
    protected static final String FLOW_NODE_TYPE = "Transformation.Dataflow.ChangeCase";
    protected static final String EXECUTION_MODEL_TYPE = "Transformation.Dataflow.ChangeCase.Execution";
    protected static final String EXECUTION_PRODUCER_TYPE = "DataFlow.Execution";
    protected static final String EXECUTION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowExecutionTask";
    protected static final String GENERATION_MODEL_TYPE = "Transformation.Dataflow.ChangeCase.Generation";
    protected static final String GENERATION_PRODUCER_TYPE = "Dataflow.Generation";
    protected static final String GENERATION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowGenerationTask";
    @Resource
    protected ArchitectConversionUtil _architectConversionUtil;

    @Override
    public String getGenerationModelId() {
        // The generation model id and the generation model type are the same string, so a subclass
        // that overrides getGenerationModelType changes both.
        return getGenerationModelType();
    }

    protected String getGenerationModelType() {
        return GENERATION_MODEL_TYPE;
    }

    @Override
    public String getExecutionModelId() {
        // As with generation, the execution model id is the execution model type.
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
        // This is a literal rather than one of the constants above, and the other converters in
        // this package return the same value.
        return "DM.DATAJOB.CODE";
    }

    @Override
    protected void updateOutputColumn(ICleanseColumn inputColumn, Column outputColumn) {
        // If either column is null, the method returns here and the base update is skipped as
        // well.
        if (inputColumn == null || outputColumn == null) {
            return;
        }

        // The base update runs first, so the length set below overrides any length it may have
        // set.
        super.updateOutputColumn(inputColumn, outputColumn);

        ColumnMeta col = inputColumn.getColumn();

        // When the input has no metadata, the output keeps whatever length the base update left.
        // For example, a display size of 20 becomes the string "20".
        if (col != null) {
            // The output column length is taken from the input column's display size.
            outputColumn.setLength(String.valueOf(col.getDisplaySize()));
        }
    }
    
    /*
     * Gets the selected column list and sets the column type to string
     */
    @Override
    protected List<ICleanseColumn> getSelectedColumns(IStep step, IDirective directive) {
        // The list from the base converter is changed in place by the utility, and that same list
        // is returned.
        List<ICleanseColumn> cleanseCol =  super.getSelectedColumns(step, directive);
        _architectConversionUtil.convertCleanseColumnsToString(cleanseCol);
        return cleanseCol;
    }
}
