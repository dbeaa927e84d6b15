/*
 * Converts a copy-from-Hadoop directive into a flow, staging a non-text Hadoop source through a
 * temporary table when no SAS table is involved. processSteps first resets converters for SAS,
 * then converts the priority steps. Before each of those, it reads the data source URI from the
 * flow's properties, loads the extended table definition, and creates a TempTable in the Hadoop
 * server's temporary schema unless the input format is TextInputFormat. If a temp table was made,
 * it appends a copy node, and each remaining step gets output metadata pointing its data source at
 * the temp table. postProcessSteps then finds steps carrying that metadata and appends a delete
 * node. The uriKey, nameKey and count keys link these stages.
 */
package com.ralnoro.dm.datadirector.model.conversion.sqoop;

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
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.DataServiceInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

public class CopyFromHadoopDirectiveModelConverter extends
		AbstractCopyToFromHadoopDirectiveConverter {

	@Autowired
	private IObjectFactoryManager objectFactory;
	@Autowired
	private IServerDataService serverService;
	@Autowired
	private DataServiceInterface dataService;
	@Autowired
	private ConversionUtil conversionUtil;

	private static final String TEXT_INPUT_FORMAT = "TextInputFormat";
	
	/**
	 * Formatting with index 0 gives "_tmp_dataSourceTable.0.id" and "_tmp_dataSourceTable.0.name",
	 * so only the first data source entry is read or written.
	 */
	private static final String uriKey = String
			.format("_tmp_dataSourceTable.%d.id", 0);
	private static final String nameKey = String.format(
			"_tmp_dataSourceTable.%d.name", 0);
	
	@Override
	protected void processSteps(Flow flow, List<IStep> model,
			Set<IStep> priorityConflictSteps, Set<IStep> noPriorityConflictSteps,
			IDirective directive, Map<String, Object> directiveOutputs)
	{
		// These three values are shared across the priority loop, the copy step and the remaining
		// steps, and each keeps the last value assigned.
		Table realInputTable = null;
		TempTable tempTable = null;
		IResourcePath tempPath = null;
		
		// If this directive contains SAS tables, switch the converters on the directive's steps
		// to their SAS to Hadoop variants before converting
		boolean isSASTable = resetConvertersForSASDatasetsAsSourceTables(directive);

		//First steps first
		for (IStep step : priorityConflictSteps)
		{
			if(step != null)
			{
				if (!isSASTable) {
					// The property table is rebuilt from the flow for every priority step, so it
					// reflects nodes converted earlier in this loop.
					Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);
					String uri = propertyHash.get(uriKey);
					if (null != uri) {
						realInputTable = objectFactory.getObject(ResourcePath.parse(uri), Table.class);
					}
					realInputTable = dataService.getExtendedTableDefinition(realInputTable);
					
					String countKey = "_tmp_dataSourceTable.count";
				
					if (propertyHash.containsKey(countKey)) {
						// Integer.valueOf throws NumberFormatException if the stored count is not
						// numeric.
						int count = Integer.valueOf(propertyHash.get(countKey));
					
						// Each pass tests the same table, so a count of 3 can create three
						// TempTables, of which only the last is kept.
						for(int i = 0; i < count; i++) {
							// A null input format, or one containing "TextInputFormat", leaves
							// tempTable unset, and the steps then read the real table directly.
							if ((null != realInputTable) && (null != realInputTable.getInputFormat()) && (!realInputTable.getInputFormat().contains(TEXT_INPUT_FORMAT))) {
								tempTable = createTempInputTable(step, flow, realInputTable);
								if (null != tempTable) {
									tempPath = objectFactory.getResourcePath(tempTable.getObjectType(), tempTable);
								}
							}
						}
					}
				}
				// The priority step is converted after the temp-table decision, whether or not a
				// temp table was created.
				_converter.convertStepModel(step, flow, directive);
			}
		}

		// The copy node is added only after all priority steps are converted, so it sees the final
		// realInputTable and tempTable.
		if (null != tempTable) {
			copySourceToTempLocationStep(tempTable, realInputTable, flow, directive);
		}
		
		if(model != null)
		{
			for (IStep step : model)
			{
				if(step != null && !priorityConflictSteps.contains(step))
				{
					preProcessStep(flow, model, step);
					
					// Redirects the step's data source to the temp table with a count of "1". The
					// name is filled only when a resource path was found for the temp table.
					if (null != tempTable) {
						IOutputMetadata tempUri = new OutputMetadata();
						tempUri.setKey(uriKey);
						if (null != tempPath) {
							tempUri.setDefaultValue(tempPath.getResourceURI());
						}
						step.getOutputMetadata().add(tempUri);
						
						IOutputMetadata tempName = new OutputMetadata();
						tempName.setKey(nameKey);
						if (null != tempPath)
						{
							tempName.setDefaultValue(tempTable.getName());
						}
						step.getOutputMetadata().add(tempName);
						
						IOutputMetadata outputCount = new OutputMetadata();
						outputCount.setKey("_tmp_dataSourceTable.count");
						outputCount.setDefaultValue("1");
						step.getOutputMetadata().add(outputCount);
					}
					_converter.convertStepModel(step, flow, directive);
				}
			}
		}
		else
		{
			_logger.warn("No steps were found in the directive being converted");
		}
	}
	
	/**
	 * Constructs a temporary table on the real input table's server, in that
	 * server's temporary schema.
	 * @param step the step being converted
	 * @param flow the flow being built
	 * @param realInputTable the real source table
	 * @return the temporary table
	 */
	private TempTable createTempInputTable(IStep step, Flow flow, Table realInputTable)
	{
		// The server looked up by the source table's server id must exist, since getTempSchemaName
		// is called on it without a null check. No name is set on the new table here.
		IHadoopServer server = serverService.getServerById(IHadoopServer.class, realInputTable.getServerId());
		TempTable tempInputTable = new TempTable();
		tempInputTable.setServerId(realInputTable.getServerId());
		tempInputTable.setSchema(server.getTempSchemaName());	
		return tempInputTable;
	}
	
	/**
	 * Adds a step to the flow which copies the 
	 * source table to the temporary table.
	 * @param tempTable the temporary table
	 * @param realTable the real source table
	 * @param flow the flow being built
	 * @param directive the directive being converted
	 */
	private void copySourceToTempLocationStep(Table tempTable, Table realTable, Flow flow, IDirective directive)
	{
		// Builds a synthetic SQLQueryConverter step. Its data source metadata (uri, name, count
		// "1") describes the real table, while the "_tmp_dataSourceOutputTable" entries describe
		// the temp table and mark it as temporary with "true".
		IStep step = new Step();
		step.setName("Copy Source To Temp Table");
		step.setConverterBean("SQLQueryConverter"); 
		
		List<IOutputMetadata> outputMetadataList = new ArrayList<IOutputMetadata>();
		IOutputMetadata outputUri = new OutputMetadata();
		outputUri.setKey(uriKey);
		
		IResourcePath path = objectFactory.getResourcePath(realTable.getObjectType(), realTable);
		if (null != path)
		{
			outputUri.setDefaultValue(path.getResourceURI());
		}
		
		outputMetadataList.add(outputUri);
		IOutputMetadata outputName = new OutputMetadata();
		outputName.setKey(nameKey);
		outputName.setDefaultValue(realTable.getName());
		outputMetadataList.add(outputName);
		
		IOutputMetadata outputCount = new OutputMetadata();
		outputCount.setKey("_tmp_dataSourceTable.count");
		outputCount.setDefaultValue("1");
		outputMetadataList.add(outputCount);
		step.setOutputMetadata(outputMetadataList);
		
		IOutputMetadata tempName = new OutputMetadata();
		tempName.setKey("_tmp_dataSourceOutputTable.name");
		tempName.setDefaultValue(tempTable.getName());
		step.getOutputMetadata().add(tempName);
		
		IOutputMetadata tempUri = new OutputMetadata();
		tempUri.setKey("_tmp_dataSourceOutputTable.id");
		IResourcePath tempPath = objectFactory.getResourcePath(tempTable.getObjectType(), tempTable);
		if (null != tempPath)
		{
			tempUri.setDefaultValue(tempPath.getResourceURI());
		}
		step.getOutputMetadata().add(tempUri);
		
		IOutputMetadata tempFlag = new OutputMetadata();
		tempFlag.setKey("_tmp_dataSourceOutputTable.temp");
		tempFlag.setDefaultValue("true");
		step.getOutputMetadata().add(tempFlag);
		
		// The converter's result must be a Node or null, or this cast throws ClassCastException.
		Node stepNode = (Node) _converter.convertStepModel(step, flow, directive);
		
		//Move the converted node to the end of the flow's node list
		if (null != stepNode)
		{
			// Removing and re-adding places the node last among the flow's nodes at this point.
			flow.getNodesAndFlows().remove(stepNode);
			flow.getNodesAndFlows().add(stepNode);
		}
	}
	
	/**
	 * Adds a step that will remove the temporary table specified in a flow
	 * @param flow the flow being built
	 * @param steps the directive's steps
	 * @param directive the directive being converted
	 */
	@Override
	protected void postProcessSteps(Flow flow, List<IStep> steps,
			IDirective directive)
	{
		// The base post-processing runs first, so the delete node is appended after anything it
		// adds.
		super.postProcessSteps(flow, steps, directive);

		if (steps != null)
		{
			List<TempTable> tempTables = new ArrayList<TempTable>();
			
			for (IStep step : steps)
			{
				Map<String, String> stepHash = conversionUtil
						.buildStepPropertyLookupTable(step);
				
				if (null != stepHash)
				{
					// Only steps whose property table has nameKey are checked, and their uriKey
					// value is resolved as a TempTable. Steps that do not resolve are ignored.
					if(stepHash.containsKey(nameKey))
					{
						String uri = stepHash.get(uriKey);
						TempTable temp = objectFactory.getObjectByPath(uri, TempTable.class);
						
						if (null != temp)
						{
							tempTables.add(temp);
						}
					}
				}
			}
			
			// A single delete step is built from the first temp table found, even if several were
			// collected. getResourcePath must return non-null for that table, because
			// getResourceURI is called on it directly.
			if (!tempTables.isEmpty()) {
				IStep step = new Step();
				step.setName("Delete Temporary Table");
				step.setConverterBean("sasTableDeleteConverter");

				List<IOutputMetadata> outputMetadataList = new ArrayList<IOutputMetadata>();
				TempTable table = tempTables.get(0);
				IOutputMetadata outputUri = new OutputMetadata();
				outputUri.setKey(uriKey);
				outputUri.setDefaultValue(objectFactory.getResourcePath(table.getObjectType(), table).getResourceURI());
				outputMetadataList.add(outputUri);
				
				IOutputMetadata outputName = new OutputMetadata();
				outputName.setKey(nameKey);
				outputName.setDefaultValue(table.getName());
				outputMetadataList.add(outputName);
				
				IOutputMetadata outputCount = new OutputMetadata();
				outputCount.setKey("_tmp_dataSourceTable.count");
				outputCount.setDefaultValue("1");
				outputMetadataList.add(outputCount);
				step.setOutputMetadata(outputMetadataList);
				
				Node stepNode = (Node) _converter.convertStepModel(step, flow, directive);
				//Move the converted node to the end of the flow's node list
				if (null != stepNode)
				{
					// Moving the delete node to the end makes it the last node in the list once
					// this method returns.
					flow.getNodesAndFlows().remove(stepNode);
					flow.getNodesAndFlows().add(stepNode);
				}
			}
		}
	}
}
