/*
 * Turns the standardize-columns generation into gender analysis. It supplies the "GenderAnalysis"
 * predicate type, the "gender" DQ function name for every type, and the display and task names to
 * hooks the parent class calls.
 */
package com.ralnoro.svcs.dm.batch.tasks;

/**
 * The GenerateGenderAnalysisTask generates a gender column.
 *  
 */
public class GenerateGenderAnalysisTask extends GenerateStandardizeColumnsTask {

	  public static String ID = GenerateGenderAnalysisTask.class.getName();

	@Override
	protected String getPredicateType() {
		return "GenderAnalysis";
	}

	@Override
	protected String getDqFunctionName(String type) {
		return "gender";
	}

	@Override
	protected String getTransformationDisplayName() {
		return "Gender Analysis";
	}

	@Override
	protected String getTaskName() {
		return "GenerateGenderAnalysisTask";
	}
	  
}
