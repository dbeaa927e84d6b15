/*
 * Serves the /stepexecutions REST resource by turning query and path parameters into
 * StepExecutionFilter queries and update calls on IJobMonitorService. Listing fetches every match
 * from the service and pages it in memory, and single lookups reuse that query narrowed to one
 * step execution ID. Ancestor and descendant lookups treat null from the service as not found.
 * JobExecutionRestController calls getStepExecutions directly with positional arguments, so that
 * method's parameter order is part of that contract. Query-parameter dates are parsed by the
 * binder that initBinder registers.
 */
package com.ralnoro.svcs.jobmonitor.rest;

import com.ralnoro.jobmonitor.common.spring.annotations.Log;
import com.ralnoro.jobmonitor.common.webservice.BadRequestException;
import com.ralnoro.jobmonitor.common.webservice.InternalServerErrorException;
import com.ralnoro.jobmonitor.common.webservice.NotFoundException;
import com.ralnoro.jobmonitor.common.webservice.RequestedRangeNotSatisfiableException;
import com.ralnoro.svcs.jobmonitor.IJobMonitorService;
import com.ralnoro.svcs.jobmonitor.model.Message;
import com.ralnoro.svcs.jobmonitor.model.MessageList;
import com.ralnoro.svcs.jobmonitor.model.StepExecution;
import com.ralnoro.svcs.jobmonitor.model.StepExecutionFilter;
import com.ralnoro.svcs.jobmonitor.model.StepExecutionList;
import com.ralnoro.svcs.jobmonitor.model.StepExecutionResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/stepexecutions")
public class StepExecutionRestController
{
    @Log
    private Logger log;
    
    @Autowired
    private IJobMonitorService _jobMonitorSvc;

    /**
     * Unlike the job listing, limit defaults to 0 here, so a request without limit gets every
     * match. start and limit are boxed Integers, but they always hold a value, either from their
     * defaults or from the direct caller's int arguments.
     */
    @RequestMapping
    @ResponseBody
    public StepExecutionList getStepExecutions(
        @RequestParam(value="jobID", required=false) Integer jobID, @RequestParam(value="jobExecID", required=false) Integer jobExecID,
        @RequestParam(value="rootLevelOnly", required=false) boolean rootLevelOnly, @RequestParam(value="stepID", required=false) 
        Integer stepID, @RequestParam(value="iterationIndex", required=false) Integer iterationIndex,
        @RequestParam(value="parentStepID", required=false) Integer parentStepID, @RequestParam(value="parentStepExecID", required=false)
        Integer parentStepExecID, @RequestParam(value="ancestorStepsIterationKey", required=false) String ancestorStepsIterationKey,
        @RequestParam(value="deployedVersion", required=false) Integer deployedVersion, @RequestParam(value="after", required=false) 
        Date after, @RequestParam(value="before", required=false) Date before,
        @RequestParam(value="start", defaultValue="0") Integer start, @RequestParam(value="limit", defaultValue="0") Integer limit) 
        throws RequestedRangeNotSatisfiableException 
    {
        StepExecutionFilter filter = new StepExecutionFilter();
        // Every parameter is copied into the filter, nulls included, so how an absent value is
        // treated is left to StepExecutionFilter and the service.
        filter.setJobID(jobID);
        filter.setExecutionID(jobExecID);
        // rootLevelOnly is a primitive boolean, so an absent parameter arrives as false.
        filter.setRootLevelOnly(rootLevelOnly);
        filter.setStepID(stepID);
        filter.setIterationIndex(iterationIndex);
        filter.setParentStepID(parentStepID);
        filter.setParentStepExecutionID(parentStepExecID);
        filter.setAncestorStepsIterationKey(ancestorStepsIterationKey);
        filter.setDeployedVersion(deployedVersion);
        filter.setAfterDate(after);
        filter.setBeforeDate(before);
        
        log.info ("REST: getStepExecutions called. " + filter + " start=" + start + ",limit=" + limit);
        List<StepExecution> executions;
        executions = _jobMonitorSvc.getStepExecutions(filter);
        // A null result becomes an empty list so that size() can be checked below.
        if (executions == null) executions =  new ArrayList<StepExecution>(0);        
        // A start of 0 is accepted on any list, including an empty one, while a positive start
        // must index an existing element; with 8 results, start 7 is accepted and start 8 is
        // rejected.
        if (start < 0 || (start > 0 && start >= executions.size())) {
            throw new RequestedRangeNotSatisfiableException();
        }
        if (limit < 0) {
            throw new RequestedRangeNotSatisfiableException();
        } else if (limit > 0) {
            // With limit 0 the whole list is returned and start is only range-checked. Otherwise
            // the end is clamped, so 8 results with start=5 and limit=10 give subList(5, 8).
            executions = executions.subList(start, Math.min(start+limit, executions.size()));
        }
        StepExecutionList execList = new StepExecutionList(executions);
        return execList;
    }    
    
    @RequestMapping("/{stepExecID}")
    @ResponseBody
    public StepExecution getStepExecution(@PathVariable("stepExecID") int stepExecID) 
        throws NotFoundException, InternalServerErrorException
    {
        log.info ("REST: getStepExecution called with stepExecID=" + stepExecID);
        // Finds one step execution by running the list query with only the step execution ID set.
        // No match becomes NotFoundException, and several matches become a server error.
        StepExecutionFilter filter = new StepExecutionFilter();
        filter.setStepExecutionID(stepExecID);
        List<StepExecution> executions = _jobMonitorSvc.getStepExecutions(filter);
        if (executions == null || executions.size() == 0) {
            throw new NotFoundException();
        }
        else if (executions.size() > 1) {
            // Filter matched more than one execution (shouldn't happen)
            throw new InternalServerErrorException("More than one step execution returned for stepExecID=" + stepExecID);
        }
        return executions.get(0);
    }
    
    @RequestMapping("/{stepExecID}/messages")
    @ResponseBody
    public MessageList getMessagesForStepExecution(@PathVariable("stepExecID") int stepExecID, 
        @RequestParam(value="deep", required=false) boolean deep) 
        throws NotFoundException, InternalServerErrorException
    {
        // An absent deep binds as false; the flag goes to the service as received.
        log.info ("REST: getMessagesForStepExecution called with stepExecID=" + stepExecID + ", deep=" + deep);
        List<Message> messages = _jobMonitorSvc.getMessagesForStepExecution(stepExecID, deep);
        return new MessageList(messages);
    }
    
    @RequestMapping(value="/{stepExecID}/messages", method=RequestMethod.PUT)
    @ResponseBody
    public void updateMessages(@PathVariable("stepExecID") int stepExecID, @RequestBody MessageList messageList)
        throws NotFoundException, InternalServerErrorException
    {
        log.info ("REST: updateMessage called with stepExecID=" + stepExecID);
        List<Message> messages = messageList.getMessages();
        // All messages are validated against the path ID before the first update, so a mismatched
        // entry rejects the request before any message is written.
        for (Message message:messages) {
            if (message.getStepExecutionID() != stepExecID) {
                throw new BadRequestException("step execution IDs do not match");
            }
        }
        for (Message message:messages) {
            _jobMonitorSvc.updateMessage(message);
        }
    }

    @RequestMapping(method=RequestMethod.PUT)
    @ResponseBody
    public StepExecution updateStepExecution(@RequestBody StepExecution stepExec)
    {
        log.info ("REST: updateStepExecution called");
        // Only the StepExecution held in the service's result is sent back to the caller.
        StepExecutionResult result = _jobMonitorSvc.updateStepExecution(stepExec);
        return result.getStepExecution();
    }
    
    @RequestMapping("/mostrecent")
    @ResponseBody
    public StepExecution getMostRecentExecutionOfStep(@RequestParam("stepID") Integer stepID, 
            @RequestParam(value="iterationIndex", required=false) Integer iterationIndex,
            @RequestParam(value="ancestorStepsIterationKey", required=false) String ancestorStepsIterationKey)
        throws NotFoundException
    {
        // stepID is required, while iterationIndex and ancestorStepsIterationKey are optional and
        // reach the service as null when omitted.
        log.info ("REST: getMostRecentExecutionOfStep called for stepId=" + stepID + ", iterationIndex="
                + iterationIndex + ", ancestorStepsIterationKey=" + ancestorStepsIterationKey);
        StepExecution exec = _jobMonitorSvc.getMostRecentExecutionOfStep(stepID, iterationIndex, ancestorStepsIterationKey);
        if (exec == null) {
            // No execution exists for the given step ID, iteration index and ancestor key
            throw new NotFoundException("No step executions found for stepID, iterationIndex, ancestorStepsIterationKey");
        }
        return exec;
    } 
    
    @RequestMapping("/{stepExecID}/ancestors")
    @ResponseBody
    public StepExecutionList getAncestorsForStepExecution(@PathVariable("stepExecID") int stepExecID)
        throws NotFoundException, InternalServerErrorException
    {
        log.info ("REST: getAncestorsForStepExecution called with stepExecID=" + stepExecID);
        List<StepExecution> ancestors = _jobMonitorSvc.getAncestorsForStepExecution(stepExecID);
        if (ancestors == null) {
            // No ancestor step execs should still return an empty array.  Returning null means the stepExecID didn't match an
            // actual step execution
            throw new NotFoundException();
        }
        // An empty ancestor list is returned as an empty StepExecutionList, not as an error.
        StepExecutionList execList = new StepExecutionList(ancestors);
        return execList;
    }
    
    @RequestMapping("/{stepExecID}/descendants")
    @ResponseBody
    public StepExecutionList getDescendantsForStepExecution(@PathVariable("stepExecID") int stepExecID)
        throws NotFoundException, InternalServerErrorException
    {
        log.info ("REST: getDescendantsForStepExecution called with stepExecID=" + stepExecID);
        List<StepExecution> descendants = _jobMonitorSvc.getDescendantsForStepExecution(stepExecID);
        if (descendants == null) {
            // No descendant step execs should still return an empty array.  Returning null means the stepExecID didn't match an
            // actual step execution
            throw new NotFoundException();
        }
        // An empty descendant list is likewise returned as an empty StepExecutionList.
        StepExecutionList execList = new StepExecutionList(descendants);
        return execList;
    }
    
    /**
     * A new SimpleDateFormat is built each time a binder is initialised, so no instance is shared
     * between requests.
     */
    @InitBinder
    private void initBinder(WebDataBinder binder)
    {
        // Controllers built with Spring MVC support form data binding, which automatically converts fields to their destination
        // types... unless the conversion requires some special handling.  For dates, the method marked with this annotation
        // registers its own editor. 
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy-HH-mm-ss");
        // This pattern has no zone field, so values are read in the JVM's default time zone,
        // whereas the job execution controller's pattern ends in a zone offset. Non-lenient
        // parsing rejects out-of-range fields.
        dateFormat.setLenient(false);
        
        // Passing true lets an empty after or before value bind as null, the same as leaving it
        // out.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(dateFormat, true));
    }
}
