/*
 * Classifies node and model type strings against the dataflow constants: a node counts as dataflow
 * by its prefix alone, while a model that can be generated needs both the dataflow prefix and the
 * generation suffix. Both checks are static, keep no state and return false for null input.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class FlowModelUtil {

  private static final Logger mLogger = LoggerFactory.getLogger(FlowModelUtil.class);

  /**
   * Shared prefix of the type strings; each specific constant below starts with it and ends with
   * GENERATION, so each one passes isModelDataflowGeneration.
   */
  static final String DATAFLOW = "Transformation.Dataflow";
  static final String EXECUTION = "Execution";
  static final String GENERATION = "Generation";

  static final String CHANGE_CASE = "Transformation.Dataflow.ChangeCase.Generation";
  static final String EXTRACTION = "Transformation.Dataflow.Extraction.Generation";
  static final String FILTER = "Transformation.Dataflow.Filter.Generation";
  static final String GENDER = "Transformation.Dataflow.GenderAnalysis.Generation";
  static final String ID_ANALYSIS = "Transformation.Dataflow.IDAnalysis.Generation";
  static final String MANAGE_COLUMNS = "Transformation.Dataflow.ManageColumns.Generation";
  static final String MATCH_CODES = "Transformation.Dataflow.MatchCodes.Generation";
  static final String PARSE = "Transformation.Dataflow.Parse.Generation";
  static final String PATTERN_ANALYSIS = "Transformation.Dataflow.PatternAnalysis.Generation";
  static final String STANDARDIZE = "Transformation.Dataflow.Standardize.Generation";
  static final String SUBSET_COLUMNS = "Transformation.Dataflow.SubsetColumns.Generation";

  public static boolean isNodeDataflow(String node_type) {
    mLogger.debug("--> isNodeDataflow(Node type: {})", node_type);
    boolean ret_val = false;
    // Prefix match only, so any subtype such as Transformation.Dataflow.Filter.Generation also
    // counts as a dataflow node.
    if (node_type != null && node_type.startsWith(FlowModelUtil.DATAFLOW)) {
      ret_val = true;
    }
    mLogger.debug("<-- isNodeDataflow(), returning {}", ret_val);
    return ret_val;
  }
  
  /**
   * Returns true if this is a model type that can be generated 
   * 
   * @param model_type
   */
  public static boolean isModelDataflowGeneration(String model_type) {
    mLogger.debug("--> isModelDataflowGeneration(Model type: {}", model_type);
    boolean ret_val = false;
    // Both ends must match, so Transformation.Dataflow.Filter.Execution fails the suffix test and
    // returns false.
    if (model_type != null && model_type.startsWith(FlowModelUtil.DATAFLOW) && model_type.endsWith(FlowModelUtil.GENERATION)) {
      ret_val = true;
    } 
    mLogger.debug("<-- isModelDataflowGeneration(), returning {}", ret_val);
    return ret_val;
  }
  
}
