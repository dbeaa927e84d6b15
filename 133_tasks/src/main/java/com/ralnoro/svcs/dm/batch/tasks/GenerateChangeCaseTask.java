/*
 * Adapts the standardize-columns task to change case: it selects "Case" predicates and appends
 * "case" to the type, so "up" gives "upcase".
 */
package com.ralnoro.svcs.dm.batch.tasks;

public class GenerateChangeCaseTask extends GenerateStandardizeColumnsTask 
{			
	public static String ID = GenerateChangeCaseTask.class.getName();
	@Override
	protected String getPredicateType()
	{
		return "Case";
	}
	
	@Override
	protected String getDqFunctionName(String type)
	{
		return type+"case";
	}

	@Override
	protected String getTransformationDisplayName()
	{
		return "Change Case";
	}
	
	@Override
	protected String getTaskName()
	{
		return "GenerateChangeCaseTask";
	}
}
