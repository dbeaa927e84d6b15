package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.ColumnExpression;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Generate a Model and Node for the Subset Columns step.
 *
 */
public class DS2ColumnSubsetStepConverter extends AbstractClientToMidTierModelConverter
implements IClientToMidTierModelConverter {

    /**
     * Adds a column subset model and node to the DataFlow Model.
     *
     * @param step      the step to convert
     * @param params    conversion parameters, holding the flow and the directive
     * @return the new node, or null when there is no directive
     */
    @Override
    public Object convertModel(Object step, Map<String, Object> params) {
        IStep stepModel = (IStep) step;
        Flow flow = (Flow) params.get("flow");
        IDirective directive = (IDirective) params.get("directive");
        // Without a directive nothing is added to the flow and null is returned.
        if (directive == null) {
            return null;
        }

        Node stepNode = addNode(flow, stepModel, directive, params);
        Model generationModel = addGenerationModel(flow, stepNode, stepModel, directive, params);
        addExecutionModel(flow, stepNode, stepModel, directive, params, generationModel);

        return stepNode;
    }

    /**
     * Called by addGenerationModel to get the name of 
     * the producer used for the Generation model.
     *
     * @return  the producer class name
     */
    @Override
    protected String getGenerationProducer() {
        return "com.ralnoro.svcs.dm.batch.tasks.GenerateManageColumnsDS2IP";
    }

    /**
     * Called by addGenerationModel to get the type
     * of the producer.
     *
     * @return a String that describes the task
     */
    @Override
    protected String getGenerationProducerType() {
        return "SASCode.Generation";
    }


    /**
     * Builds the code generation model, adding an output column for each selected column,
     * with a ColumnExpression predicate where the column has an expression.
     *
     * @param flow            The Flow containing the step
     * @param node            The current Node
     * @param step            The current step associated with the Node and model
     * @param directive       The associated directive
     * @param params          Additional Parameters
     * @return the generation model, or null if it could not be located
     */
    @Override
    protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params) {
        _logger.debug("building code generation model...");
        Model generationModel = findModel(node, getGenerationModelId());

        if (generationModel != null) {
            /*
             * Retrieve the output table's URI.
             */
            Map<String, String> propertyHash = buildDirectivePropertyLookupTable(flow);
            String outputTableURI = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));

            // When the output table URI is missing or cannot be parsed, no producer or columns are
            // added. Inputs and outputs are still added below.
            if (null != outputTableURI) {
                /*
                 * Now, parse the output table URI.
                 */
                IResourcePath outputTablePath = ResourcePath.parse(outputTableURI);
                if( null != outputTablePath) {
                    _logger.debug("adding producer to code generation model");
                    _flowFactory.addProducer(generationModel, getGenerationProducerType(), getGenerationProducer(), "generate", Priority.NORMAL);

                    List<ColumnExpression> columnExprList = findColumnExpressionList(step, directive);
                    Map<String, String> columnExprMap = createColumnExpressionMap(columnExprList);

                    // A null column list adds no columns, but the producer is already in place.
                    List<ColumnMeta> columnList = findColumnList(step, directive);
                    if (columnList != null) {
                        _logger.debug("located columnList containing {} columns", columnList.size());

                        String expression;
                        for (ColumnMeta column : columnList) {
                            if (column != null) {
                                // A negative index clears the original column name, so
                                // addColumnToFlow adds the column without one. This changes the
                                // ColumnMeta held in the directive outputs.
                                if( column.getIndex() < 0) {
                                    column.setOriginalColumnName(null);
                                }

                                Column flowCol = null;
                                // Expressions are keyed by fully qualified name, not by the plain
                                // column name used for the URI.
                                String fullyQualifiedName = column.getFullyQualifiedName();

                                flowCol = addColumnToFlow(generationModel, column);
                                // The length is the display size as text, for example 36 becomes
                                // "36".
                                flowCol.setLength(Integer.toString(column.getDisplaySize()));

                                expression = columnExprMap.get(fullyQualifiedName);
                                // A missing or empty expression adds no ColumnExpression
                                // predicate.
                                if (StringUtils.isNotEmpty(expression)) {
                                    Predicate p = _flowFactory.createPredicate();
                                    flowCol.getPredicates().add(p);
                                    p.setType("ColumnExpression");
                                    _flowFactory.addParameter(p.getParameters(), "expression", expression);
                                }

                                // The column URI is the column name under the output table path.
                                IResourcePath colpath = new ResourcePath(null, column.getName(), "Column");
                                colpath.setParent(outputTablePath);
                                flowCol.setUri(colpath.getResourceURI());
                            }
                        }
                    }
                }
            }
            // These run whether or not the output table was resolved.
            addCodeGenerationInputs(generationModel, flow, step, directive, params);
            addCodeGenerationOutputs(generationModel, flow, step, directive, params);
        } else {
            _logger.warn("unable to locate code generation model");
        }

        _logger.debug("generation model building complete");

        return generationModel;
    }

    @Override
    public String getGenerationModelId() {
        return "Transformation.SASCode.SubsetColumns.Generation";
    }

    @Override
    public String getExecutionModelId() {
        return "Transformation.SASCode.SubsetColumns.Execution";
    }
    
    /**
     * The original column name is passed to the flow factory only when it is set.
     */
    protected Column addColumnToFlow(Model model, ColumnMeta column) {
    	Column flowCol = null;
        if( column.getOriginalColumnName() == null) {
        	flowCol = _flowFactory.addColumn(model, column.getName(), column.getLabel(), column.getTypeName());
        } else {
        	flowCol = _flowFactory.addColumn(model, column.getName(), column.getLabel(), column.getTypeName(), column.getOriginalColumnName());
        }
    	return flowCol;
    }    
    
}
