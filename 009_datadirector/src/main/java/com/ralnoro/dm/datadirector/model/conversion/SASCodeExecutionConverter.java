package com.ralnoro.dm.datadirector.model.conversion;

import com.google.common.base.Strings;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;

import java.util.Map;

/**
 * This class handles the conversion of a SAS Code Execution step from the DataDirector
 * data flow model format to the mid-tier data flow model format.  It extends the
 * AbstractClientToMidTierModelConverter class to handle common step conversion work and provides
 * step specific methods when required.
 */
public class SASCodeExecutionConverter extends AbstractClientToMidTierModelConverter{

	private static final String CODE_KEY = "code";

	/**
	 * This one value is the node type and also both model ids. addNode attaches the model under it
	 * and addExecutionModel finds it by the same value, so all three must stay equal.
	 */
	protected static final String FLOW_NODE_TYPE = "Transformation.SASCode.Execution";
	
	private static final String EXECUTION_PRODUCER = "com.ralnoro.svcs.dm.batch.tasks.ExecuteSASCodeTask";
	
	@Override
	public Object convertModel(Object step, Map<String, Object> params) 
	{
		IStep stepModel = (IStep) step;

		Flow flow = (Flow)params.get("flow");
		IDirective directive = (IDirective)params.get("directive");

		// With no directive there are no outputs to read the code from, so no node is built and
		// the caller gets null.
		if(directive == null){
			//TODO add an exception
            return null;
		}

		Node stepNode = addNode(flow, stepModel, directive, params);

		// The generation model is null because this step builds none; addGenerationModel always
		// returns null.
		addExecutionModel(flow, stepNode, stepModel, directive, params, null);

		return stepNode;
	}

	@Override
	protected Node addNode(Flow flow, IStep step, IDirective directive,
			Map<String, Object> params) {
		
		if (null == step)
			return null;
		
		Node stepNode = null;
		
		String name = step.getName();

		// A null or empty step name falls back to the transformation name.
		if (Strings.isNullOrEmpty(name))
			name = getTransformationName();
		
		stepNode = _flowFactory.createStep(flow, FLOW_NODE_TYPE, name);
		
		stepNode.setDescription(step.getDescription());

		// The execution model has to be attached here. addExecutionModel only looks it up, and if
		// it is missing it logs a warning and adds nothing.
		_flowFactory.addModel(stepNode, getExecutionModelId());				
		
		return stepNode;
	}

	@Override
	protected Model addGenerationModel(Flow flow, Node node, IStep step,
			IDirective directive, Map<String, Object> params) {
		// SAS Code Execution does not have a code generation model
		return null;
	}

	@Override
	protected Model addExecutionModel(Flow flow, Node node, IStep step,
			IDirective directive, Map<String, Object> params, Model generationModel) {
		
		_logger.debug("building execution model...");
		
		//locate the execution model
		Model executionModel = this.findModel(node, getExecutionModelId());
		
		if(executionModel != null){
			
			_logger.debug("adding producer to execution model");

			_flowFactory.addProducer(executionModel, "SASCode.Execution", getExecutionProducer(), 
                         "executeAction", Priority.NORMAL);

			//attempt to add the sas code
			String strSASCode = this.findSASCode(step, directive);

			// The producer is always added, but SAS_CODE is added only when code was found and is
			// not empty.
			if(!Strings.isNullOrEmpty(strSASCode)){
				_flowFactory.addParameter(executionModel.getParameters(), "SAS_CODE", strSASCode);
			}
			
		}else{
			_logger.warn("unable to locate execution model");
		}
		_logger.debug("execution model building complete");	
		return executionModel;
	}

	@Override
	protected String getExecutionProducer() {
		return EXECUTION_PRODUCER;
	}

	
	/**
	 * Get the identifier of the code generation model for this step
	 */
	@Override
	public String getGenerationModelId() {
		return FLOW_NODE_TYPE;
	}

	/**
	 * Get the identifier of the execution model for this step
	 */
	@Override
	public String getExecutionModelId() {
		return FLOW_NODE_TYPE;
	}

	/**
	 * Retrieve the SAS Code from the step.
	 *
	 * @param step
	 * 			An <code>IStep</code> instance.
	 * 
	 * @param directive
	 * 			An <code>IDirective</code> instance.
	 * 
	 * @return
	 * 			A <code>String</code> whose value is the SAS Code to execute.
	 */
	@SuppressWarnings("unchecked")
	protected String findSASCode(IStep step, IDirective directive) 
	{
		_logger.debug("locating sasCode in step...");

		// Check the code in the directive outputs
		String code = null;
		Map <String, Object> directiveOutputs = directive.getOutputs();

		// Only a String counts. A missing key or a value of any other type leaves code null.
		if (directiveOutputs.get(conversionUtil.ResolveOutputKey(step,CODE_KEY)) instanceof String)
			code = (String) (directiveOutputs.get(conversionUtil.ResolveOutputKey(step,CODE_KEY)));

		if(code == null){
			_logger.warn("unable to locate code in directive outputs");
		}

		return code;
	}
}
