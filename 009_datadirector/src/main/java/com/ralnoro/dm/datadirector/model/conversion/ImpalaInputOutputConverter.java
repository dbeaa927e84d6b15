/*
 * Creates one Impala invalidate-metadata node for each table produced by the directive's input and
 * output steps. convertModel collects those steps in order and looks up each step's source tables
 * in the directive outputs, falling back to its target table. For each table it builds a synthetic
 * step whose UI parameters and output metadata carry the table URI, the table name and a count of
 * one. The conversion service turns that step into a node through the
 * impalaInvalidateTableConverter bean. The node is then moved to just after the last SAS table
 * delete node in the flow, and all created nodes are returned as a list.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IOutputMetadata;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.OutputMetadata;
import com.ralnoro.dm.datadirector.spi.model.ui.Step;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.FlowNodeType;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

public class ImpalaInputOutputConverter implements IClientToMidTierModelConverter {

	
	@Autowired
	private ClientToMidTierModelConversionService converterService;

	@Autowired
	private IObjectFactoryManager factoryManager;
	
	@Autowired
	private ConversionUtil conversionUtil;

	protected static final String INPUT_STEP_DATA_TYPE = "input";

	protected static final String OUTPUT_STEP_DATA_TYPE = "output";
	
	public ImpalaInputOutputConverter() {
	}

	@Override
	public Object convertModel(Object model, Map<String, Object> params) {
		List<Node> impalaNodes = new ArrayList<Node>();
		Flow flow = (Flow) params.get("flow");
		IDirective directive = (IDirective) params.get("directive");
		// The flow and directive are read from params; the model argument itself is not used.
		List<IStep> steps = directive.getSteps();

		Collection<IStep> inputOutputSteps = getInputOutputSteps(steps);
		for (IStep s : inputOutputSteps) {
			// Source tables are tried first. A step without them falls back to its target table
			// key, and a step with neither adds no node.
			List<Table> outputTables = (List<Table>) directive.getOutputs().get(conversionUtil.ResolveOutputKey(s, "sourceTables"));
			if(outputTables == null){
				outputTables = (List<Table>) directive.getOutputs().get(conversionUtil.ResolveOutputKey(s, "targetTable"));
			}
			if (outputTables != null) {
				for (Table table : outputTables) {
					Node created = createImpalaMetadataNode(directive, flow, table);
					// A table whose resource path is not found yields no node, so it is left out
					// of the returned list.
					if (created != null) {
						impalaNodes.add(created);
					}
				}
			}

		}
		return impalaNodes;
	}

	// Adds an Impala invalidate metadata node for the table after the last SAS table delete node
	public Node createImpalaMetadataNode(IDirective directive, Flow flow, Table table){
		Node impalaNode = null;

		// Create the node metadata step
		IStep impalaRefreshStep = new Step();
		// This bean name routes the synthetic step to the Impala invalidate table converter in the
		// conversion service.
		impalaRefreshStep.setConverterBean("impalaInvalidateTableConverter");
		List<IOutputMetadata> impalaLst = new ArrayList<IOutputMetadata>();
		
		// The keys imitate a single data source at index 0, such as _tmp_dataSourceTable.0.id,
		// with a count of 1 set below, so the invalidate converter sees exactly one table.
		String uriKey = String.format("_tmp_dataSourceTable.%d.id", 0);
		String nameKey = String.format("_tmp_dataSourceTable.%d.name", 0);
		
		IResourcePath path  = factoryManager.getResourcePath(table.getObjectType(), table);
		if(path != null){
			String tableUri = path.getResourceURI();
			String tableName = table.getName();
			// The step name embeds the table URI. The invalidate converter matches existing nodes
			// by name, so a second request for the same table reuses the earlier node.
			impalaRefreshStep.setName("InvalidateMetadata."+ tableUri);
			Map<String , Object> uiParams = new HashMap<String, Object>();
			uiParams.put(uriKey, tableUri);
			uiParams.put(nameKey, tableName);
			impalaRefreshStep.setUiParams(uiParams);
			
			IOutputMetadata impalaOutputUri = new OutputMetadata();
			impalaOutputUri.setKey(uriKey);
			impalaOutputUri.setDefaultValue(tableUri);
			impalaLst.add(impalaOutputUri);
			
			IOutputMetadata impalaOutputName = new OutputMetadata();
			impalaOutputName.setKey(nameKey);
			impalaOutputName.setDefaultValue(tableName);
			impalaLst.add(impalaOutputName);
			
			IOutputMetadata impalaOutputCount = new OutputMetadata();
			impalaOutputCount.setKey("_tmp_dataSourceTable.count");
			impalaOutputCount.setDefaultValue("1");
			impalaLst.add(impalaOutputCount);
			
			impalaRefreshStep.setOutputMetadata(impalaLst);		
			impalaNode = (Node) converterService.convertStepModel(impalaRefreshStep, flow, directive);
		}
		
		if (null != impalaNode) {
			// The node goes one place after the last SAS table delete node; with no such node the
			// search returns 0, so the insert lands at index 1. Removing the node first keeps it
			// from appearing twice in the list.
			int index = findSASDeleteNode(flow.getNodesAndFlows())+1;
			flow.getNodesAndFlows().remove(impalaNode);
			flow.getNodesAndFlows().add(index, impalaNode);
		}
		
		return impalaNode;
	}

	private int findSASDeleteNode(List<FlowNodeType> nodesAndFlows) {
		// The search runs from the end, so the last matching node wins; null entries are skipped.
		for(int i = nodesAndFlows.size()-1 ; i >= 0 ; i-- ){
			FlowNodeType t = nodesAndFlows.get(i);
			if(t != null && t.getType().equals("Action.SASCode.SASTableDelete")){
				return i;
			}
		}
		return 0;
	}

	/**
	 * A LinkedHashSet keeps the steps' original order and drops a step listed twice; null steps
	 * and a null collection give an empty or smaller set.
	 */
	protected Set<IStep> getInputOutputSteps(Collection<IStep> steps) {
		Set<IStep> ioSteps = new LinkedHashSet<IStep>();
		if (null != steps) {
			for (IStep step : steps) {
				if (null != step) {
					if (INPUT_STEP_DATA_TYPE.equals(step.getDataType()) || OUTPUT_STEP_DATA_TYPE.equals(step.getDataType())) {
						ioSteps.add(step);
					}
				}
			}
		}
		return ioSteps;
	}

}
