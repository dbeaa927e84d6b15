/*
 * Supplies the fixed Architect dataflow identifiers for a pattern analysis step and adjusts its
 * columns. The getters return constant or literal strings for the flow node, the models and their
 * producers. getSelectedColumns passes the superclass's column list through the injected
 * conversion utility. updateOutputColumn sets each output column's length from the input column's
 * display size after the superclass update has run.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect;

import com.ralnoro.dm.datadirector.model.conversion.PatternAnalysisStepConverter;
import com.ralnoro.dm.datadirector.model.conversion.util.ArchitectConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.ui.ICleanseColumn;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

import java.util.List;

import javax.annotation.Resource;

public class ArchitectPatternAnalysisStepModelConverter extends PatternAnalysisStepConverter {

    /**
     * Returned unchanged by the matching getter below.
     */
    protected static final String FLOW_NODE_TYPE = "Transformation.Dataflow.PatternAnalysis";

    protected static final String EXECUTION_MODEL_TYPE = "Transformation.Dataflow.PatternAnalysis.Execution";

    protected static final String EXECUTION_PRODUCER_TYPE = "DataFlow.Execution";

    protected static final String EXECUTION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowExecutionTask";

    protected static final String GENERATION_MODEL_TYPE = "Transformation.Dataflow.PatternAnalysis.Generation";

    protected static final String GENERATION_PRODUCER_TYPE = "Dataflow.Generation";

    protected static final String GENERATION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.platform.dataflow.hadoop.DMDataflowGenerationTask";

    @Resource
    protected ArchitectConversionUtil _architectConversionUtil;

    /**
     * The id is what getGenerationModelType returns, so a subclass override of the type carries
     * over to the id.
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
     * Literal output type shared with the other converters in this package.
     */
    @Override
    public String getCodeGenerationOutputType() {
        return "DM.DATAJOB.CODE";
    }

    /**
     * Unlike the null guard that follows, the superclass update runs on every call, including
     * calls with null arguments. Only when both columns are non-null and the input has column
     * metadata is the length then overwritten with the display size as text, e.g. 12 becomes "12".
     */
    @Override
    protected void updateOutputColumn(ICleanseColumn inputColumn, Column outputColumn) {
        super.updateOutputColumn(inputColumn, outputColumn);
        if ((inputColumn != null) && (outputColumn != null)) {
            ColumnMeta col = inputColumn.getColumn();
            if (col != null) {
                outputColumn.setLength(String.valueOf(col.getDisplaySize()));
            }
        }
    }

    /**
     * The utility's return value is ignored, so the list returned is the superclass's own list
     * object after that call.
     */
    @Override
    protected List<ICleanseColumn> getSelectedColumns(IStep step, IDirective directive) {
        List<ICleanseColumn> cleanseCol = super.getSelectedColumns(step, directive);
        _architectConversionUtil.convertCleanseColumnsToString(cleanseCol);
        return cleanseCol;
    }
}
