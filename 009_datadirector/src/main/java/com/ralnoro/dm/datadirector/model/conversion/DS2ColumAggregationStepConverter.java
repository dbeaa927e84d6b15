/*
 * Turns a client aggregation step into a data-flow node whose code-generation model describes a
 * grouped summary of one input table. convertModel adds the node, then fills the generation model,
 * then the execution model, passing the generation model on to that last call. The generation
 * model gets a producer task and one output column per group-by column and per aggregation. Each
 * of those columns is linked by a predicate to a column of the first input table. Group-by columns
 * and aggregations are read from the directive's outputs under keys resolved for the step, and
 * client aggregation names are translated through a fixed name map.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.google.common.base.Strings;
import com.ralnoro.dm.datadirector.spi.model.ui.Aggregation;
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

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DS2ColumAggregationStepConverter extends AbstractClientToMidTierModelConverter {
  protected static final String FLOW_NODE_TYPE = "Transformation.SASCode.AggregateColumns";

  /**
   * Logical names that conversionUtil.ResolveOutputKey maps to the step-specific keys in the
   * directive's outputs, where the aggregation list and the group-by column list are stored.
   */
  private final String AGGREGATIONS_LIST_KEY = "aggregations";
  private final String GROUP_BY_LIST = "groupByList";

  @Override
  public Object convertModel(Object step, Map<String, Object> params) {
    IStep stepModel = (IStep) step;
    Flow flow = (Flow) params.get("flow");
    IDirective directive = (IDirective) params.get("directive");
    // Without a directive nothing is added to the flow and null is returned, so callers must
    // handle a null node.
    if (directive == null) {
      return null;
    }

    // Order matters: the generation model is looked up on the node just added, and the execution
    // model is built from the finished generation model.
    Node stepNode = addNode(flow, stepModel, directive, params);
    Model generationModel = addGenerationModel(flow, stepNode, stepModel, directive, params);
    addExecutionModel(flow, stepNode, stepModel, directive, params, generationModel);

    return stepNode;
  }

  @Override
  protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params) {
    _logger.debug("building code generation model...");
    Model generationModel = findModel(node, getGenerationModelId());

    if (generationModel != null) {
      // The producer and the group-by and aggregation columns are added before the generation
      // inputs and outputs.
      addGroupByAggModel(flow, step, directive, generationModel);
      addCodeGenerationInputs(generationModel, flow, step, directive, params);
      addCodeGenerationOutputs(generationModel, flow, step, directive, params);
    } else {
      _logger.warn("unable to locate code generation model");
    }

    _logger.debug("generation model building complete");

    return generationModel;
  }

    private void addGroupByAggModel(Flow flow, IStep step, IDirective directive, Model generationModel) {
        // Table URIs come from the flow's directive property table: the output table and the input
        // at index 0, so only the first input table is the source of every predicate.
        Map<String, String> propertyHash = buildDirectivePropertyLookupTable(flow);

        String outputTableURI = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));
        String inputTableURI = propertyHash.get(String.format("_tmp_dataSourceTable.%d.id", 0));
        IResourcePath outputTablePath = ResourcePath.parse(outputTableURI);
        IResourcePath inputTablePath = ResourcePath.parse(inputTableURI);

        _logger.debug("adding producer to code generation model");
        _flowFactory.addProducer(generationModel, "SASCode.Generation", "com.ralnoro.svcs.dm.batch.tasks.GenerateAggregateColumnsDS2IP", "generate", Priority.NORMAL);
        // Sets the SAS option DBIDIRECTEXEC to "1" as a typed parameter on the generation model.
        _flowFactory.addParameterWithType(generationModel.getParameters(),"DBIDIRECTEXEC","SAS.OPTION","1");

        // Add the group-by columns with their GROUP_BY predicates
        List<ColumnMeta> groupByList = findGroupByList(step, directive);
        if( null != groupByList) {
            for( ColumnMeta groupByColumnMeta :  groupByList) {
                if( groupByColumnMeta != null) {
                    Column outCol = _flowFactory.addColumn(generationModel, groupByColumnMeta.getName(), groupByColumnMeta.getLabel(), groupByColumnMeta.getTypeName());

                    // The output column's URI is its name placed under the output table's path, so
                    // a group-by column "region" becomes a Column resource that is a child of the
                    // output table.
                    IResourcePath colpath = new ResourcePath(null, outCol.getName(), "Column");
                    colpath.setParent(outputTablePath);
                    outCol.setUri(colpath.getResourceURI());

                    Predicate p = _flowFactory.createPredicate();
                    outCol.getPredicates().add(p);
                    p.setType("GROUP_BY");
                    // Now set the input column
                    IResourcePath inColPath = new ResourcePath(null, groupByColumnMeta.getName(), "Column");
                    inColPath.setParent(inputTablePath);
                    _flowFactory.addParameter(p.getParameters(), "resourceURI", inColPath.getResourceURI());
                }
            }
        }

        // Add the aggregated columns with their aggregation predicates
        List<Aggregation> aggregationList = findAggregatesList(step, directive);
        if( null != aggregationList) {
            Map<String, String> aggNameMap = getAggregationNameMapping();
            for( Aggregation aggregation :  aggregationList) {
                if( null != aggregation) {

                    // Add the output column
                    Column outCol = _flowFactory.addColumn(generationModel, aggregation.getNewColumnName(), aggregation.getNewColumnName(), "double");
                    IResourcePath colpath = new ResourcePath(null, outCol.getName(), "Column");
                    colpath.setParent(outputTablePath);
                    outCol.setUri(colpath.getResourceURI());

                    // Add the input column and aggregation Predicate to the output
                    String aggregationName = aggNameMap.get(aggregation.getAggregation());
                    if( null != aggregationName) {
                        Predicate p = _flowFactory.createPredicate();
                        outCol.getPredicates().add(p);
                        p.setType(aggregationName);
                        IResourcePath inColPath = new ResourcePath(null, aggregation.getColumn().getName(), "Column");
                        inColPath.setParent(inputTablePath);
                        _flowFactory.addParameter(p.getParameters(), "resourceURI", inColPath.getResourceURI());
                    } else {
                        _logger.error("Unable to convert aggregate: " + aggregation.getAggregation());
                    }
                }
            }
        }
    }
    private List<Aggregation> findAggregatesList(IStep step, IDirective directive) {
    List<Aggregation> returnValue = null;

    _logger.debug("locating predicateList in step...");

    Map<String, Object> directiveOutputs = directive.getOutputs();
    String key = conversionUtil.ResolveOutputKey(step, AGGREGATIONS_LIST_KEY);

    // An empty or unresolved key, a missing value, or a value that is not a List all give null,
    // which addGroupByAggModel treats as no aggregations.
    if (!Strings.isNullOrEmpty(key)) {
      Object result = directiveOutputs.get(key);
      if (result == null) {
        _logger.warn("unable to locate aggregations in directive outputs");
      } else if (result instanceof List) {
        returnValue = (List<Aggregation>) result;
      }
    }

    return returnValue;
  }
  protected List<ColumnMeta> findGroupByList(IStep step, IDirective directive) {
    _logger.debug("locating columnList in step...");

    List<ColumnMeta> columnList = null;
    Map<String, Object> directiveOutputs = directive.getOutputs();
    // The value is cast unchecked; a missing entry yields null, which the caller treats as no
    // group-by columns.
    columnList = (List<ColumnMeta>) directiveOutputs.get(conversionUtil.ResolveOutputKey(step, GROUP_BY_LIST));
    if (columnList == null) {
      _logger.warn("unable to locate columnList in directive outputs");
    }

    return columnList;
  }

  /**
   * Builds a new map on each call, keyed by client aggregation name with the predicate type as
   * value; being a LinkedHashMap, it iterates in insertion order.
   */
  protected Map<String, String> getAggregationNameMapping() {
      Map<String, String> returnValue = new LinkedHashMap<>();
      returnValue.put("avg", "AVG");
      returnValue.put("count", "COUNT");
      returnValue.put("countDistinct", "COUNT_DISTINCT");
      returnValue.put("covariance", "CV");
      returnValue.put("css", "CSS");
      returnValue.put("freq", "FREQ");
      returnValue.put("max", "MAX");
      returnValue.put("mean", "MEAN");
      returnValue.put("median", "MEDIAN");
      returnValue.put("min", "MIN");
      returnValue.put("n", "N");
      returnValue.put("nmiss", "NMISS");
      returnValue.put("prt", "PRT");
      returnValue.put("range", "RANGE");
      returnValue.put("stdDev", "STD");
      returnValue.put("stdErr", "STDERR");
      returnValue.put("sum", "SUM");
      returnValue.put("sumwgt", "SUMWGT");
      returnValue.put("t", "T");
      returnValue.put("variance", "VAR");
      return returnValue;
  }
  @Override
  public String getGenerationModelId() {
    return "Transformation.SASCode.ColumnAggregation.Generation";
  }

  @Override
  public String getExecutionModelId() {
    return "Transformation.SASCode.SubsetColumns.Execution";
  }

  @Override
  public String getTransformationName() {
    return "Summarize Rows";
  }
}
