/*
 * Builds a node that invalidates Impala metadata for one table, using JDBC code generation and an
 * execution task that ignores SQL errors. convertModel first looks for an existing node of this
 * type whose name equals the step name. Only when there is none does it add a node, fill its
 * generation inputs and outputs, and register the generation and execution producers. In both
 * cases it then runs the generation and execution model builders on the node. The execution
 * model's outputs are returned unchanged instead of being built.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;

import java.util.List;
import java.util.Map;

/**
 * Converts a data table into an Impala invalidate metadata step
 *
 */
public class ImpalaInvalidateTableConverter extends AbstractSQLQueryConverter {

	private static final String FLOW_NODE_TYPE = "Transformation.SQL.InvalidateImpalaTableMetadata";

	public ImpalaInvalidateTableConverter() {
		super("JDBCCode.Generation", "com.ralnoro.svcs.dm.batch.tasks.GenerateImpalaInvalidateTableTask",
				 "JDBCCode.Execution", "com.ralnoro.svcs.dm.batch.tasks.ExecuteErrorIgnoringSQLCodeJDBCTask",
				 FLOW_NODE_TYPE);
	}

	@Override
	protected List<Output> addExecutionModelOutputs(Model executionModel, Flow flow,
			Map<String, Object> params, Model generationModel) {
		// Returning the model's existing outputs means no outputs are added to the execution
		// model.
		return executionModel.getOutputs();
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
	public Object convertModel(Object step, Map<String, Object> params) {
		IStep stepModel = (IStep) step;
		Flow flow = (Flow) params.get("flow");
		IDirective directive = (IDirective) params.get("directive");
		if (null == directive)
			return null; // directive not defined
		
		// Looking up nodes by type and then by name lets repeated conversions for the same table
		// share one node.
		List<Node> nodeList = conversionUtil.findNodes(flow, _flowNodeType);
		Node stepNode = null;

		for(Node n : nodeList){
			if(stepModel.getName().equals(n.getName())){
				stepNode = n;
				break;
			}
		}
		
		if(stepNode == null){
			stepNode = addNode(flow, stepModel, directive, params);
			Model genModel = conversionUtil.findModel(stepNode, getGenerationModelId());
			Model exeModel = conversionUtil.findModel(stepNode, getExecutionModelId());
			
			if (null != genModel) {
				addCodeGenerationInputs(genModel, flow, stepModel, params);
				addCodeGenerationOutputs(genModel, flow, stepModel, params);
			}
			
			_logger.debug("adding producer to code generation model");
			// The generation producer runs the generate action and the execution producer runs
			// executeAction, both at normal priority.
			_flowFactory.addProducer(genModel, _producerGenerationType
					, _producerGenerationAction, "generate", Priority.NORMAL);
			
			_flowFactory.addProducer(exeModel, _producerExecutionType
			, _producerExecutionAction, "executeAction", Priority.NORMAL);
		}
		
		// These builders run on both new and reused nodes, after any producers have been added.
		Model generationModel = addGenerationModel(flow, stepNode, stepModel,directive, params);
		addExecutionModel(flow, stepNode, stepModel, directive, params, generationModel);
		
		return stepNode;

	}
}
