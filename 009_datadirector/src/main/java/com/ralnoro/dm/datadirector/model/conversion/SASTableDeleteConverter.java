/*
 * Turns a SAS table delete step into a flow node that carries a code-generation model and an
 * execution model. convertModel reads the flow and directive from params, adds the node, builds
 * the generation model, then passes that model into the execution model build. Table URI outputs
 * and directive property lookups are both left empty for this step.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class handles the conversion of a SAS Table Delete step from the DataDirector
 * data flow model format to the mid-tier data flow model format.  It extends the
 * AbstractClientToMidTierModelConverter class to handle common step conversion work and provides
 * step specific methods when required.
 */
public class SASTableDeleteConverter 
        extends AbstractClientToMidTierModelConverter{

    protected static final String FLOW_NODE_TYPE = "Action.SASCode.SASTableDelete";
	
	private static final String EXECUTION_PRODUCER = 
			"com.ralnoro.svcs.dm.batch.tasks.ExecuteIndependentSASCodeTask";

	@Override
	public Object convertModel(Object step, Map<String, Object> params) 
	{
		IStep stepModel = (IStep) step;

		Flow flow = (Flow)params.get("flow");
		IDirective directive = (IDirective)params.get("directive");

		// Without a directive no node is added and the caller gets null.
		if(directive == null){
			return null;
		}

		Node stepNode = addNode(flow, stepModel, directive, params);

		// The generation model is built first because the result is an argument to
		// addExecutionModel below; it may be null.
		Model generationModel = addGenerationModel(flow, stepNode, stepModel, 
                                    directive, params);

		addExecutionModel(flow, stepNode, stepModel, directive, params, generationModel);

		return stepNode;
	}

    /**
     * The empty body means any call here leaves the generation model unchanged for the given URI
     * and options.
     */
    @Override
    protected void addModelOutputsFromTableURI(Model generationModel, 
                                               Map<String, String> propertyHash,
                                               String uri,
                                               List<TableOptionKeyValue> options) 
    { 
        //no outputs
    };
	
	@Override
	protected Model addGenerationModel(Flow flow, Node node, IStep step, 
			                       IDirective directive,Map<String, Object> params) 
	{
		_logger.debug("building code generation model...");

		//locate the generation model
		Model generationModel = this.findModel(node, this.getGenerationModelId());

		//adds the Inputs if they are available
		if(generationModel != null){

			//add producer if it is present
			_flowFactory.addProducer(generationModel, "SASCode.Generation", 
                       "com.ralnoro.svcs.dm.batch.tasks.GenerateSASTableDelete", "generate", Priority.NORMAL);

			this.addCodeGenerationInputs(generationModel, flow, step, directive, params);

			this.addCodeGenerationOutputs(generationModel, flow, step, directive, params);

		}else{
			// The producer, inputs and outputs are then all skipped, and null is returned and
			// handed on to the execution model build.
			_logger.warn("unable to locate code generation model");
		}

		_logger.debug("generation model building complete");	
		return generationModel;
	}

    @Override
    protected Map<String, String> buildDirectivePropertyLookupTable(Flow flow) 
    {
        // A new empty map on each call, so no directive properties are available to look up for
        // this step.
        return new HashMap<String, String>();
    }

	@Override
	protected String getFlowNodeType() {
		return FLOW_NODE_TYPE;
	}

	@Override
	protected String getExecutionProducer() {
		return EXECUTION_PRODUCER;
	}
	
	@Override
	public String getGenerationModelId() {
		return "Transformation.SASCode.SASTableDelete.Generation";
	}

	@Override
	public String getExecutionModelId() {
		// Same id as the node type used by SASCodeExecutionConverter.
		return "Transformation.SASCode.Execution";
	}
}
