/*
 * Records step execution events and answers queries over stored executions through the injected
 * mapper. updateStepExecution caps the name and type lengths and derives the elapsed time when it
 * is missing. It then resolves the step and the execution IDs and, depending on what already
 * exists, creates a step plus its execution, creates only an execution, or updates an existing
 * execution. Parent executions carry an isParent flag, set when a child step is first recorded;
 * getDescendantsForStepExecution relies on it to skip queries for executions with no children.
 */
package com.ralnoro.svcs.jobmonitor.impl.dao;

import com.ralnoro.jobmonitor.common.spring.annotations.Log;
import com.ralnoro.svcs.jobmonitor.model.StepExecution;
import com.ralnoro.svcs.jobmonitor.model.StepExecutionFilter;
import com.ralnoro.svcs.jobmonitor.model.StepExecutionResult;
import com.ralnoro.svcs.jobmonitor.model.Trend;
import com.ralnoro.svcs.jobmonitor.model.UpdateResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

public class StepExecutionsDAO
{
    /**
     * Maximum lengths that updateStepExecution applies to the step name and type before anything
     * is written.
     */
    public static final int MAX_STEP_NAME_LENGTH = 256;
    public static final int MAX_STEP_TYPE_LENGTH = 226;
    
    @Log
    private Logger log;
    
    @Autowired
    private IStepExecutionsMapper _mapper;
    
    @Autowired
    private ElapsedTimeStatisticsCalculator _calculator;

    
    public StepExecutionResult updateStepExecution(StepExecution stepExecution)
    {
        log.info("update:" + stepExecution.toString());
        
        // The caps are applied to the incoming object itself, so the caller's object and the
        // returned result both carry the shortened values.
        stepExecution.setStepName(DAOUtilities.truncate(stepExecution.getStepName(), MAX_STEP_NAME_LENGTH));
        stepExecution.setStepType(DAOUtilities.truncate(stepExecution.getStepType(), MAX_STEP_TYPE_LENGTH));
        
        {
            // Calculate the elapsed time from the start date and end date        
            if (stepExecution.getElapsedTime() == null)
            {
                Date start = stepExecution.getStartDate();
                Date end = stepExecution.getEndDate();
                // We are tolerant that events could be missing start and/or end dates
                if ((start != null) && (end != null))
                {
                    // Date.getTime is in milliseconds, so a start of 10,000 and an end of 12,500
                    // give an elapsed time of 2,500. A value the caller supplied is kept as it is.
                    long time = end.getTime() - start.getTime();
                    stepExecution.setElapsedTime(time);
                }
            }
        }
        
       
        // If StepID is not specified, find an existing step from the JobID/Version/ParentStep/NodeID
        if (stepExecution.getStepID() == null)
        {
            // A step is identified by job, deployed version, parent step and node. When no step ID
            // is given, this lookup decides between a new step and an existing one.
            StepExecution existingStep = _mapper.getUniqueStep(stepExecution.getJobID(), stepExecution.getDeployedVersion(), 
                    stepExecution.getParentStepID(), stepExecution.getStepNodeID());
            // With no matching step, both the step row and its first execution row are created
            // here. The elapsed-time statistics calculator is not called on this path.
            if (existingStep == null)
            {
                // Records new step. 
                
                // If a parent step execution ID is specified, mark that parent step execution as isParent.
                Integer parentStepExecutionID = stepExecution.getParentStepExecutionID();
                if (parentStepExecutionID != null)
                {
                     // Flags the parent before the child is inserted. The call fails if the parent
                     // execution ID does not match exactly one stored execution.
                     updateParentStepIsParent(parentStepExecutionID);
                }
                
                // A new step has no children yet, and no history from which to judge an outlier or
                // a trend.
                stepExecution.setIsParent(false);
                stepExecution.setOutlier(false);
                stepExecution.setTrend(Trend.NotCalculated);
            
                _mapper.createStep(stepExecution);
                _mapper.createStepExecution(stepExecution);
                
                return new StepExecutionResult(UpdateResult.Create, stepExecution);
            }
            // Copies the stored isParent flag so that the later update does not clear a flag set
            // by an earlier child.
            stepExecution.setStepID(existingStep.getStepID());
            stepExecution.setIsParent(existingStep.getIsParent());
        }
        
        if (stepExecution.getStepExecutionID() == null)
        {
            // An execution is matched on step, execution, parent step execution and iteration
            // index.
            StepExecution existingExecution = _mapper.getUniqueStepExecution(stepExecution.getStepID(),
                    stepExecution.getExecutionID(), stepExecution.getParentStepExecutionID(), 
                    stepExecution.getIterationIndex());
            if (existingExecution == null)
            {
                // Create this new execution
                
                _calculator.updateStepExecutionElapsedTimeStatistics(stepExecution);
                
                _mapper.createStepExecution(stepExecution);
                
                return new StepExecutionResult(UpdateResult.Create, stepExecution);
            }
            // Takes over the stored ID so that the update below writes to that existing row.
            stepExecution.setStepExecutionID(existingExecution.getStepExecutionID());
        }
        
        // Otherwise must be updating an existing execution record with new information
        _calculator.updateStepExecutionElapsedTimeStatistics(stepExecution);
        
        _mapper.updateStepExecution(stepExecution);
        
        return new StepExecutionResult(UpdateResult.Update, stepExecution);
    }

    /**
     * Looks up the parent by its execution ID. Assert.isTrue throws IllegalArgumentException
     * unless exactly one execution matches. It writes only when the flag is not already set.
     */
    private void updateParentStepIsParent(Integer parentStepExecutionID)
    {
        StepExecutionFilter filter = new StepExecutionFilter();
        filter.setStepExecutionID(parentStepExecutionID);
        
        List<StepExecution> steps = _mapper.getStepExecutions(filter);
        Assert.isTrue(steps.size() == 1, "Parent step ID is incorrect: " + parentStepExecutionID);
        
        StepExecution parentStepExecution = steps.get(0);
        if (!parentStepExecution.getIsParent())
        {
            parentStepExecution.setIsParent(true);
            
            _mapper.updateStepIsParent(parentStepExecution);
        }
    }
    
    public List<StepExecution> getStepExecutions(StepExecutionFilter filter)
    {
        log.debug("getStepExecutions:" + filter);
        return _mapper.getStepExecutions(filter);
    }

    // Note not intended to be paged - the ancestry is expected to be short
    public List<StepExecution> getAncestorsForStepExecution(int stepExecutionID)
    {
        // Returns null for an unknown ID. Otherwise it returns the chain of ancestors, root first,
        // without the execution itself.
        StepExecution step = _mapper.getStepExecution(stepExecutionID);
        if (step == null)
        {
            return null;
        }
        List<StepExecution> ancestry = new ArrayList<StepExecution>();
        // Follows parent links upward and inserts each parent at the front. For C whose parent is
        // B, whose parent is A, the result is [A, B]. A parent ID with no stored execution throws
        // IllegalStateException.
        for (
                Integer parentStepExecutionID = step.getParentStepExecutionID();
                parentStepExecutionID != null; 
                parentStepExecutionID = step.getParentStepExecutionID())
        {
            step = _mapper.getStepExecution(parentStepExecutionID);
            if (step == null) 
            {
                throw new IllegalStateException();
            }
            ancestry.add(0, step);
        }
        return ancestry;
    }

    // Note not intended to be paged - the list is expected to be short.
    public List<StepExecution> getDescendantsForStepExecution(int parentStepExecutionID)
    {
        StepExecution step = _mapper.getStepExecution(parentStepExecutionID);
        if (step == null)
        {
            return null;
        }
        
        // An execution without the isParent flag is treated as having no children, which saves a
        // query.
        if (!step.getIsParent())
        {
            return new ArrayList<StepExecution>();
        }
        
        return getDescendantsForStepExecutionImpl(parentStepExecutionID);
    }
    
    /**
     * Returns direct children in mapper order, then appends the descendants of each child that is
     * flagged as a parent, one by one in that order. Children [B, C] where B has child D give [B,
     * C, D].
     */
    private List<StepExecution> getDescendantsForStepExecutionImpl(int parentStepExecutionID)
    {
        StepExecutionFilter filter = new StepExecutionFilter();
        filter.setParentStepExecutionID(parentStepExecutionID);
        
        List<StepExecution> steps = getStepExecutions(filter);
        List<StepExecution> descendants = new ArrayList<StepExecution>(steps);
         
        for (StepExecution step : steps)
        {
            if (step.getIsParent())
            {
                descendants.addAll(getDescendantsForStepExecutionImpl(step.getStepExecutionID()));
            }
        }
        
        return descendants;
    }

    public List<StepExecution> getSuccessfullyCompletedStepExecutionsForStep(StepExecution step)
    {
        // Completed executions are matched by the step's ID, iteration index and ancestor
        // iteration key.
        return _mapper.getSuccessfullyCompletedStepExecutionsForStep(step.getStepID(), step.getIterationIndex(), step.getAncestorStepsIterationKey());
    }

    public StepExecution getMostRecentExecutionOfStep(Integer stepID, Integer iterationIndex, String ancestorStepsIterationKey)
    {
        return _mapper.getMostRecentExecutionOfStep(stepID, iterationIndex, ancestorStepsIterationKey);
    }
}
