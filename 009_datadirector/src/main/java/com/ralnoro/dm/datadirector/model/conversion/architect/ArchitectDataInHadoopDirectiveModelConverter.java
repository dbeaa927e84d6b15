package com.ralnoro.dm.datadirector.model.conversion.architect;

import com.ralnoro.dm.datadirector.model.conversion.TableOptionKeyValue;
import com.ralnoro.dm.datadirector.model.conversion.TransformDataInHadoopDirectiveModelConverter;
import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.model.conversion.util.MultiExecutionEnvironmentUtil;
import com.ralnoro.dm.datadirector.model.conversion.util.model.StepModificationDescriptor;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.FlowNodeType;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

/**
 * This class enables Architect directive conversions for cases when the entire directive is run inside the cluster.
 * 
 */
public class ArchitectDataInHadoopDirectiveModelConverter extends TransformDataInHadoopDirectiveModelConverter {
    // Bean name of the step model converter to use for transformation steps when directives run hdfs => hdfs.
    protected static final String DELEGATING_STEP_CONVERTER_BEAN_NAME = "dmDelegatingClientToMidTierStepModelConverter";
    // Bean name of the converter used to create a step in the directive that will create a table on an HDFS file.
    protected static final String CREATE_TABLE_STEP_CONVERTER_BEAN_NAME = "dmCreateHiveTableConverter";
    // Matches the name of the output on the directive that contains the transformation id (old extraction steps)
    protected static final String TRANSFORMATION_TYPE_OUTPUT_KEY = "transformId";
    /**
     * Name given to every inserted create-table step.
     */
    protected static final String CREATE_TABLE_NAME = "Create table for HDFS file";
    // Step ID prefixed to every step that will be added into the directive as a "Step to create a table on an HDFS file".
    protected static final String CREATE_TABLE_STEP_ID = "_createTableStep_";
    // Parameter used to control whether or not temporary parameters should be retained in a standard "flow" class.
    // These properties are needed when creating a modification descriptor map from the temporary flow.
    protected static final String PARAM_PERSIST_TEMP_PROPS = "_persistTemporaryFlowProperties";
    
    @Resource
    protected ConversionUtil _conversionUtil;
    @Resource
    protected MultiExecutionEnvironmentUtil _multiExecutionEnvironmentUtil;

    /**
     * Converts twice. The first pass keeps temporary step properties so the descriptor map can be
     * built. The caller's directive is then changed in place, and the second pass uses the
     * original params, so temporary properties are cleared. A model that is not an IDirective
     * throws ClassCastException.
     */
    @Override
    public Object convertModel(Object directiveModel, Map<String, Object> params) {
        if (directiveModel == null) {
            throw new IllegalArgumentException("The supplied model may not be null.");
        }
        
        IDirective directive = (IDirective)directiveModel;
        List<IStep> steps = directive.getSteps();
        // This runs before both passes and changes converter beans on the caller's own steps.
        updateTransformationStepConverters(steps, directive);

        // In order to generate the necessary step modification descriptors to process the directive, we need
        // temporary information about the steps to be kept in the flow.
        // To get this information, the directive is converted to a temporary flow first.
        Map<String, Object> paramsCopy = null;
        // Copy the parameters so that the values passed into the converter are not overwritten.
        if (params != null) {
            paramsCopy = new HashMap<String, Object>(params);
        } else {
            paramsCopy = new HashMap<String, Object>();
        }
        // This must be the string "true": clearTemporaryProperties compares with "true".equals, so
        // Boolean.TRUE would not keep the properties.
        paramsCopy.put(PARAM_PERSIST_TEMP_PROPS, "true");
        
        // Call the super version of this method to generate the temporary flow.
        Object temporaryModel = super.convertModel(directiveModel, paramsCopy);
        Flow temporaryFlow = (Flow)temporaryModel;

        Map<String, StepModificationDescriptor> stepModificationDescriptorMap =
                _multiExecutionEnvironmentUtil.buildStepModificationDescriptorMap(directive.getSteps(), temporaryFlow);
        
        // Add the steps and temporary inputs/outputs required by the modification descriptors.
        addAdditionalSteps(directive, temporaryFlow, stepModificationDescriptorMap);

        // Now convert the modified directive again.
        Object convertedModel = super.convertModel(directive, params);
        
        // Reorder the table creation nodes in the converted flow.
        postprocessModel(convertedModel, directive, stepModificationDescriptorMap);
        
        return convertedModel;
    }
    
    /*
     * This method will scan the list of steps and swap in another converter if necessary to meet the needs of this class
     */
    protected void updateTransformationStepConverters(List<IStep> steps, IDirective directive) {
        for (IStep step : steps) {
            if (step == null) {
                continue;
            }
            
            // If there is an output that shows a transformation id, swap in the delegating converter
            // for the step.
            String transformationOutputKey = _conversionUtil.ResolveOutputKey(step, TRANSFORMATION_TYPE_OUTPUT_KEY);
            Object transformationIdOutput = directive.getOutputs().get(transformationOutputKey);
            
            if (transformationIdOutput != null) {
                // Only a step that already names a converter bean is swapped. A step with a null
                // bean keeps none.
                if (step.getConverterBean() != null) {
                    step.setConverterBean(DELEGATING_STEP_CONVERTER_BEAN_NAME);
                }
            }
        }
    }
    
    /**
     * This method is resposible for removing any temporary properties from the flow that we may have left there if we
     * need to post process the temporary flow for additional information.
     */
    @Override
    protected void clearTemporaryProperties(Flow convertedDirective, Map<String, Object> params) {
        // Temporary properties are kept only when the flag is exactly the string "true".
        if (params == null || !"true".equals(params.get(PARAM_PERSIST_TEMP_PROPS))) {
            super.clearTemporaryProperties(convertedDirective, params);
        }
    }
    
    /**
     * This method is responsible for doing any required postprocessing of the flow based on the directive,
     * e.g. moving the create table nodes to the position where they need to run.
     */
    protected void postprocessModel(Object flowModel, IDirective directive, Object... extraArgs) {
        // Does nothing unless extraArgs[0] is a map. Its values are assumed to be
        // StepModificationDescriptor.
        if (flowModel == null ||
            !(flowModel instanceof Flow) ||
             directive == null ||
             extraArgs == null ||
             extraArgs.length < 1 ||
             !(extraArgs[0] instanceof Map<?, ?>)) {
            return;
        }
        _logger.debug("Postprocessing flow...");
        Flow flow = (Flow)flowModel;
        List<FlowNodeType> nodes = flow.getNodesAndFlows();
        @SuppressWarnings("unchecked")
        Map<String, StepModificationDescriptor> stepDescriptorMap = (Map<String, StepModificationDescriptor>)extraArgs[0];
        Map<Node, String> nodeToMoveToNextNodeIdMap = new HashMap<Node, String>();
        List<IStep> steps = directive.getSteps();
        // Built once before any node moves. Moves change positions but not the nodes themselves,
        // so the map stays valid.
        Map<String, Node> nodesByAssociatedStepId = buildNodesByStepIdMap(flow);
        
        // In order to determine the order in which these nodes need to be run in the flow,
        // we need to reorder the create table nodes. Each one is placed before the node of
        // the nearest preceding step whose descriptor requests the flow table to be inserted before it.
        for (FlowNodeType flowNode : nodes) {
            if (!(flowNode instanceof Node)) {
                continue;
            }
            
            Node node = (Node)flowNode;
            
            // Create table steps use the RegisterHiveTable action
            if ("Action.SQL.RegisterHiveTable".equals(node.getType())) {
                // In order to perform this mapping, we will use the step id property.
                // This is used to map the "create table" step all the way back to its
                // source table step.
                Map<String, String> nodeProperties = _conversionUtil.buildPropertyLookupTable(node.getProperties());
                
                if (nodeProperties != null) {
                    String nodeStepId = nodeProperties.get("STEP_REF_ID");
                    if (nodeStepId != null) {
                        // Assumes STEP_REF_ID starts with CREATE_TABLE_STEP_ID:
                        // "_createTableStep_s1" gives "s1". An id shorter than the prefix throws
                        // StringIndexOutOfBoundsException.
                        String associatedStepId = nodeStepId.substring(CREATE_TABLE_STEP_ID.length());
                        int stepIndex = findIndexOfStep(steps, associatedStepId);
                        
                        if (stepIndex > -1) {
                            // Step was found. Now traverse backwards and see if we have an appropriate modification descriptor
                            // for one of the steps indicating that we should be "inserting" the table before it.
                            // If we find a step where we're supposed to do this, we will grab the node associated with it.
                            for (int i = stepIndex; i >= 0; i--) {
                                IStep step = steps.get(i);
                                if (step == null) {
                                    continue;
                                }
                                 
                                String stepId = step.getId();
                                if (stepId == null) {
                                    continue;
                                }
                                
                                if (!stepDescriptorMap.containsKey(stepId)) {
                                    continue;
                                }
                                
                                StepModificationDescriptor stepDescriptor = stepDescriptorMap.get(step.getId());
                                if (stepDescriptor != null && stepDescriptor.getInsertFlowTableBefore()) {

                                    Node associatedNode = nodesByAssociatedStepId.get(stepId);
                                    if (associatedNode != null) {
                                        // Remember the node this node should come before; the reordering happens after the loop.
                                        nodeToMoveToNextNodeIdMap.put(node, associatedNode.getId());
                                        break;
                                    }
                                    
                                    // The search goes on to earlier steps.
                                    _logger.debug("Unable to find node in flow with associated step id {}", associatedStepId);
                                }
                            }
                        }
                    }
                }
                
                // nodes.get(0) cannot fail here, because the current node is in the list.
                if (nodeToMoveToNextNodeIdMap.get(node) == null) {
                    // We didn't figure out where to place it... just put it at the top of the flow.
                    _logger.warn("Unable to determine proper index for table creation.  Adding to start of directive.");
                    nodeToMoveToNextNodeIdMap.put(node, nodes.get(0).getId());
                }
            }
        }
        
        // HashMap order is unspecified, so several nodes moved before the same target end up in no
        // fixed relative order.
        for (Map.Entry<Node, String> entry : nodeToMoveToNextNodeIdMap.entrySet()) {
            Node node = entry.getKey();
            String nextNodeId = entry.getValue();
            
            if (node == null || nextNodeId == null) {
                continue;
            }
            
            moveNodeBeforeNodeWithId(flow, node, nextNodeId);
        }

    }

    /**
     * If this version of the product cannot run in mixed execution environments
     * then the table creation steps are added to the low priority step set.
     */
    @Override
    protected Set<IStep> buildLowPriorityStepSet(List<IStep> steps) {
        Set<IStep> lowPrioritySteps = super.buildLowPriorityStepSet(steps);
        
        // With the default of true, no steps are added. Create-table steps are recognised only by
        // their id prefix.
        if (!canRunInMixedExecutionEnvironments()) {
            for (IStep step : steps) {
                if (step == null || step.getId() == null) {
                    continue;
                }
                
                if (step.getId().startsWith(CREATE_TABLE_STEP_ID)) {
                    // This is a table creation step.
                    // It should be in the low priority set.
                    lowPrioritySteps.add(step);
                }
            }
        }
        
        return lowPrioritySteps;
    }

    /**
     * As a stepId handler is found for a step within the directive, this method can be overridden in order to allow for
     * additional pre-processing functionality where required to produce
     * a valid flow model.
     */
    @Override
    protected void preProcessStep(Flow flow, List<IStep> steps, IStep currentStep) {
        // Intentionally left blank
    }
    
    // Applies the step modification descriptors to the directive: sets up temporary inputs and outputs
    // and inserts table creation steps where required.
    protected void addAdditionalSteps(IDirective directive, Flow flow, Map<String, StepModificationDescriptor> modificationDescriptors) {
        // Iterates the original list and inserts into a copy, so inserted steps are never
        // processed themselves. The caller's list is replaced only if something was inserted.
        List<IStep> steps = directive.getSteps();
        
        if (steps == null) {
            throw new IllegalStateException("Unable to perform conversion on directive with no steps defined");
        }
        boolean stepListModified = false;
        List<IStep> stepsCopy = new ArrayList<IStep>(steps);
        // Build a map that will help us look up steps by id.
        Map<String, IStep> stepsById = new HashMap<String, IStep>();
        
        for (IStep step : steps) {
            if (step == null || step.getId() == null) {
                continue;
            }

            // If there are duplicated ids, the most recent step in the list with a converter is kept.
            String stepId = step.getId();
            // With a duplicate id, a later step with a converter replaces the earlier entry. A
            // later one without a converter is skipped entirely, descriptor included.
            if (stepsById.containsKey(stepId)) {
                _logger.warn("duplicate stepId defined for id {}.", stepId);
                if (step.getConverterBean() == null) {
                    _logger.warn("Step with duplicated id {} will be skipped because it has no corresponding converter defined", stepId);
                    continue;
                }
            }
            
            stepsById.put(stepId, step);

            StepModificationDescriptor modificationDescriptor = modificationDescriptors.get(stepId);
            if (modificationDescriptor == null) {
                continue;
            }
            
            // First, perform operations on the *current* step being evaluated.
            // This is where we will attempt to convert the input table on the step.
            if (modificationDescriptor.getInputTableSourceStepId() != null) {
                Map<String, String> propertyHash = buildDirectivePropertyLookupTable(flow);
                // Table options are read at index 0 of the flow's directive properties.
                List<TableOptionKeyValue> optionsList = _conversionUtil.getInputTableOptionsFromMap(propertyHash, 0, null);
                
                String stepInputTablePropertiesId = modificationDescriptor.getInputTableSourceStepId();
                // stepsById is filled as the loop goes, so the source step is found only if it
                // comes earlier in the list.
                IStep stepInputTableProperties = stepsById.get(stepInputTablePropertiesId);
                if (stepInputTableProperties != null) {
                    setupTempInputs(step, stepInputTableProperties, optionsList);
                } else {
                    _logger.warn("Step containing source table properties for step {} could not be found in the lookup map. Could not find step id {}",
                            step.getName(), stepInputTablePropertiesId);
                }
            }
            
            if (modificationDescriptor.getIsTempOutputTableRequired()) {
                // Determine what the output table url needs to be and then get the hadoop server,
                // passing that through to the setupTempOutputs method.
                
                String outputTableUri = _conversionUtil.getOutputTableUri(flow);
                // The Hadoop server is resolved from the flow's output table URI.
                IHadoopServer server = serverService.getServer(IHadoopServer.class, ResourcePath.parse(outputTableUri));
                setupTempOutputs(step, server);
            }
            
            if (modificationDescriptor.getInsertStepTableAfter()) {
                // Add a step of type dmCreateHiveTableConverter immediately following this step.
                int indexInStepsCopy = findIndexOfStep(stepsCopy, stepId);
                if (indexInStepsCopy > -1) {
                    // We found the step index in the list of steps.
                    stepListModified = true;
                    IStep createTableStep = createTableCreateStep(step);
                    stepsCopy.add(indexInStepsCopy + 1, createTableStep);
                } else {
                    _logger.warn("No step with id {} found in step list", stepId);
                }
            }
        }
        
        // Replace the directive's steps with the modified copy.
        if (stepListModified) {
            // The directive's own list object is refilled instead of replaced, so it must be
            // modifiable.
            steps.clear();
            steps.addAll(stepsCopy);
        }
    }
    
    /**
     * This method searches a list of steps and attempts to find the index for which that step occurs with the supplied
     * step id.
     * 
     * @param stepList
     *            A list of IStep objects to perform the lookup against
     * @param stepId
     *            The id of the step to be searched for.
     * @return The index of the step with the specified id or -1 if step is not found.
     */
    protected int findIndexOfStep(List<IStep> stepList, String stepId) {
        // A null id gives -1. With duplicate ids, the first match wins.
        if (stepId == null) {
            return -1;
        }
        
        int stepListLength = stepList.size();
        for (int i = 0; i < stepListLength; i++) {
            IStep step = stepList.get(i);
            
            if (step != null && stepId.equals(step.getId())) {
                return i;
            }
        }
        
        return -1;
    }
    
    /**
     * This method creates a IStep object in order to allow create table steps to be performed.
     * 
     * @param sourceStep
     *            The step whose metadata is to be used to build this step model.
     * @return An IStep that is used to describe a create external table step.
     */
    protected IStep createTableCreateStep(IStep sourceStep) {
        if (sourceStep == null) {
            return null;
        }

        // The new id is the prefix plus the source id, which postprocessModel strips again.
        IStep step = createTableCreateStep(sourceStep.getId());
        copyInputAndOutputMetadata(sourceStep, step);
        return step;
    }
    
    protected void copyInputAndOutputMetadata(IStep sourceStep, IStep step) {
        if (sourceStep == null || step == null) {
            _logger.warn("Unable to copy input and output metadata because sourceStep or step was null");
            return;
        }
        
        // These _tmp_ properties exist only because the first conversion pass kept temporary
        // properties.
        Map<String, String> propertyHash = _conversionUtil.buildStepPropertyLookupTable(sourceStep);
        // These lookups use the temporary step properties - we won't copy the cleanseInputs or cleanseOutputs
        // object from the step model.
        String inputCountProperty = propertyHash.get("_tmp_dataSourceTable.count");
        // A missing count means no inputs. A non-numeric count throws NumberFormatException.
        int inputListLength = inputCountProperty != null ? Integer.valueOf(inputCountProperty) : 0;

        // Copy the inputs from one step to another.
        for (int i = 0; i < inputListLength; i++) {
            String uri = propertyHash.get(String.format("_tmp_dataSourceTable.%d.id", i));
            String tableName = propertyHash.get(String.format("_tmp_dataSourceTable.%d.name", i));
            List<TableOptionKeyValue> options = _conversionUtil.getInputTableOptionsFromMap(propertyHash, i, null);
            
            setupTempInputs(step, tableName, uri, options);
        }
        
        // Copy the output table from one source step to the destination.
        String outputTableName = propertyHash.get("_tmp_dataSourceOutputTable.name");
        String outputUri = propertyHash.get("_tmp_dataSourceOutputTable.id");

        // The output is copied only when both name and URI are present.
        if (outputTableName != null && outputUri != null) {
            List<TableOptionKeyValue> outputOptions = _conversionUtil.getOutputTableOptionsFromMap(propertyHash,  null);
            setupTempOutputs(step, outputTableName, outputUri, outputOptions);
        }

    }
    
    protected IStep createTableCreateStep(String idSuffix) {
        IStep step = _conversionUtil.createNewStep();
        step.setName(CREATE_TABLE_NAME);
        step.setConverterBean(CREATE_TABLE_STEP_CONVERTER_BEAN_NAME);
        step.setId(CREATE_TABLE_STEP_ID + idSuffix);
        return step;
    }
    
    /**
     * Defines whether or not this version of the product supports mixing execution environments.
     * 
     * @return true if steps that have step to step chaining can produce outputs that span multiple steps
     *         of other execution environments.
     */
    protected boolean canRunInMixedExecutionEnvironments() {
        // Subclasses return false to put create-table steps in the low priority set.
        return true;
    }

    protected void moveNodeBeforeNodeWithId(Flow flow, Node node, String nextNodeId) {
        if (flow == null || node == null || nextNodeId == null) {
            return;
        }
        
        List<FlowNodeType> nodes = flow.getNodesAndFlows();
        if (nodes == null) {
            return;
        }

        
        // Both indexes are looked up before the node is removed.
        int nodeIndex = _conversionUtil.findNodeIndex(flow, node.getId());
        int destNodeIndex = _conversionUtil.findNodeIndex(flow, nextNodeId);
        
        // If the destination node is not found, the node is moved to the front of the flow.
        if (destNodeIndex < 0) {
            destNodeIndex = 0;
        }

        // A node that is not in the flow is left untouched.
        if (nodeIndex >= 0) {
            _logger.debug("Node {} moved from index {} to index {}", node.getId(), nodeIndex, destNodeIndex);
            // Remove the node from the list and re-insert it in the position where we need it.
            nodes.remove(nodeIndex);
            if (nodeIndex < destNodeIndex) {
                destNodeIndex--;
            }
            nodes.add(destNodeIndex, node);
        }
    }
    
    /**
     * Indexes are positions in the list, counting null slots. A repeated id overwrites its
     * idToIndexMap entry, but both indexes stay in indexToIdMap.
     */
    protected void buildStepIdMaps(List<IStep> steps, Map<String, Integer> idToIndexMap, Map<Integer, String> indexToIdMap) {
        int stepsLength = steps.size();
        for (int i = 0; i < stepsLength; i++) {
            IStep step = steps.get(i);
            if (step == null || step.getId() == null) {
                continue;
            }
            
            idToIndexMap.put(step.getId(), i);
            indexToIdMap.put(i, step.getId());
        }
    }
    
    /**
     * Builds a lookup table containing all nodes with their associated step id as the key and the node itself as the value.
     */
    protected Map<String, Node> buildNodesByStepIdMap(Flow flow) {
        Map<String, Node> map = new HashMap<String, Node>();
        
        if (flow == null) {
            return map;
        }
        
        List<FlowNodeType> nodes = flow.getNodesAndFlows();
        if (nodes == null) {
            return map;
        }
        
        for (FlowNodeType flowNode : nodes) {
            if (!(flowNode instanceof Node)) {
                continue;
            }
            
            Node node = (Node)flowNode;
            
            Map<String, String> nodeProperties = _conversionUtil.buildPropertyLookupTable(node.getProperties());
            if (nodeProperties == null) {
                continue;
            }
            
            String nodeStepId = nodeProperties.get("STEP_REF_ID");
            // A node without STEP_REF_ID is stored under a null key. With a repeated step id, the
            // later node wins.
            map.put(nodeStepId, node);
        }
        
        return map;
    }
}
