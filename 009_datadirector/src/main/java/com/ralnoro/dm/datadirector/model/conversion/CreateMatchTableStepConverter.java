package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.FlowNodeType;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The purpose of this class is to generate a matchcode table based on an incoming table.
 */
public class CreateMatchTableStepConverter extends CreateHiveTableStepConverter {

  /**
   * Outputs are added only when the step has an output table id. The whole output list of the
   * model is returned, including any outputs it already held.
   */
  @Override
  protected List<Output> addCodeGenerationOutputs(Model generationModel, Flow flow, IStep step, Map<String, Object> params) {
    _logger.debug("adding code generation outputs...");

    Map<String, String> propertyHash = conversionUtil.buildStepPropertyLookupTable(step);

    String uri = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));
    if (uri != null) {
      addModelOutputsFromTableURI(generationModel, propertyHash, uri);
    }

    _logger.debug("Successfully added {} outputs", generationModel.getOutputs().size());

    return generationModel.getOutputs();
  }

  /**
   * Collects the columns of the first input table and appends the gen_rid and gen_cid columns.
   *
   * @param flow        The flow containing the node
   * @param thisNode    The current node
   * @return the collected columns, empty if the flow has no nodes and flows
   */
  @Override
  protected List<ColumnMeta> collectColumns(Flow flow, Node thisNode) {

    // A null flow fails at once instead of yielding an empty column list.
    if (flow == null) {
      throw new IllegalArgumentException("cannot collectColumns when flow is unexpectedly null");
    }

    List<ColumnMeta> columnList = new ArrayList<>();

    List<FlowNodeType> nodeList = flow.getNodesAndFlows();
    // With no nodes and flows, the input columns are not read and gen_rid and gen_cid are not
    // added, so the result is empty.
    if (nodeList == null || nodeList.size() == 0) {
      _logger.warn("collected an empty column list because the flow contained zero nodes and flows");
    } else {

      // add the columns from the input table
      columnList.addAll(0, _conversionUtil.getColumnsFromFirstInputTable(thisNode, _objectFactoryManager, _dataService));

      // add the column metadata for the gen_rid and gen_cid fields. These will be VARCHAR.
      columnList.add(createFromTemplate("gen_rid", columnList.size()));
      // The index is the list size before each add, so it follows the input columns. For example,
      // with 5 input columns gen_rid gets index 5 and gen_cid gets index 6.
      columnList.add(createFromTemplate("gen_cid", columnList.size()));

    }

    return columnList;
  }


  @Override
  protected boolean allowDuplicateNodeType() {
    return true;
  }


  /**
   * Generate a character ColumnMeta with the given parameters
   * @param name    The ColumnMeta name
   * @param index   The location in the table
   * @return the new ColumnMeta
   */
  private ColumnMeta createFromTemplate(String name, int index) {
    ColumnMeta cm = new ColumnMeta();
    // Both generated columns share this display size.
    final int GEN_D32_SIZE = 36;

    cm.setDisplaySize(GEN_D32_SIZE);
    cm.setIndex(index);
    cm.setLabel(name);
    cm.setName(name);
    cm.setTypeName("VARCHAR");

    return cm;
  }

}
