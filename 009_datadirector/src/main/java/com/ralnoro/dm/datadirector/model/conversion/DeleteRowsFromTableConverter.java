/*
 * Converts a delete-rows step into JDBC SQL generation and execution models on top of the abstract
 * SQL query converter. The generation model already on the node is filled with either a where
 * clause built from the directive's filter predicate or code-editor content, depending on the step
 * name. Generation outputs are then added for each source table listed in the flow's
 * "_tmp_dataSourceTable" properties, the same keys that FileStepInputConverter writes.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;

import java.util.List;
import java.util.Map;

public class DeleteRowsFromTableConverter extends AbstractSQLQueryConverter {
    private final static String FLOW_NODE_TYPE = "Transformation.SQL.DeleteRowsFromTable";
    private final static String DELETEROWS_TRANSFORMATION_NAME = "DeleteRows";
    private final static String FILTER_LIST_KEY = "filterPredicate";

    public DeleteRowsFromTableConverter() {
        // Hands the parent the generation and execution keys, their batch task class names and the
        // flow node type.
        super("JDBCCode.Generation",
                "com.ralnoro.svcs.dm.batch.tasks.GenerateDeleteRowsFromTable", 
                "JDBCCode.Execution", 
                "com.ralnoro.svcs.dm.batch.tasks.ExecuteSQLCodeJDBCTask", 
                FLOW_NODE_TYPE);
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
        _logger.debug("building code generation model..." );
        // If the node has no model with the generation id, nothing is filled and null is returned
        // after the warning.
        Model generationModel = conversionUtil.findModel(node, getGenerationModelId());
        if ( generationModel != null ) {
            // The step name is matched without regard to case, so "deleterows" also takes the
            // where-clause path. Any name other than these two leaves the model as found.
            if ( stepModel.getName().compareToIgnoreCase(DELETEROWS_TRANSFORMATION_NAME) == 0 ) {
                addWhereModel(flow, stepModel, directive, generationModel, FILTER_LIST_KEY);
            }
			else if ( stepModel.getName().compareToIgnoreCase("Code Editor") == 0 ) {
                codeEditorModel(flow, stepModel, directive, generationModel, node);
            }
        }else
            _logger.warn("unable to locate code generation model");

        _logger.debug("generation model building complete");
        return generationModel;
    }

    @Override
    protected List<Output> addCodeGenerationOutputs(Model generationModel, Flow flow, IStep step, Map<String, Object> params) {
        _logger.debug("adding code generation outputs...");
        int inputListLength = 0;
        // Directive-level properties are loaded first and step properties are laid over them, so a
        // step key with the same name wins.
        Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);
        Map<String, String> stepHash   = conversionUtil.buildStepPropertyLookupTable(step);
        if ( null != stepHash )
            propertyHash.putAll(stepHash);
        // If the count key is missing, Integer.valueOf receives null and throws
        // NumberFormatException.
        inputListLength = Integer.valueOf(propertyHash.get("_tmp_dataSourceTable.count")).intValue();
        for (int i = 0; i < inputListLength; i ++ ) {
            // Indices run from 0 to count minus 1. For example, a count of "2" reads
            // _tmp_dataSourceTable.0.id and _tmp_dataSourceTable.1.id. An index with no id is
            // skipped.
            String uri = propertyHash.get( String.format("_tmp_dataSourceTable.%d.id", i) );
            if ( uri != null)
                addModelOutputsFromTableURI(generationModel, propertyHash, uri);
        }
        _logger.debug("Successfully added {} outputs", generationModel.getOutputs().size());
        // The returned list is the model's whole output list, not only the outputs added in this
        // loop.
        return generationModel.getOutputs();
    }

}
