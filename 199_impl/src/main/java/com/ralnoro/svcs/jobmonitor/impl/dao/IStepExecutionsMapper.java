/*
 * MyBatis mapper for steps and their executions; methods with @Param bind each argument under the
 * given name, while single-argument methods pass their object or value straight to the statement.
 */
package com.ralnoro.svcs.jobmonitor.impl.dao;

import com.ralnoro.svcs.jobmonitor.model.StepExecution;
import com.ralnoro.svcs.jobmonitor.model.StepExecutionFilter;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IStepExecutionsMapper {
	void createStep(StepExecution step);
	void updateStepIsParent(StepExecution step);
	
	void createStepExecution(StepExecution stepExecution);
	void updateStepExecution(StepExecution stepExecution);	
	StepExecution getStepExecution(@Param("stepExecutionID") int stepExecutionID);
	List<StepExecution> getStepExecutions(StepExecutionFilter filter);

	/**
	 * The key arguments are boxed Integers, so callers can bind null for any of them, such as a
	 * parentStepID of null.
	 */
	StepExecution getUniqueStep(@Param("jobID") Integer jobID, @Param("deployedVersion") Integer deployedVersion, @Param("parentStepID") Integer parentStepID, @Param("stepNodeID") String stepNodeID );
	StepExecution getUniqueStepExecution(@Param("stepID") Integer stepID, @Param("executionID") Integer executionID, @Param("parentStepExecutionID") Integer parentStepExecutionID, @Param("iterationIndex") Integer iterationIndex);
	/**
	 * Takes the same three keys as getMostRecentExecutionOfStep below.
	 */
	List<StepExecution> getSuccessfullyCompletedStepExecutionsForStep(@Param("stepID") Integer stepID, @Param("iterationIndex") Integer iterationIndex, @Param("ancestorStepsIterationKey") String ancestorStepsIterationKey);
	StepExecution getMostRecentExecutionOfStep(@Param("stepID") Integer stepID, @Param("iterationIndex") Integer iterationIndex, @Param("ancestorStepsIterationKey") String ancestorStepsIterationKey);
}
