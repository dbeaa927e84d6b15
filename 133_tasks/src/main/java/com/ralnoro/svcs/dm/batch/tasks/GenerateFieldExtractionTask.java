package com.ralnoro.svcs.dm.batch.tasks;

/**
 * The GenerateFieldExtractionTask generates and retrieves part of values a column and
 * saves output to new columns.
 *  
 */
public class GenerateFieldExtractionTask extends GenerateParsedColumnsTask {

	  public static String ID = GenerateFieldExtractionTask.class.getName();

	/**
	 * Only these four names differ from GenerateParsedColumnsTask; all generation logic is
	 * inherited.
	 */
	@Override
	protected String getDqFunctionName() {
		return "extract";
	}

	@Override
	protected String getClauseType() {
		return "FieldExtraction";
	}

	@Override
	protected String getTransformationDisplayName() {
		return "Field Extraction";
	}

	@Override
	protected String getTaskName() {
		return "GenerateFieldExtractionTask";
	}
	  

}
