/*
 * Reuses the inherited standardize-data conversion but swaps in pattern-analysis values: the
 * generation task, directive output key, node and predicate types, model ids, display name and a
 * fixed length.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.ICleanseColumn;

public class PatternAnalysisStepConverter extends StandardizeDataStepConverter {

	private final String PATTERN_ANALYSIS_LIST_KEY = "analyzedPatterns";

	/**
	 * The column argument is ignored, so every column gets the same length, "256".
	 */
	@Override
	protected String getLength(ICleanseColumn col) {
		return "256";
	}

	@Override
	protected String getTaskName() {
		return "com.ralnoro.svcs.dm.batch.tasks.GeneratePatternAnalysisTask";
	}

	/**
	 * Returns the "analyzedPatterns" key in place of the inherited one.
	 */
	@Override
	protected String getDirectiveKey() {
		return PATTERN_ANALYSIS_LIST_KEY;
	}

	@Override
	protected String getFlowNodeType() {
		return  "Transformation.SASCode.PatternAnalysis";
	}

	@Override
	protected String getPredicateType() {
		return  "PatternAnalysis";
	}

	@Override
	public String getGenerationModelId() {
		return "Transformation.SASCode.PatternAnalysis.Generation";
	}

	@Override
	public String getExecutionModelId() {
		return "Transformation.SASCode.PatternAnalysis.Execution";
	}

	@Override
	public String getTransformationName() {
		return "Pattern Analysis";
	}
}
