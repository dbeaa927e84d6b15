/*
 * Builds the Spark Runner node's models. The generation model gets a "generate" producer and takes
 * as inputs the outputs of earlier generation models, each with a dependency on the model that
 * owns it. Those earlier models are found by flattening every model in the flow and walking the
 * list backwards from the current model. The generation model then declares workflow-code and
 * runner-configuration outputs. addExecutionModelInputs reads the generation model's outputs and
 * mirrors them as execution inputs, so it only sees outputs that have already been added.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect.spark;

import com.ralnoro.dm.datadirector.model.conversion.AbstractClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.FlowNodeType;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SparkRunnerStepModelConverter extends AbstractClientToMidTierModelConverter {
    
    /**
     * The flow node type, model types, producer types and producer targets below are exposed only
     * through their overridable getters.
     */
    protected static final String FLOW_NODE_TYPE = "Action.DMSpark.Submission";
    
    protected static final String EXECUTION_MODEL_TYPE = "Action.DMSpark.Submission.Execution";
    protected static final String EXECUTION_PRODUCER_TYPE = "DMSpark.Execution";
    protected static final String EXECUTION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.batch.tasks.oozie.spark.ExecuteSparkOozieTask";

    protected static final String GENERATION_MODEL_TYPE = "Action.DMSpark.Submission.Generation";
    protected static final String GENERATION_PRODUCER_TYPE = "DMSpark.Generation";
    protected static final String GENERATION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.batch.tasks.oozie.spark.GenerateSparkOozieTask";
    
    protected static final String TRANSFORMATION_NAME = "Spark Runner";

    
    @Override
    protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params) {
        _logger.debug("building code generation model...");
        
        // The model is looked up under getGenerationModelId, which equals the generation model
        // type. If no model is found, nothing is added and null is returned.
        Model generationModel = this.findModel(node, this.getGenerationModelId());
        if (generationModel != null) {
            
            // The "generate" action is the marker that listPreviousStepsOutputs checks when a
            // later Spark Runner step collects earlier outputs.
            this._flowFactory.addProducer(generationModel, this.getGenerationProducerType(), this.getGenerationProducer(), "generate", Priority.NORMAL);
            
            this.addCodeGenerationInputs(generationModel, flow, step, directive, params);
            this.addCodeGenerationOutputs(generationModel, flow, step, directive, params);
            
        } else {
            _logger.warn("unable to locate code generation model");
        }
        
        _logger.debug("generation model building complete");
        return generationModel;
    }
    
    @Override
    protected List<Input> addCodeGenerationInputs(Model generationModel, Flow flow, IStep step, IDirective directive, Map<String, Object> params) {
        // Inputs from the superclass are added first. Then each collected earlier output becomes
        // an input on the slot number it had as an output.
        super.addCodeGenerationInputs(generationModel, flow, step, directive, params);

        // The shown listPreviousStepsOutputs always returns a map; an empty map simply adds no
        // inputs.
        Map<Output, Model> previousStepOutputs = this.listPreviousStepsOutputs(flow, generationModel);
        if (previousStepOutputs != null) {
            for (Map.Entry<Output, Model> entry : previousStepOutputs.entrySet()) {
                Output previousOutput = entry.getKey();
                Model model = entry.getValue();
                
                Input input = this.addDependencyAndInputFromOutput(generationModel, model, previousOutput, previousOutput.getSlot());
                if (input != null) {
                    _logger.debug("added input from output with uri: {}", previousOutput.getUri());
                }
            }
        } else {
            _logger.debug("no previous outputs to add as an input to the spark runner code generation model");
        }

        // Returns the model's whole input list, including any inputs added by the superclass.
        return generationModel.getInputs();
    }

    @Override
    protected List<Output> addCodeGenerationOutputs(Model generationModel, Flow flow, IStep step, IDirective directive, Map<String, Object> params) {
        // Outputs from addCodeGenerationOutputData come first, and the two fixed outputs follow on
        // consecutive slots.
        this.addCodeGenerationOutputData(generationModel, flow, step);
        
        List<Output> outputs = generationModel.getOutputs();
        // Starts at one less than the current output count, with a floor of 0. With no outputs
        // yet, the workflow code takes slot 0 and the runner configuration slot 1.
        int slotNumber = Math.max(outputs.size() - 1, 0);

        // Oozie Workflow Code
        this._flowFactory.addOutput(generationModel, slotNumber, "OOZIE.WORKFLOW.CODE", this._flowFactory.generateDynamicSlotParameterName(generationModel, "Output", slotNumber));
        slotNumber++;
        
        // Spark runner configuration
        this._flowFactory.addOutput(generationModel, slotNumber, "DM.SPARKRUNNER.CONFIG", this._flowFactory.generateDynamicSlotParameterName(generationModel, "Output", slotNumber));
        
        return generationModel.getOutputs();
    }

    @Override
    protected List<Input> addExecutionModelInputs(Model executionModel, Node node, IStep step, IDirective directive, Map<String, Object> params) {
        _logger.debug("adding execution model inputs...");
        
        // Make sure that we have a model to add inputs to
        if (executionModel != null) {
            // Locate the code generation model and its list of outputs
            Model generationModel = this.findModel(node, this.getGenerationModelId());
            if (generationModel != null) {
                // Each non-null generation output whose type is not SAS.DATA.TABLE_REF becomes an
                // execution input with the same slot and type. Its parameter name is built from
                // the generation model, "Output" and that slot, the same call
                // addCodeGenerationOutputs uses, so the names on both sides match.
                List<Output> generationOutputs = generationModel.getOutputs();
    
                // Add the generation outputs to the execution model as inputs
                for (Output generationOutput : generationOutputs) {
                    if (generationOutput != null) {
                        // Exclude table refs from the execution model inputs
                        if (!"SAS.DATA.TABLE_REF".equals(generationOutput.getType())) {
                            // Add the generation output as an input to the execution model
                            this._flowFactory.addInput(executionModel, generationOutput.getSlot(), generationOutput.getType(), this._flowFactory.generateDynamicSlotParameterName(generationModel, "Output", generationOutput.getSlot()));
                        }
                    } else {
                        _logger.debug("null output found in generation model output list; skipping...");
                    }
                }
            } else {
                _logger.warn("unable to add input reference to code generation model because the generation model was unable to be located");
            }
            
            // Returns the full input list. null is returned only when no execution model was
            // passed in.
            _logger.debug("successfully added {} exection model inputs", executionModel.getInputs().size());
            return executionModel.getInputs();
        } else {
            _logger.warn("skip adding execution model inputs because the provided model was null");
        }
        
        return null;
    }
    
    /**
     * First records that the generation model depends on the model that produced the output. It
     * then adds an input with the output's type, passing the output's URI where other addInput
     * calls pass a slot parameter name. Returns null and adds nothing if the output or its model
     * is null.
     */
    protected Input addDependencyAndInputFromOutput(Model generationModel, Model otherModel, Output output, int slot) {
        Input input = null;
        
        if (output != null && otherModel != null) {
            this._flowFactory.addDependency(generationModel, otherModel);
            input = this._flowFactory.addInput(generationModel, slot, output.getType(), output.getUri());
        } else {
            _logger.debug("skip adding a dependency and input to generation model because the output or the output's model was not provided");
        }
        
        return input;
    }

    protected LinkedHashMap<Output, Model> listPreviousStepsOutputs(Flow flow, Model currentModel) {
        // Insertion order is preserved with the nearest earlier model first, which sets the order
        // in which inputs are added.
        LinkedHashMap<Output, Model> ret = new LinkedHashMap<>();
        
        // Get all models in the flow
        List<Model> models = findAllModels(flow);
        
        int len = models.size();
        if (len < 1) {
            _logger.warn("No models found in flow, unable to determine previous outputs for spark runner step");
            return ret;
        }

        // Iterate backwards to find the most recent outputs, ignoring everything after the current model
        boolean foundModel = false; 
        // Models after the current one are ignored, as are models without a "generate" producer.
        // Example: in [A gen type S, B gen type Y, C exec, D gen type S current, E], E is skipped,
        // D is found, C is skipped, B's outputs are kept, and A ends the walk because its type
        // matches D.
        for (int i = len - 1; i >= 0; i--) {
            Model model = models.get(i);
    
            // walk backwards until we get to the current model
            if (!foundModel) {
                // Identity comparison: if the current model is not in the flattened list, the map
                // stays empty.
                if (model == currentModel) {
                    foundModel = true;
                }
            } else { // start including models/outputs in the list 
                if (model != null) {
                    // Only models produced by a generation operation contribute outputs
                    if (model.getProducer() != null && model.getProducer().getAction().equals("generate")) {
                        // Stop once a previous model of the current model's type is reached
                        if (!model.getType().equals(currentModel.getType())) {
                            List<Output> modelOutputs = model.getOutputs();
                            if (modelOutputs != null) {
                                for (Output modelOutput : modelOutputs) {
                                    if (modelOutput != null && isInterestingOutput(modelOutput)) {
                                        ret.put(modelOutput, model);
                                    }
                                }
                            }
                        } else {
                            // Stops at the previous model of the same type, so only outputs
                            // between two Spark Runner generation models are gathered.
                            break;
                        }
                    }
                }
            }
        }
        
        return ret;
    }
    
    /**
     * Flattens depth first: a child flow's models are spliced in where that flow appears among the
     * nodes, which keeps flow order for the backward walk. A null flow yields an empty list.
     */
    protected List<Model> findAllModels(Flow flow) {
        List<Model> modelList = new ArrayList<>();
        
        if (flow == null) {
            _logger.warn("cannot find all models in null flow");
        } else {
            List<FlowNodeType> flowNodeTypes = flow.getNodesAndFlows();
            if (flowNodeTypes != null) {
                for (FlowNodeType fnt : flowNodeTypes) {
                    if (fnt instanceof Flow) {
                        // Get models from child flows (if they exist);
                        modelList.addAll(findAllModels((Flow)fnt));
                    } else {
                        modelList.addAll(fnt.getModels());
                    }
                }
            }
        }

        return modelList;
    }
    
    /**
     * Excludes parameter and table reference outputs from being added as inputs to the spark runner code generation model
     */
    protected boolean isInterestingOutput(Output output) {
        // For example, an OOZIE.WORKFLOW.CODE output returns true, while a JDBC.DATA.TABLE_REF
        // output returns false.
        if (!output.getType().equals("Parameter") &&
            !output.getType().equals("SAS.DATA.TABLE_REF") &&
            !output.getType().equals("JDBC.DATA.TABLE_REF")
            ) {
            return true;
        }
        
        return false;
    }

    /**
     * Model ids equal model types, so a subclass that overrides a type getter also changes the id
     * used for lookups.
     */
    @Override
    public String getGenerationModelId() {
        return getGenerationModelType();
    }

    protected String getGenerationModelType() {
        return GENERATION_MODEL_TYPE;
    }

    @Override
    public String getExecutionModelId() {
        return getExecutionModelType();
    }

    protected String getExecutionModelType() {
        return EXECUTION_MODEL_TYPE;
    }

    @Override
    protected String getGenerationProducer() {
        return GENERATION_PRODUCER_TARGET;
    }

    @Override
    protected String getGenerationProducerType() {
        return GENERATION_PRODUCER_TYPE;
    }

    /**
     * Unlike the step converters in this package, which return Noop strings, this runner step's
     * execution producer is the Spark Oozie execute task.
     */
    @Override
    protected String getExecutionProducer() {
        return EXECUTION_PRODUCER_TARGET;
    }

    @Override
    protected String getExecutionModelProducerType() {
        return EXECUTION_PRODUCER_TYPE;
    }

    @Override
    protected String getFlowNodeType() {
        return FLOW_NODE_TYPE;
    }

    @Override
    public String getTransformationName() {
        return TRANSFORMATION_NAME;
    }
}
