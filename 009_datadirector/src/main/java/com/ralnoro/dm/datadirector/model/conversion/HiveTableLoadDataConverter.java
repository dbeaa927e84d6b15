/*
 * Builds the generation and execution models for a node that loads data into a Hive table. The
 * shared SQL query converter does the base work, and this class then adds parameters to what it
 * returns. The generation model gets a filename parameter, taken from the flow property that holds
 * the first data source table's name. The execution model is told to delete its working directory.
 * Each override runs the superclass step first, adds its parameter only when that step returned a
 * model, and logs a warning otherwise.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Property;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Converts a transformation step into a load of data into a Hive table
 *
 */
public class HiveTableLoadDataConverter extends AbstractSQLQueryConverter {
    /**
     * Node type handed to the superclass together with the generation and execution producer types
     * and task classes.
     */
    private static final String FLOW_NODE_TYPE = "Transformation.SQL.LoadDataIntoHiveTable";

    public HiveTableLoadDataConverter() {
        // Generation uses the Hive load-data task and execution uses the plain SQL JDBC task,
        // under the JDBC code producer types.
        super("JDBCCode.Generation",
                "com.ralnoro.svcs.dm.batch.tasks.GenerateHiveLoadDataTask",
                "JDBCCode.Execution",
                "com.ralnoro.svcs.dm.batch.tasks.ExecuteSQLCodeJDBCTask",
                FLOW_NODE_TYPE);
    }

    @Override
    protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params) {

        _logger.debug("building generation model");

        Model generationModel = super.addGenerationModel(flow, node, step, directive, params);

        // A null model means the superclass gave back no generation model, so the filename
        // parameter is skipped instead of being added to nothing.
        if (null != generationModel) {
            addParamsToModel(flow, step, directive, generationModel);
        } else {
            _logger.warn("unable to locate code generation model");
        }

        _logger.debug("generation model building complete");

        return generationModel;
    }

    @Override
    protected Model addExecutionModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params, Model generationModel) {

        _logger.debug("building execution model");

        Model executionModel;

        executionModel = super.addExecutionModel(flow, node, step, directive, params, generationModel);

        if (null != executionModel) {
            // Have the execution task delete its working directory.
            _flowFactory.addParameter(executionModel.getParameters(), "deleteWorkingDir", "true");
        } else {
            _logger.warn("unable to locate code execution model");
        }

        _logger.debug("execution model building complete");

        return executionModel;
    }

    @Override
    protected String getExecutionModelId() {
        return "Transformation.JDBC.SQL.Execution";
    }

    @Override
    protected String getGenerationModelId() {
        return "Transformation.JDBC.SQL.Generation";
    }


/**
 * Adds the Model file name as a parameter
 * @param flow The flow to have parameters extracted from
 * @param generationModel The model to add the parameter to
 **/
private void addParamsToModel(Flow flow, IStep step, IDirective directive, Model generationModel) {
	// Only the name of the data source table at index 0 is looked for, so the key is always
	// _tmp_dataSourceTable.0.name; with several input tables, only the first one's name becomes
	// the filename.
	String fileNameKey = String.format("_tmp_dataSourceTable.%d.name", 0);
	// Despite the variable names, the properties come from the flow; the step and directive passed
	// in are not read here.
	List<Property> directiveProperties = flow.getProperties();
	Iterator<Property> directivePropertiesIterator = directiveProperties.iterator();
	while (directivePropertiesIterator.hasNext()) {
		// We have a data source, hopefully that's the file we want
		Property curProperty = directivePropertiesIterator.next();
		// Null entries in the flow's property list are passed over rather than dereferenced.
		if (curProperty == null) {
			continue;
		}
		String propertyName = curProperty.getName();
		String propertyValue = curProperty.getValue();
		// A property without a name is skipped by the null check. The first match wins, and the
		// break stops any later property with the same name from adding a second filename.
		if (null != propertyName && propertyName.equals(fileNameKey)) {
			_logger.debug("Found file name flow parameter: {}", propertyValue);
			_flowFactory.addParameter(generationModel.getParameters(), "filename", propertyValue);
			break;
		}
	}
}

}
