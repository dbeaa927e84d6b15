package com.ralnoro.dm.datadirector.model.conversion.util;

import com.ralnoro.dm.datadirector.model.conversion.util.model.StepModificationDescriptor;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.FlowNodeType;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Producer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to contain reusable code regarding multi execution environment flows
 *
 */
public class MultiExecutionEnvironmentUtil {

    private static final Logger _logger = LoggerFactory.getLogger(MultiExecutionEnvironmentUtil.class.getName());

    public static final String TRANSFORMATION_TYPE_PREFIX = "Transformation.";

    @Resource
    protected ConversionUtil _conversionUtil;

    /**
     * Given a list of UI-facing steps and a flow model, builds a map of
     * StepModificationDescriptor instances describing where to create temporary
     * tables for flows whose transformations execute across execution model
     * boundaries
     *
     * @param steps
     *            The steps that will be displayed in the UI
     * @param flow
     *            The flow (as read from a rest source)
     * @return A map of StepModificationDescriptor instances describing where to
     *         create temporary tables for flows whose transformations execute
     *         across execution model boundaries. Steps that do not have to be
     *         modified in any way are not represented in the values of the map.
     */
    public Map<String, StepModificationDescriptor> buildStepModificationDescriptorMap(List<IStep> steps, Flow flow) {

        // Returns an empty map rather than null, so callers can look up step IDs without a null
        // check.
        if (flow == null || steps == null || steps.size() < 1) {
            _logger.warn("Unable to determine where to create tables because the step list or flow was null");
            return new HashMap<String, StepModificationDescriptor>();
        }

        List<FlowNodeType> nodeList = flow.getNodesAndFlows();
        if (nodeList == null) {
            _logger.warn("Unable to determine where to create tables because no nodes were found in the flow");
            return new HashMap<String, StepModificationDescriptor>();
        }

        // Chunks follow the order of getNodesAndFlows, so that order is taken as the execution
        // order.
        List<List<Node>> chunks = buildExecutionTypeChunks(nodeList);

        Map<String, StepModificationDescriptor> stepModifications = produceStepModificationsFromChunkList(chunks);

        return stepModifications;

    }

    /**
     *
     * Given a list of FlowNodeTypes, builds a list of lists, where each inner
     * list represents a chunk of consecutive transformation nodes that share
     * the same execution producer type.
     *
     * @param nodeList
     *            the list of FlowNodeTypes from which to build the chunks.
     * @return A list of lists, where each inner list represents a chunk of
     *         consecutive transformation nodes that share the same execution
     *         producer type
     */
    public List<List<Node>> buildExecutionTypeChunks(List<FlowNodeType> nodeList) {
        // previousProducer survives skipped nodes, so nodes that are not transformations do not
        // end a chunk. For example, A (DataFlow.Execution), B (not a transformation), C
        // (DataFlow.Execution) form the single chunk [A, C].
        String previousProducer = null;
        List<List<Node>> chunks = new ArrayList<List<Node>>();
        for (FlowNodeType flowNode : nodeList) {
            List<Node> chunkList = null;

            if (flowNode == null || !(flowNode instanceof Node)) {
                _logger.debug("not considering node: \"{}\" for create table step because it is null or of an unexpected type", flowNode);
                continue;
            }

            Node node = (Node) flowNode;
            String nodeType = node.getType();
            String nodeId = node.getId();
            if (isTransformationType(nodeType)) {
                _logger.debug("node with id {} is a transformation {}", nodeId, nodeType);
                String producerType = getExecutionProducerType(node);
                if (producerType != null) {
                    if (!producerType.equals(previousProducer)) {
                        // this is the start of a new chunk
                        chunkList = new ArrayList<Node>();
                        chunks.add(chunkList);
                    } else {
                        // this is a continuation of the existing chunk
                        chunkList = chunks.get(chunks.size() - 1);
                    }
                    chunkList.add(node);
                    previousProducer = producerType;
                } else {
                    // A transformation with no producer type joins no chunk and therefore never
                    // gets a descriptor.
                    _logger.warn("No producer type found on execution model on node {}", nodeId);
                }
            } else {
                _logger.debug("node with id {} is not a transformation {}", nodeId, nodeType);
            }
        }

        return chunks;
    }

    /**
     * Given a list of lists of chunks that represent data flow steps that must
     * be run in the same execution environment, construct a map of step IDs to
     * their StepModificationDescriptor instances to describe where temporary
     * tables should be created
     *
     * @param chunks
     *            the list of chunks that indicated which steps in the flow run
     *            in the same execution environment
     *
     * @return a map of step ID to stepModificationDescriptor describing where
     *         to create temporary tables
     */
    public Map<String, StepModificationDescriptor> produceStepModificationsFromChunkList(List<List<Node>> chunks) {
        Map<String, StepModificationDescriptor> stepModifications = new HashMap<String, StepModificationDescriptor>();
        int chunksSize = chunks.size();
        for (int c = 0; c < chunksSize; c++) {
            List<Node> chunk = chunks.get(c);
            if (chunk == null || chunk.size() <= 0) {
                _logger.warn("found a null or empty chunk in execution chunk list");
                continue;
            }
            Node node = chunk.get(0);
            String executionProducerType = getExecutionProducerType(node);
            // A chunk counts as table-creating or not only through the producer type of its first
            // node. Every node in a chunk shares that type by construction.
            if (!executionTypeRequiresCreateTable(executionProducerType)) {
                int chunkSize = chunk.size();
                String previousChunkStepId = null;
                // not a flow execution type

                // these steps do not get flow or step tables inserted, but each
                // step is told which step its input table comes from

                if (c > 0) {
                    // get the step ID from the last step that ran in the
                    // previous chunk
                    previousChunkStepId = getAssociatedStepId(chunks.get(c - 1).get(chunks.get(c - 1).size() - 1));
                }

                // for the rule that the first step in the chunk after the
                // previous chunk has an input table directive value of the last
                // step in the previous chunk, as well as a rule that every
                // subsequent step in the current chunk has an input table
                // directive value of the step prior to it in the current chunk
                for (int i = 0; i < chunkSize; i++) {
                    // In this branch each step reads from the step before it. The first step reads
                    // from the last step of the previous chunk, which must be non-null and
                    // non-empty or the lookup above fails.
                    Node chunkNode = chunk.get(i);
                    String associatedStepId = getAssociatedStepId(chunkNode);
                    StepModificationDescriptor stepModifier = createStepModificationDescriptor(associatedStepId);
                    // A new descriptor replaces any earlier one for the same step ID. Nodes that
                    // share an ID, or that have no STEP_REF_ID (null key), collapse into one
                    // entry.
                    stepModifications.put(associatedStepId, stepModifier);

                    // the last step in the flow should output to a permanent
                    // table, not a temporary one. Set temp output table as
                    // required for all steps except the last one in the flow.
                    if (!(c == chunksSize - 1 && i == chunkSize - 1)) {
                        // Only the very last step of the last chunk skips the temporary output.
                        // For example, with chunk sizes 2 and 3, every step except chunk 1, index
                        // 2 is flagged.
                        stepModifier.setIsTempOutputTableRequired(true);
                    }

                    if (i == 0) {
                        // The first step of the first chunk gets a null source step ID, meaning it
                        // reads no temporary table.
                        stepModifier.setInputTableSourceStepId(previousChunkStepId);
                    } else {
                        String previousStepId = getAssociatedStepId(chunk.get(i - 1));
                        stepModifier.setInputTableSourceStepId(previousStepId);
                    }

                }

            } else {

                // we have now gotten to a chunk that was a member of the flow
                // exection environment group and requires temporary tables

                // identify the last step in the chunk and add it to the set of
                // outputs
                String lastStepId = getAssociatedStepId(chunk.get(chunk.size() - 1));
                // The existing descriptor is reused. In a one-node chunk the first and last step
                // are the same, so that single descriptor gets both insert flags.
                StepModificationDescriptor lastStepModifier = stepModifications.get(lastStepId);
                if (lastStepModifier == null) {
                    lastStepModifier = createStepModificationDescriptor(lastStepId);
                    stepModifications.put(lastStepId, lastStepModifier);
                }

                lastStepModifier.setInsertStepTableAfter(true);

                // identify the first step of the chunk and add it to the set of
                // inputs
                String firstStepId = getAssociatedStepId(chunk.get(0));
                StepModificationDescriptor firstStepModifier = stepModifications.get(firstStepId);
                if (firstStepModifier == null) {
                    firstStepModifier = createStepModificationDescriptor(firstStepId);
                    stepModifications.put(firstStepId, firstStepModifier);
                }

                firstStepModifier.setInsertFlowTableBefore(true);

                // two facts we will need:
                // 1. if "c > 0", then there was previous chunk, and steps in
                // the current chunk will need to read from a temp table
                // of the previous chunk for the first step of the current chunk
                // 2. if "c < chunksSize - 1", then there is a next chunk, and
                // steps in the current chunk will need to write to a temp table
                // read when executing the next chunk

                boolean chunkReadsFromTempTable = c > 0;
                // The last chunk does not write a temporary table, which keeps the flow's final
                // output permanent, as in the other branch.
                boolean chunkWritesToTempTable = c < chunksSize - 1;

                // A flow made of a single table-creating chunk skips the loop. Only its first and
                // last steps get descriptors, carrying just the insert flags.
                boolean stepsNeedModification = true == chunkReadsFromTempTable || true == chunkWritesToTempTable;

                String previousChunkStepId = null;
                if (true == chunkReadsFromTempTable) {
                    // The previous chunk must be non-null and non-empty here as well.
                    previousChunkStepId = getAssociatedStepId(chunks.get(c - 1).get(chunks.get(c - 1).size() - 1));
                }

                if (stepsNeedModification) {
                    int chunkSize = chunk.size();

                    // for the rule that the first step in the chunk after
                    // the
                    // previous chunk has an input table directive value of
                    // the last step in the previous chunk
                    for (int i = 0; i < chunkSize; i++) {
                        Node chunkNode = chunk.get(i);
                        String stepId = getAssociatedStepId(chunkNode);
                        StepModificationDescriptor stepModifier = stepModifications.get(stepId);
                        if (stepModifier == null) {
                            stepModifier = createStepModificationDescriptor(stepId);
                            stepModifications.put(stepId, stepModifier);
                        }

                        if (true == chunkWritesToTempTable) {
                            // Unlike the other branch, every step in this chunk takes the previous
                            // chunk's last step as its source, not the step just before it.
                            stepModifier.setIsTempOutputTableRequired(chunkWritesToTempTable);
                        }

                        if (true == chunkReadsFromTempTable) {
                            // If the chunk does not read from a temporary table, the source step
                            // ID is left unset.
                            stepModifier.setInputTableSourceStepId(previousChunkStepId);
                        }
                    }
                }
            }
        }

        return stepModifications;
    }

    /**
     * Get the step ID associated with the specified node
     *
     * @param node
     *            the node for which to return the associated step ID
     * @return the step ID associated with the specified node (will be null
     *         if<code>node</code> is null or
     *         <code>node.getProperties()</code> is null or empty.
     */
    public String getAssociatedStepId(Node node) {
        if (node == null) {
            _logger.debug("Attempted to get associated step ID from null node");
            return null;
        }
        // Fetches the properties here so callers only need the node. The lookup table must be
        // non-null for the overload below.
        Map<String, String> nodeProperties = _conversionUtil.buildPropertyLookupTable(node.getProperties());
        return getAssociatedStepId(node, nodeProperties);
    }

    /**
     * Get the step ID associated with the specified node
     *
     * @param node
     *            the node for which to return the associated step ID
     * @param nodeProperties
     *            the properties of the node
     * @return the step ID associated with the specified node
     */

    public String getAssociatedStepId(Node node, Map<String, String> nodeProperties) {
        if (node == null) {
            _logger.debug("Attempted to get associated step ID from null node");
            return null;
        }
        // Null when the node has no STEP_REF_ID property. A null nodeProperties map throws.
        return nodeProperties.get("STEP_REF_ID");
    }

    /**
     * Indicates if the specified execution type (obtained from the producer of
     * the node's model with the "executeAction" producer action) requires
     * creation of temporary tables when the execution is interrupted by another
     * execution environment type
     *
     * @param executionProducerType
     *            the execution type of a step that is currently being analyzed
     *
     * @return true if the specified execution type requires temporary tables
     */
    public boolean executionTypeRequiresCreateTable(String executionProducerType) {

        // Exact, case-sensitive match. A null type returns false, so the chunk is handled as one
        // that needs no temporary tables.
        if ("DataFlow.Execution".equals(executionProducerType)
                || "Noop.Execution".equals(executionProducerType)) {
            return true;
        }
        return false;
    }

    /**
     * Get the producer type of the specified node's model whose producer
     * action is "executeAction".
     *
     * @param node
     *            the node from which to acquire the producer type
     * @return the producer type of the execution model of the specified node
     */
    public String getExecutionProducerType(Node node) {
        if (node == null) {
            return null;
        }
        // Only the model whose producer action is "executeAction" decides the execution type.
        // Other models on the node are ignored.
        Model executionModel = _conversionUtil.findModelWithProducerAction(node, "executeAction");

        if (executionModel == null) {
            _logger.debug("No execution model found on node {}", node.getId());
            return null;
        }

        Producer producer = executionModel.getProducer();

        if (producer == null) {
            _logger.debug("No producer found on exection model {}", executionModel.getId());
            return null;
        }

        return producer.getType();
    }

    /**
     * Returns true if the specified type is a transformation type
     *
     * @param type
     *            the type for which to determine if the type indicates a
     *            transformation type
     * @return true if the specified type is a transformation type
     */
    public boolean isTransformationType(String type) {
        if (type == null) {
            return false;
        }

        // Case-sensitive prefix check including the trailing dot, so a type of exactly
        // "Transformation" is not a transformation.
        return type.startsWith(MultiExecutionEnvironmentUtil.TRANSFORMATION_TYPE_PREFIX);
    }

    /**
     * Creates an instance of a StepModificationDescriptor with the specified
     * stepId.
     *
     * @param stepId
     *            the step ID with which to create a StepModificationDescriptor.
     *
     * @return a new instance of a StepModificationDescriptor for the specified
     *         stepId.
     */
    public StepModificationDescriptor createStepModificationDescriptor(String stepId) {
        return new StepModificationDescriptor(stepId);
    }
}
