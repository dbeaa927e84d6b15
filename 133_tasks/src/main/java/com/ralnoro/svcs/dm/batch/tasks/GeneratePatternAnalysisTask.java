/*
 * Reuses the standardize-columns generation, changing only hooks: it handles PatternAnalysis
 * predicates and maps each one to the pattern DQ function, whatever its type.
 */
package com.ralnoro.svcs.dm.batch.tasks;

public class GeneratePatternAnalysisTask extends GenerateStandardizeColumnsTask {

  @Override
  protected String getPredicateType() {
    return "PatternAnalysis";
  }
  @Override
  protected String getDqFunctionName(String type) {
    return "pattern";
  }
  @Override
  protected String getTransformationDisplayName() {
    return "Pattern Analysis";
  }
  @Override
  protected String getTaskName() {
    return "GeneratePatternAnalysisTask";
  }
  public static String ID = GeneratePatternAnalysisTask.class.getName();
}
