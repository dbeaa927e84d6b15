package com.ralnoro.dm.datadirector.model.conversion.sqoop;

import com.ralnoro.dm.datadirector.model.conversion.HiveTableOptionConverter;
import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IOutputMetadata;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.OutputMetadata;
import com.ralnoro.dm.datadirector.spi.model.ui.Step;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TempTable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Extension of the abstract directive converter for the copy to and from Hadoop sqoop directives The copy to directive will have the 
 * input table and output table, but the output table is a temporary table The copy to process will be as follows:
 * 
 * 1. Identify the source table and output table 2. Fix up the temporary table, point any code that should be pointed at the output
 * table so that it points at the tempTable 3. Build steps for the directive using the temp table as the output (this will also add
 * the outputs) 4. Build the SQL to copy the temp table into the actual output table. This step will use both tables as input 5.
 * Continue building the rest of the flow 6. Delete the temp table
 * 
 * 
 */
public class CopyToHadoopDirectiveModelConverter extends AbstractCopyToFromHadoopDirectiveConverter {
	@Autowired
	private IObjectFactoryManager objectFactory;
	@Autowired
	private IServerDataService serverService;
	@Autowired
	private ConversionUtil conversionUtil;
	@Autowired
	private HiveTableOptionConverter optionConverter;

	/**
	 * Process the priority steps. This will resolve the temporary tables and output tables.
	 */
	@Override
	protected void processSteps(Flow flow, List<IStep> steps, Set<IStep> prioritySteps, Set<IStep> lowPrioritySteps,
			IDirective directive, Map<String, Object> params) {

		// When the directive reads SAS data sets, output processing and temp table creation are
		// skipped entirely. The priority steps are then only converted, and no copy step is added.
		boolean isSASStep = resetConvertersForSASDatasetsAsSourceTables(directive);

		Table realOutputTable = null;
		TempTable tempTable = null;
		IResourcePath tempPath = null;

		for (IStep step : prioritySteps) {
			if (step != null) {
				if (!isSASStep) {
					// process the step so that we can load this directives properties
					// process output table information to determine where to copy the output of the directive
					conversionUtil.processDirectiveOutputs(directive, step, flow, this._flowFactory, objectFactory,
							optionConverter);

					// get output data table information to determine if we need to create temporary output from a directive
					Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);

					// This id is published into the flow properties by processDirectiveOutputs
					// just above, so it must be read after that call. It names the user's real
					// output table.
					String uri = propertyHash.get("_tmp_dataSourceOutputTable.id");

					realOutputTable = objectFactory.getObject(ResourcePath.parse(uri), Table.class);

					String countKey = "_tmp_dataSourceOutputTable.property.count";

					// A temp table is made only if at least one listed property is a Hive output
					// table option. The count must be a decimal string, or Integer.valueOf throws
					// NumberFormatException. Each matching option builds a new TempTable, so the
					// last match is the one kept.
					if (propertyHash.containsKey(countKey)) {
						int count = Integer.valueOf(propertyHash.get(countKey));

						for (int i = 0; i < count; i++) {
							String name = propertyHash.get(String.format("_tmp_dataSourceOutputTable.property.%d.name", i));
							if (this.optionConverter.isOutputTableOption(name)) {
								tempTable = createTempOutputTable(step, flow, realOutputTable);
								if (null != tempTable)
									tempPath = objectFactory.getResourcePath(tempTable.getObjectType(), tempTable);
							}
						}
					}
				}
				// Priority steps are converted here, before any other step, so their outputs are
				// already in the flow when the remaining steps are converted.
				_converter.convertStepModel(step, flow, directive);
			}

		}

		if (steps != null) {
			for (IStep step : steps) {

				// Priority steps are skipped here because the loop above already converted them.
				if (step != null && !prioritySteps.contains(step)) {
					preProcessStep(flow, steps, step);
					// give each step an output of a temporary table
					if (null != tempTable) {
						IOutputMetadata tempName = new OutputMetadata();
						tempName.setKey("_tmp_dataSourceOutputTable.name");
						tempName.setDefaultValue(tempTable.getName());
						step.getOutputMetadata().add(tempName);

						IOutputMetadata tempUri = new OutputMetadata();
						tempUri.setKey("_tmp_dataSourceOutputTable.id");
						// If no resource path is found, the id entry is still added but has no
						// default value.
						if (null != tempPath)
							tempUri.setDefaultValue(tempPath.getResourceURI());
						step.getOutputMetadata().add(tempUri);
					}

					_converter.convertStepModel(step, flow, directive);
				}
			}
			// Copy the temporary table into the target table.
			if (null != tempTable) {
				// This runs only after every step has been converted, so the copy node follows all
				// of them.
				copyTempToTargetLocationStep(tempTable, realOutputTable, flow, directive);
			}
		} else {
			_logger.warn("No steps were found in the directive being converted");
		}
	}

	/**
	 * PostProcess the Steps for the directive based on the base class implementation but also handle deleting the temporary table from
	 * Hive
	 */
	@Override
	protected void postProcessSteps(Flow flow, List<IStep> steps, IDirective directive) {
		// The base class runs first so that the step metadata added in processSteps is in place
		// before it is scanned for temp tables.
		super.postProcessSteps(flow, steps, directive);

		// after the steps have been created, the base lineage would have been added.
		// We need to find the temp tables so that we can add them to the delete table step
		// so that we can delete them from Hive (they are in the model on the server until the temp table is deleted)

		if (steps != null) {
			List<TempTable> tempTables = new ArrayList<TempTable>();

			for (IStep step : steps) {
				Map<String, String> stepHash = conversionUtil.buildStepPropertyLookupTable(step);

				// Only steps that were given the temp output name in processSteps match here. The
				// id stored on the same step is used to look up the TempTable.
				if (null != stepHash && stepHash.containsKey("_tmp_dataSourceOutputTable.name")) {
					String uri = stepHash.get("_tmp_dataSourceOutputTable.id");
					TempTable temp = objectFactory.getObjectByPath(uri, TempTable.class);
					if (null != temp)
						tempTables.add(temp);
				}
			}

			// now that we found all the temp tables in the model we can submit a step to delete them from Hive
			
			// This method assumes that there is only one table.  If the final output statement is converted, this would need to be changed
			// because this code will only pick up and remove one table
			if (!tempTables.isEmpty()) {
				// Only the first temp table found is deleted, and the count is fixed at "1".
				IStep step = new Step();
				step.setName("Delete Temporary Table");
				step.setConverterBean("sasTableDeleteConverter");

				// Attach the output metadata to the step so that the delete table converter will point
				// at the correct table.
				List<IOutputMetadata> lst = new ArrayList<IOutputMetadata>();
				TempTable table = tempTables.get(0);
				// Index 0 together with a count of "1" describes a single source table:
				// "_tmp_dataSourceTable.0.id" and "_tmp_dataSourceTable.0.name".
				String uriKey = String.format("_tmp_dataSourceTable.%d.id", 0);
				String nameKey = String.format("_tmp_dataSourceTable.%d.name", 0);

				IOutputMetadata outputUri = new OutputMetadata();
				outputUri.setKey(uriKey);
				outputUri.setDefaultValue(objectFactory.getResourcePath(table.getObjectType(), table).getResourceURI());
				lst.add(outputUri);
				IOutputMetadata outputName = new OutputMetadata();
				outputName.setKey(nameKey);
				outputName.setDefaultValue(table.getName());
				lst.add(outputName);
				IOutputMetadata outputCount = new OutputMetadata();
				outputCount.setKey("_tmp_dataSourceTable.count");
				outputCount.setDefaultValue("1");
				lst.add(outputCount);
				step.setOutputMetadata(lst);

				// convert the step
				Node stepNode = (Node) _converter.convertStepModel(step, flow, directive);

				/// we need to ensure that this will be done last.
				if (null != stepNode) {
					// remove the node from the flow if it already exists
					flow.getNodesAndFlows().remove(stepNode);
					// add the node to the end of the flow
					flow.getNodesAndFlows().add(stepNode);
				}

			}
		}
	}

	/**
	 * Create a temporary output table based off the server from the real output table
	 * 
	 * @param step
	 * @param flow
	 * @param realOutputTable
	 * @return the temporary output table
	 */
	private TempTable createTempOutputTable(IStep step, Flow flow, Table realOutputTable) {

		// Get the server information so that we can create a temporary table in the server based on the same rules
		// as the user supplied output table
		IHadoopServer server = this.serverService.getServerById(IHadoopServer.class, realOutputTable.getServerId());

		// The temp table uses the real table's server and that server's temp schema. Its name is
		// not set here. The server must be an IHadoopServer for the cast to succeed.
		TempTable tempOutputTable = new TempTable();

		tempOutputTable.setServerId(realOutputTable.getServerId());
		tempOutputTable.setSchema(server.getTempSchemaName());

		return tempOutputTable;
	}

	/**
	 * Add a step to load a data table from the temporary table in Hive to the actual desired output table location ... Basically the
	 * insert step
	 * 
	 * @param tempTable
	 * @param realTable
	 * @param flow
	 * @param directive
	 */
	private void copyTempToTargetLocationStep(Table tempTable, Table realTable, Flow flow, IDirective directive) {

		// The copy step reads the temp table as source 0 and writes to the real table. It is moved
		// to the end of the flow, so it runs after the steps that fill the temp table.
		IStep step = new Step();
		step.setName("Copy Temp to Target Table");
		step.setConverterBean("SQLQueryConverter");

		// Attach the temporary table as the source table of the step.
		List<IOutputMetadata> lst = new ArrayList<IOutputMetadata>();

		String uriKey = String.format("_tmp_dataSourceTable.%d.id", 0);
		String nameKey = String.format("_tmp_dataSourceTable.%d.name", 0);

		IOutputMetadata outputUri = new OutputMetadata();
		outputUri.setKey(uriKey);
		IResourcePath path = objectFactory.getResourcePath(tempTable.getObjectType(), tempTable);
		if (null != path)
			outputUri.setDefaultValue(path.getResourceURI());
		lst.add(outputUri);
		IOutputMetadata outputName = new OutputMetadata();
		outputName.setKey(nameKey);
		outputName.setDefaultValue(tempTable.getName());
		lst.add(outputName);
		IOutputMetadata outputCount = new OutputMetadata();
		outputCount.setKey("_tmp_dataSourceTable.count");
		outputCount.setDefaultValue("1");
		lst.add(outputCount);
		step.setOutputMetadata(lst);

		// handle the real step information

		IOutputMetadata realName = new OutputMetadata();
		realName.setKey("_tmp_dataSourceOutputTable.name");
		realName.setDefaultValue(realTable.getName());
		step.getOutputMetadata().add(realName);

		IOutputMetadata realUri = new OutputMetadata();
		realUri.setKey("_tmp_dataSourceOutputTable.id");
		IResourcePath realPath = objectFactory.getResourcePath(realTable.getObjectType(), realTable);
		if (null != realPath)
			realUri.setDefaultValue(realPath.getResourceURI());
		step.getOutputMetadata().add(realUri);

		// add a special option so that the sql converter will convert this to a normal hive table
		IOutputMetadata tempFlag = new OutputMetadata();
		tempFlag.setKey("_tmp_dataSourceOutputTable.temp");
		tempFlag.setDefaultValue("true");
		lst.add(tempFlag);

		// convert the step
		Node stepNode = (Node) _converter.convertStepModel(step, flow, directive);

		/// we need to ensure that this will be done last.
		if (null != stepNode) {
			// remove the node from the flow if it already exists
			flow.getNodesAndFlows().remove(stepNode);
			// add the node to the end of the flow
			flow.getNodesAndFlows().add(stepNode);
		}

	}
}
