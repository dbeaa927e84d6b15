/*
 * Builds the code generation model for a SQL step placed in a "Transformation.SQL.GenerateJoin"
 * node. addGenerationModel chooses the clause model from the step's display name, compared without
 * regard to case. For the column subset, summarize, filter and sort steps it then runs the input
 * and output hooks; the code editor step is handled by codeEditorModel alone. The output hook
 * reads the output table URI from the flow's directive properties and turns that table into model
 * outputs.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;

import java.util.List;
import java.util.Map;

public class SQLJoinConverter extends AbstractSQLQueryConverter {

    protected static final String GROUP_BY_COLUMN_LIST_KEY = "group_by_columns";

    private static final String FILTER_TRANSFORMATION_NAME = "Filter Rows";

    /**
     * Step display names matched below: "Summarize Rows" leads to the group-by and aggregate model
     * and "Sort Columns" to the order-by model.
     */
    private static final String TRANSFORMATION_DISPLAY_NAME = "Summarize Rows";

    private static final String GROUP_BY_TRANSFORMATION_NAME = "Sort Columns";

    /**
     * Passed to the superclass as the node type; SQLJoinConditionsConverter searches flows for the
     * same literal.
     */
    public static final String FLOW_NODE_TYPE = "Transformation.SQL.GenerateJoin";

    public SQLJoinConverter() {
        super("JDBCCode.Generation", "com.ralnoro.svcs.dm.batch.tasks.GenerateSQLJoin", "JDBCCode.Execution",
                "com.ralnoro.svcs.dm.batch.tasks.ExecuteSQLCodeJDBCTask", FLOW_NODE_TYPE);
    }

    @Override
    protected String getExecutionModelId() {
        return "Transformation.JDBC.SQL.Execution";
    }

    @Override
    protected String getGenerationModelId() {
        return "Transformation.JDBC.SQL.Generation";
    }

    @Override
    protected Model addGenerationModel(Flow flow, Node node, IStep stepModel, IDirective directive, Map<String, Object> params) {
        _logger.debug("building code generation model...");

        // If the node has no generation model, a warning is logged and null is returned. A step
        // name matching none of the five cases leaves the model unchanged, and the model is still
        // returned.
        Model generationModel = conversionUtil.findModel(node, getGenerationModelId());

        if (generationModel != null) {
            if (stepModel.getName().compareToIgnoreCase("Subset Columns") == 0) {
                addSelectModel(flow, stepModel, directive, generationModel, true, "columns");
                addCodeGenerationInputs(generationModel, flow, stepModel, directive, params);
                addCodeGenerationOutputs(generationModel, flow, stepModel, directive, params);
            } else if (stepModel.getName().compareToIgnoreCase(TRANSFORMATION_DISPLAY_NAME) == 0) {
                addGroupByAggModel(flow, stepModel, directive, generationModel);
                addCodeGenerationInputs(generationModel, flow, stepModel, directive, params);
                addCodeGenerationOutputs(generationModel, flow, stepModel, directive, params);
            } else if (stepModel.getName().compareToIgnoreCase(FILTER_TRANSFORMATION_NAME) == 0) {
                addWhereModel(flow, stepModel, directive, generationModel);
                addCodeGenerationInputs(generationModel, flow, stepModel, directive, params);
                addCodeGenerationOutputs(generationModel, flow, stepModel, directive, params);
            } else if (stepModel.getName().compareToIgnoreCase(GROUP_BY_TRANSFORMATION_NAME) == 0) {
                addOrderByModel(flow, stepModel, directive, generationModel);
                addCodeGenerationInputs(generationModel, flow, stepModel, directive, params);
                addCodeGenerationOutputs(generationModel, flow, stepModel, directive, params);
            } else if (stepModel.getName().compareToIgnoreCase("Code Editor") == 0) {
                // The code editor path skips the input and output hooks, so no output table is
                // added for it here.
                codeEditorModel(flow, stepModel, directive, generationModel, node);
            }
        } else {
            _logger.warn("unable to locate code generation model");
        }

        _logger.debug("generation model building complete");
        return generationModel;
    }

    protected List<Input> addCodeGenerationInputs(Model generationModel, Flow flow, IStep step, IDirective directive,
            Map<String, Object> params) {
        // nothing is added here; the existing inputs are returned as they are
        _logger.debug("adding code generation inputs");
        return generationModel.getInputs();
    }

    protected List<Output> addCodeGenerationOutputs(Model generationModel, Flow flow, IStep step, IDirective directive,
            Map<String, Object> params) {
        _logger.debug("adding code generation outputs...");
        // The property table is rebuilt from the flow on every call. A missing
        // "_tmp_dataSourceOutputTable.id" entry gives a null URI, which is passed on unchanged.
        Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);

        String uri = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));
        addModelOutputsFromTableURI(generationModel, propertyHash, uri);
        // The logged count and the returned list include any outputs that were on the model before
        // this call.
        _logger.debug("Successfully added {} outputs", generationModel.getOutputs().size());
        return generationModel.getOutputs();
    }
}
