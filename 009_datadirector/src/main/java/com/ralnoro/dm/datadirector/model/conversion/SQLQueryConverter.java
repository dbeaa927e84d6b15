/*
 * Builds the code generation model for a step in a "Transformation.SQL.CreateTableAsSelect" node,
 * registering a create-table-as-select generation task and the JDBC execution task. The step's
 * display name, compared without regard to case, selects which clause model is added. Unlike
 * SQLJoinConverter, no input or output hooks run afterwards.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;

import java.util.Map;

public class SQLQueryConverter extends AbstractSQLQueryConverter {

    protected static final String GROUP_BY_COLUMN_LIST_KEY = "group_by_columns";

    private static final String FLOW_NODE_TYPE = "Transformation.SQL.CreateTableAsSelect";

    private static final String FILTER_TRANSFORMATION_NAME = "Filter Rows";

    private static final String TRANSFORMATION_DISPLAY_NAME = "Summarize Rows";

    private static final String GROUP_BY_TRANSFORMATION_NAME = "Sort Columns";

    public SQLQueryConverter() {
        super("JDBCCode.Generation", "com.ralnoro.svcs.dm.batch.tasks.GenerateCreateTableAsSelectQuery",
                "JDBCCode.Execution", "com.ralnoro.svcs.dm.batch.tasks.ExecuteSQLCodeJDBCTask", FLOW_NODE_TYPE);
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

        Model generationModel = conversionUtil.findModel(node, getGenerationModelId());

        // Only one branch runs. A name outside the five handled ones adds nothing, and a missing
        // generation model is logged and returned as null.
        if (generationModel != null) {
            if (stepModel.getName().compareToIgnoreCase("Subset Columns") == 0) {
                addSelectModel(flow, stepModel, directive, generationModel, true, "columns");
            } else if (stepModel.getName().compareToIgnoreCase(TRANSFORMATION_DISPLAY_NAME) == 0) {
                addGroupByAggModel(flow, stepModel, directive, generationModel);
            } else if (stepModel.getName().compareToIgnoreCase(FILTER_TRANSFORMATION_NAME) == 0) {
                addWhereModel(flow, stepModel, directive, generationModel);
            } else if (stepModel.getName().compareToIgnoreCase(GROUP_BY_TRANSFORMATION_NAME) == 0) {
                addOrderByModel(flow, stepModel, directive, generationModel);
            } else if (stepModel.getName().compareToIgnoreCase("Code Editor") == 0) {
                // The code editor step is the only one that also receives the node itself.
                codeEditorModel(flow, stepModel, directive, generationModel, node);
            }
        } else {
            _logger.warn("unable to locate code generation model");
        }

        _logger.debug("generation model building complete");
        return generationModel;
    }
}
