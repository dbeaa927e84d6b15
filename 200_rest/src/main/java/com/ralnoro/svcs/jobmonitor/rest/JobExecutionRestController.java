/*
 * Serves the /jobexecutions REST resource by turning request parameters into JobExecutionFilter
 * queries or update calls on the autowired IJobMonitorService, then wrapping the results for the
 * response body. List endpoints fetch every matching execution from the service and apply
 * start/limit paging in memory. Single-item lookups reuse the same list query, narrowed to one
 * execution ID. Absent results become NotFoundException, bad paging becomes
 * RequestedRangeNotSatisfiableException, and conflicting or mismatched input becomes
 * BadRequestException. Step-execution listing for an execution is forwarded to
 * StepExecutionRestController, and query-parameter dates are parsed by the binder that initBinder
 * registers.
 */
package com.ralnoro.svcs.jobmonitor.rest;

import com.ralnoro.jobmonitor.common.spring.annotations.Log;
import com.ralnoro.jobmonitor.common.webservice.BadRequestException;
import com.ralnoro.jobmonitor.common.webservice.InternalServerErrorException;
import com.ralnoro.jobmonitor.common.webservice.NotFoundException;
import com.ralnoro.jobmonitor.common.webservice.RequestedRangeNotSatisfiableException;
import com.ralnoro.svcs.jobmonitor.IJobMonitorService;
import com.ralnoro.svcs.jobmonitor.model.ExecutionStatus;
import com.ralnoro.svcs.jobmonitor.model.JobExecution;
import com.ralnoro.svcs.jobmonitor.model.JobExecutionFilter;
import com.ralnoro.svcs.jobmonitor.model.JobExecutionList;
import com.ralnoro.svcs.jobmonitor.model.JobExecutionResult;
import com.ralnoro.svcs.jobmonitor.model.JobType;
import com.ralnoro.svcs.jobmonitor.model.LongHolder;
import com.ralnoro.svcs.jobmonitor.model.Message;
import com.ralnoro.svcs.jobmonitor.model.MessageList;
import com.ralnoro.svcs.jobmonitor.model.StepExecutionList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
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
@RequestMapping("/jobexecutions")
public class JobExecutionRestController
{
    @Log
    private Logger log;
    
    /**
     * Every endpoint reads or writes through this service; the controller holds no data of its own
     * between requests.
     */
    @Autowired
    private IJobMonitorService _jobMonitorSvc;
    
    @Autowired
    private StepExecutionRestController _stepExecRestCtrlr;  // Used to delegate step execution requests

    /**
     * Lists executions that match the optional query parameters. start is a zero-based offset and
     * limit is the page size, which defaults to 10; a limit of 0 means no page size.
     */
    @RequestMapping
    @ResponseBody
    public JobExecutionList getJobExecutions(
        @RequestParam(value="jobID", required=false) Integer jobID, @RequestParam(value="after", required=false) Date after,
        @RequestParam(value="before", required=false) Date before, @RequestParam(value="keyword", required=false) String keyword, 
        @RequestParam(value="platform", required=false) String platform, @RequestParam(value="type", required=false) JobType type,
        @RequestParam(value="status", required=false) ExecutionStatus status, @RequestParam(value="userID", required=false) String userID,
        @RequestParam(value="hqServiceID", required=false) String hqServiceID,
        @RequestParam(value="start", defaultValue="0") int start, @RequestParam(value="limit", defaultValue="10") int limit) 
        throws RequestedRangeNotSatisfiableException
    {
        // Only parameters that were supplied are set on the filter, so absent ones leave the
        // filter's own defaults in place.
        JobExecutionFilter filter = new JobExecutionFilter();
        if (jobID != null) filter.setJobID(jobID);
        if (after != null) filter.setAfterDate(after);
        if (before != null) filter.setBeforeDate(before);
        // A blank or whitespace-only keyword or platform is treated as absent, whereas userID and
        // hqServiceID below are set whenever they are non-null, even if empty.
        if (StringUtils.isNotBlank(keyword)) filter.setNameKeyword(keyword);
        if (StringUtils.isNotBlank(platform)) filter.setPlatform(platform);
        if (type != null) filter.setJobType(type);
        if (status != null) filter.setStatus(status);
        if (userID != null) filter.setUserID(userID);
        if (hqServiceID != null) filter.setHqServiceID(hqServiceID);
        
        log.info ("REST: getJobExecutions called. " + filter);
        List<JobExecution> executions;
        executions = _jobMonitorSvc.getJobExecutions(filter);
        // A null result is treated as an empty list so the range checks below can call size().
        if (executions == null) executions =  new ArrayList<JobExecution>(0);        
        // A start of 0 is accepted even on an empty list, so a query with no matches returns an
        // empty page instead of an error; any other start must index an existing element, e.g.
        // with 25 results start=24 is allowed and start=25 is rejected.
        if (start < 0 || (start > 0 && start >= executions.size())) {
            throw new RequestedRangeNotSatisfiableException();
        }
        if (limit < 0) {
            throw new RequestedRangeNotSatisfiableException();
        }
        else if (limit > 0) {
            // The end index is clamped to the list size: with 25 results, start=20 and limit=10
            // gives subList(20, 25), five items. When limit is 0 this step is skipped and the
            // whole list is returned whatever start was.
            executions = executions.subList(start, Math.min(start+limit, executions.size()));
        }
        
        JobExecutionList jobList = new JobExecutionList(executions);
        return jobList;
    }    
    
    @RequestMapping("/{executionID}")
    @ResponseBody
    public JobExecution getJobExecution(@PathVariable("executionID") int executionID) 
        throws NotFoundException, InternalServerErrorException
    {
        log.info ("REST: getJobExecution called with executionID=" + executionID);
        // Looks up one execution by reusing the list query with only the execution ID set.
        JobExecutionFilter filter = new JobExecutionFilter();
        filter.setExecutionID(executionID);
        List<JobExecution> executions = _jobMonitorSvc.getJobExecutions(filter);
        // Zero matches become NotFoundException; more than one match is reported as a server error
        // instead of one being picked.
        if (executions == null || executions.size() == 0) {
            throw new NotFoundException();
        }
        else if (executions.size() > 1) {
            // Filter matched more than one execution (shouldn't happen)
            throw new InternalServerErrorException("More than one job execution returned for executionID=" + executionID);
        }
        return executions.get(0);
    }
    
    @RequestMapping("/{executionID}/messages")
    @ResponseBody
    public MessageList getMessagesForJobExecution(@PathVariable("executionID") int executionID, 
        @RequestParam(value="deep", required=false) boolean deep) 
        throws NotFoundException, InternalServerErrorException
    {
        // If the deep parameter is absent it binds as false, because the parameter is a primitive
        // boolean; the flag is passed to the service unchanged.
        log.info ("REST: getMessageForJobExecution called with executionID=" + executionID);
        List<Message> messages = _jobMonitorSvc.getMessagesForJobExecution(executionID, deep);
        return new MessageList(messages);
    }
    
    @RequestMapping(value="/{executionID}/messages", method=RequestMethod.PUT)
    @ResponseBody
    public void updateMessages(@PathVariable("executionID") int executionID, @RequestBody MessageList messageList)
        throws NotFoundException, InternalServerErrorException
    {
        log.info ("REST: updateMessage called with executionID=" + executionID);
        List<Message> messages = messageList.getMessages();
        // Every message is checked against the path ID before any update runs, so one mismatch
        // rejects the whole list and no message is written.
        for (Message message:messages) {
            if (message.getExecutionID() != executionID) {
                throw new BadRequestException("execution IDs do not match");
            }
        }
        for (Message message:messages) {
            _jobMonitorSvc.updateMessage(message);
        }
    }

    /**
     * A PUT on the collection root updates the execution sent in the body; only the JobExecution
     * part of the service's result goes back to the caller.
     */
    @RequestMapping(method=RequestMethod.PUT)
    @ResponseBody
    public JobExecution updateJobExecution(@RequestBody JobExecution jobExec)
    {
        log.info ("REST: updateJobExecution called");
        JobExecutionResult result = _jobMonitorSvc.updateJobExecution(jobExec);
        return result.getJobExecution();
    }

    // Delegating to step exec ctrlr so we don't have to duplicate code
    @RequestMapping("/{executionID}/stepexecutions")
    @ResponseBody
    public StepExecutionList getStepExecutions(@PathVariable("executionID") int executionID,
        @RequestParam(value="start", defaultValue="0") int start, @RequestParam(value="limit", defaultValue="10") int limit)
    {
        log.info("REST: getStepExecutions called with executionID=" + executionID);
        // The call is positional, so the arguments must match the step controller's parameter
        // order: null jobID, this executionID as jobExecID, rootLevelOnly false, eight nulls for
        // the other filters, then start and limit. Because this is a plain Java call, that
        // method's @RequestParam defaults and date binder play no part, and this method's defaults
        // of start 0 and limit 10 apply.
        return _stepExecRestCtrlr.getStepExecutions(null, executionID, false, null, null, null, null, null, null, null, null, 
            start, limit);
    }
    
    /**
     * Builds the same filter as getJobExecutions, except that userID and hqServiceID are not
     * accepted. No paging applies, and the service's single maximum is returned wrapped in a
     * LongHolder.
     */
    @RequestMapping("/maxelapsedtime")
    @ResponseBody
    public LongHolder getMaximumElapsedTime(
        @RequestParam(value="jobID", required=false) Integer jobID, @RequestParam(value="after", required=false) Date after,
        @RequestParam(value="before", required=false) Date before, @RequestParam(value="keyword", required=false) String keyword, 
        @RequestParam(value="platform", required=false) String platform, @RequestParam(value="type", required=false) JobType type,
        @RequestParam(value="status", required=false) ExecutionStatus status) throws NotFoundException
    {
        JobExecutionFilter filter = new JobExecutionFilter();
        if (jobID != null) {
            filter.setJobID(jobID);
        }
        if (after != null) {
            filter.setAfterDate(after);
        }
        if (before != null) {
            filter.setBeforeDate(before);
        }
        if (StringUtils.isNotBlank(keyword)) {
            filter.setNameKeyword(keyword);
        }
        if (StringUtils.isNotBlank(platform)) {
            filter.setPlatform(platform);
        }
        if (type != null) {
            filter.setJobType(type);
        }
        if (status != null) {
            filter.setStatus(status);
        }

        log.info ("REST: getMaximumElapsedTime called. " + filter);
        Long max = _jobMonitorSvc.getMaximumElapsedTime(filter);
        // Null is the service's no-match result here, kept apart from a real maximum of zero.
        if (max == null) {
            // No job executions matched the filter
            throw new NotFoundException("No job executions matched the filter");
        }
        return new LongHolder(max);
    }    
    
    /**
     * jobID is a required parameter, so a request without it fails binding before this method
     * runs.
     */
    @RequestMapping("/mostrecent")
    @ResponseBody
    public JobExecution getMostRecentExecutionOfJob(@RequestParam("jobID") Integer jobID)
        throws NotFoundException
    {
        log.info ("REST: getMostRecentExecutionOfJob called for jobId=" + jobID);
        JobExecution exec = _jobMonitorSvc.getMostRecentExecutionOfJob(jobID);
        if (exec == null) {
            // No execution exists for the given job ID
            throw new NotFoundException("No job executions found for jobID");
        }
        return exec;
    }    
    
    /**
     * Deletes a single job execution specified by the ID.  Will return a 404 if the execution doesn't exist,
     * otherwise the body of the response contains true.
     */
    @RequestMapping(value="/{executionID}", method=RequestMethod.DELETE)
    @ResponseBody
    public boolean deleteJobExecution(@PathVariable("executionID") int executionID) 
        throws NotFoundException, InternalServerErrorException
    {
        boolean success;
        
        log.info ("REST: deleteJobExecution called with executionID=" + executionID);
        success = _jobMonitorSvc.deleteJobExecution(executionID);
        if (!success) {
            // We were unable to delete the execution; an invalid ID ends up being a 404 error
            throw new NotFoundException("No execution found for jobExecID");
        }
        return true;
    }
    
    /**
     * Deletes one or more job executions, depending on the parameters passed.  Job executions may be deleted by execution ID or by job ID.
     * Will return a 400 if no ID value is passed, or if both a jobID and an executionID are specified.
     * @param jobID - id of the job for which executions are being deleted.
     * @param execID - id of the specific execution to be deleted.
     * @return boolean value of true if the operation succeeded.
     * @throws BadRequestException
     */
    @RequestMapping(method=RequestMethod.DELETE)
    @ResponseBody
    public boolean deleteJobExecutions(@RequestParam(value="jobID", required=false) Integer jobID,
        @RequestParam(value="jobExecID", required=false) Integer execID) 
        throws BadRequestException
    {
        boolean success;
        
        log.info ("REST: getMostRecentExecutionOfJob called for jobId=" + jobID + " execID=" + execID);
        if (jobID == null && execID == null) {
            throw new BadRequestException("Either jobID or jobExecID must be specified");
        }
        else if (jobID != null && execID != null) {
            throw new BadRequestException("Both jobID and jobExecID cannot be specified");
        }
        else if (jobID != null) {
            // The jobID branch calls the service's deleteJob rather than deleting executions one
            // by one.
            success = _jobMonitorSvc.deleteJob(jobID);
            if (!success) {
                // We were unable to delete the job; an invalid ID ends up being a 404 error
                throw new NotFoundException("No job found for jobID");
            }
        }
        else {
            success = _jobMonitorSvc.deleteJobExecution(execID);
            if (!success) {
                // We were unable to delete the execution; an invalid ID ends up being a 404 error
                throw new NotFoundException("No execution found for jobExecID");
            }
        }
        return true;
    }
    
    /**
     * Spring runs this for each binder the controller creates, so a new SimpleDateFormat is built
     * each time and no instance is shared between requests.
     */
    @InitBinder
    private void initBinder(WebDataBinder binder)
    {
        // Controllers built with Spring MVC support form data binding, which automatically converts fields to their destination
        // types... unless the conversion requires some special handling.  For dates, the method marked with this annotation
        // registers its own editor. 
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy-HH-mm-ss-Z");
        // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling them
        // over. The pattern expects month, day, year, hour, minute and second separated by dashes,
        // followed by an RFC 822 zone offset such as -0500.
        dateFormat.setLenient(false);
        
        // Passing true makes an empty parameter value bind as null, so an empty after or before
        // acts like an omitted one; a value that does not match the pattern fails binding.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(dateFormat, true));
    }
}
