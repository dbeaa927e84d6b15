package com.ralnoro.svcs.scheduling.server.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.DirectoryInfo;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.FlowHistory;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.JobRendererInfo;
import com.ralnoro.scheduler.model.PreferenceInfo;
import com.ralnoro.scheduler.model.RunHistory;
import com.ralnoro.scheduler.model.SASFolder;
import com.ralnoro.scheduler.model.ScheduledFlowInfo;
import com.ralnoro.scheduler.model.SchedulerResultSet;
import com.ralnoro.scheduler.model.SchedulerServerInfo;
import com.ralnoro.scheduler.model.TriggerEventInfo;
import com.ralnoro.scheduler.model.lsf.JFHandler;
import com.ralnoro.scheduler.model.lsf.JFJob;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;
import com.ralnoro.svcs.prefs.client.SASPreferences;
import com.ralnoro.svcs.scheduling.client.SchedulingException;
import com.ralnoro.svcs.scheduling.client.SchedulingExceptionHolder;
import com.ralnoro.svcs.scheduling.client.SchedulingServiceInterface;
import com.ralnoro.svcs.scheduling.client.ServiceEvent;
import com.ralnoro.svcs.scheduling.client.types.MapItemType;
import com.ralnoro.svcs.scheduling.client.types.MapType;
import com.ralnoro.svcs.scheduling.client.types.RowData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * This is the main implementation class for the Scheduling Service. Most calls are delegated to the ScheduleManager.
 */

@Service
@Publishable(interfaces = { SchedulingServiceInterface.class })
@Content(objectTypes = { "DeployedFlow", "DeployedJob" })
public class SchedulingService implements SchedulingServiceInterface,
        LifecycleSupportService {
    // Nearly every interface method passes straight through to _scheduleManager. The lifecycle
    // methods below handle the two content types named in @Content. The preference methods read
    // and write _preferences before anything reaches the manager.
    private static final Logger logger = Logger
            .getLogger(SchedulingService.class);
    /**
     * The scheduleManager that all of the flow and job operations are delegated to.
     */
    private ScheduleManager _scheduleManager;

    /**
     * The gateway is responsible for sending scheduled service events.
     */
    private SchedulingServiceGateway gateway;

    /**
     * The preferences component is used to load and store the scheduling preferences.
     */
    private SASPreferences _preferences;

    /**
     * @param scheduleManager the _scheduleManager to set
     */
    public void setScheduleManager(ScheduleManager scheduleManager) {
        // Required. Every delegating method dereferences it without a null check.
        _scheduleManager = scheduleManager;
    }

    /**
     * @param preferences the _preferences to set
     */
    public void setPreferences(SASPreferences preferences) {
        // May stay unset. getPreference then returns null, and updatePreference only logs and
        // returns.
        _preferences = preferences;
    }

    /**
     * Gets a list of all of the registered scheduling servers.
     * 
     * @param type the type of scheduling servers to include
     * @return A list of SchedulerServerInfo objects.
     * 
     */
    @Override
    public List<SchedulerServerInfo> getSchedulingServers(int type) throws SchedulingExceptionHolder {
        return _scheduleManager.getSchedulingServers(type);
    }

    /**
     * Check to see if a SchedulerServerInfo is a valid item.
     * 
     * @param schedulerServer The schedulerServer to check.
     * @return Flag to indicate if this scheduler server item is valid.
     * 
     */
    @Override
    public boolean isValidScheduler(SchedulerServerInfo schedulerServer) throws SchedulingExceptionHolder {
        return _scheduleManager.isValidScheduler(schedulerServer);
    }

    /**
     * Free the resources associated with the ScheduleServerInfo passed in.
     * 
     * @param schedulerServer Free the resources associated with the ScheduleServerInfo passed in.
     * @throws SchedulingExceptionHolder
     * 
     */
    @Override
    public void disconnectFromSchedulingServer(SchedulerServerInfo schedulerServer) throws SchedulingExceptionHolder {
        _scheduleManager.disconnectFromSchedulingServer(schedulerServer);
    }

    /**
     * Connect to a Scheduling server without flow scoping.
     * 
     * @param scheduler The schedulerInfo object to act on.
     * @param user For impersonation this is the users name to impersonate.
     * @param password If user is supplied this is the password that is used to establish the connection.
     * @param timezone the time zone stored in the server.
     * @param stdout the standard out location
     * @param stderr the standard error location
     * @param flowDefDir the flow definition directory
     * @param maxHistory the max history for running instances of flows
     * @param maxHistoryPerFlow the max history for flows
     * 
     * 
     */
    @Override
    public SchedulerServerInfo connectToSchedulingServer(
            SchedulerServerInfo scheduler, String user, String password,
            String timezone, String stdout,
            String stderr, String flowDefDir, Integer maxHistory,
            Integer maxHistoryPerFlow) throws SchedulingExceptionHolder  {
        // Same as connectToSchedulingServer2 with scoping fixed to false.
        return _scheduleManager.connectToSchedulingServer2(scheduler, user,
                password, timezone, stdout, stderr,
                false, flowDefDir, maxHistory, maxHistoryPerFlow);
    }

    /**
     * Connect to a Scheduling server.
     * 
     * @param scheduler The schedulerInfo object to act on.
     * @param user For impersonation this is the users name to impersonate.
     * @param password If user is supplied this is the password that is used to establish the connection.
     * @param timezone the time zone stored in the server.
     * @param stdout the standard out location
     * @param stderr the standard error location
     * @param scoping flag to indicate if flow scoping should be used
     * @param flowDefDir the flow definition directory
     * @param maxHistory the max history for running instances of flows
     * @param maxHistoryPerFlow the max history for flows
     * 
     * 
     */
    @Override
    public SchedulerServerInfo connectToSchedulingServer2(
            SchedulerServerInfo scheduler, String user, String password,
            String timezone, String stdout,
            String stderr, boolean scoping, String flowDefDir,
            Integer maxHistory, Integer maxHistoryPerFlow) throws SchedulingExceptionHolder {
        return _scheduleManager.connectToSchedulingServer2(scheduler, user,
                password, timezone, stdout, stderr,
                scoping, flowDefDir, maxHistory, maxHistoryPerFlow);
    }

    /**
     * Gets a list of all of the registered batch servers.
     * 
     * @param type the type of batch servers to retrieve
     * @param subType the sub type of batch servers to retrieve
     * @return A list of BatchServerInfo objects.
     * 
     */

    @Override
    public List<BatchServerInfo> getBatchServers(int type, int subType) throws SchedulingExceptionHolder {
        return _scheduleManager.getBatchServers(type, subType);
    }

    /**
     * Check to see if a BatchServerInfo is a valid item. The BatchServerInfo that gets supplied should be gotten from
     * the list in getBatchServers.
     * 
     * @param batchServer The batchserver to check.
     * @return Flag to indicate if this batch server item is valid.
     * 
     */
    @Override
    public boolean isValidBatchServer(BatchServerInfo batchServer) throws SchedulingExceptionHolder {
        return _scheduleManager.isValidBatchServer(batchServer);
    }

    /**
     * Get the JCLTemplate for a given server.
     * 
     * @param batchServer The batch server to get the JCLTemplate for.
     * 
     * @return the JCL Template as a String.
     */
    @Override
    public String getJCLTemplate(BatchServerInfo batchServer) throws SchedulingExceptionHolder {
        return _scheduleManager.getJCLTemplate(batchServer);

    }

    /**
     * This returns a list of all of the deployed jobs for this service.
     * 
     * @return A list of all of the deployed jobs.
     * @throws SchedulingExceptionHolder
     */
    @Override
    public List<JobInfo> getDeployedJobs() throws SchedulingExceptionHolder {
        return _scheduleManager.getDeployedJobs();
    }

    /**
     * This returns a list of all of the deployed jobs for this service that are in a flow.
     * 
     * @return A list of the deployed jobs in a flow.
     * @throws SchedulingExceptionHolder
     */
    @Override
    public List<JobInfo> getDeployedJobsInFlow() throws SchedulingExceptionHolder {
        return _scheduleManager.getDeployedJobsInFlow();
    }

    /**
     * This returns a list of all of the deployed jobs that are not in a flow.
     * 
     * @return A list of the deployed jobs not in a flow.
     * @throws SchedulingExceptionHolder
     */
    @Override
    public List<JobInfo> getDeployedJobsNotInFlow() throws SchedulingExceptionHolder {
        return _scheduleManager.getDeployedJobsNotInFlow();
    }

    /**
     * This returns a list of the deployed jobs in the given flow.
     * 
     * @param flow the flow the jobs are contained in.
     * @return A list of the deployed jobs.
     * @throws SchedulingExceptionHolder
     */
    @Override
    public List<JobInfo> getDeployedJobsForFlow(FlowInfo flow) throws SchedulingExceptionHolder {
        return _scheduleManager.getDeployedJobsForFlow(flow);
    }

    /**
     * Gets the JFJob structure from the PM Platform for the deployed job.
     * 
     * @param job The deployed job
     * @param flow The Flow the job is a part of.
     * @return A JFJob deployed job from the PM Platform
     * @throws SchedulingExceptionHolder
     */
    @Override
    public JFJob getLSFJobFromPlatformPM(JobInfo job, FlowInfo flow)
            throws SchedulingExceptionHolder {
        return _scheduleManager.getLSFJobFromPlatformPM(job, flow);
    }

    /**
     * Get the handlers associated with a given flow.
     * 
     * @param flow the flow to get the JFHandlers for
     * @return the JFHandlers for this flow.
     * @throws SchedulingExceptionHolder
     */
    public List<JFHandler> getFlowHandlersFromPlatformPM(FlowInfo flow)
            throws SchedulingExceptionHolder {
        return _scheduleManager.getFlowHandlersFromPlatformPM(flow);

    }

    /**
     * Gets the row data for the flow.
     * 
     * @param flowId the id of the flow.
     * @return A rowset with data for this flow.
     * @throws SchedulingExceptionHolder
     */
    @Override
    public RowData getFlowData(String flowId)
            throws SchedulingExceptionHolder {
	        return _scheduleManager.getFlowData(flowId);
    }

    /**
     * Gets the flow schedule event display name for the event.
     * 
     * @param event the event to get the display name for
     * @param language The language code.
     * @param country The country code.
     * @return Display String for the Type of Schedule Event and event name.
     */
    @Override
    public String getFlowEventDisplayName(DisplayInfo event, String language,
            String country) throws SchedulingExceptionHolder  {
        return _scheduleManager.getFlowEventDisplayName(event, language, country);
    }

    /**
     * Get all of the holidays
     * 
     * @param startQuery the start calendar to query
     * @param endQuery the end calendar to query
     * @return the holiday dates
     */
    @Override
    public List<Calendar> getHolidays(Calendar startQuery, Calendar endQuery) throws SchedulingExceptionHolder {
    	return _scheduleManager.getHolidays(startQuery, endQuery);
    }

    /**
     * Get all of the outages
     * 
     * @param startQuery the start calendar to query
     * @param endQuery the end calendar to query
     * @return the outage dates
     */
    @Override
    public List<Calendar> getOutages(Calendar startQuery, Calendar endQuery) throws SchedulingExceptionHolder {
    	return _scheduleManager.getOutages(startQuery, endQuery);
    }

    /**
     * Get all dates that are scheduled on with a maximum number of dates returned.
     * 
     * @param flow the flow to query
     * @param startQuery the query start date
     * @param endQuery the end date
     * @param count the maximum number of dates returned
     * @return the dates for that schedule
     * @throws SchedulingExceptionHolder
     */
    @Override
    public List<Calendar> getNextScheduledDates(FlowInfo flow, Calendar startQuery, Calendar endQuery, int count)
            throws SchedulingExceptionHolder {
        return _scheduleManager.getNextScheduledDates(flow, startQuery, endQuery, count);
    }
    
    /**
     * Get a list of scheduler flow history for the server and user requested.
     * 
     * @param sinfo the server to use
     * @param userid the user
     * @param flowNames the flows to get the history for
     * @param count the maximum number of items to return
     * 
     * @return the scheduler flow history for the server and user requested
     */
    public List<FlowHistory> getFlowHistoryList(SchedulerServerInfo sinfo, String userid,
    		 List<FlowInfo> flowNames, int count) throws SchedulingExceptionHolder {
    	return _scheduleManager.getFlowHistoryList(sinfo, userid, flowNames, count);
    }
    

    /**
     * Get a list of FlowHistory objects for a given flow.
     * 
     * @param flow the FlowInfo object to use to retrieve the flow history.
     * @return The flow History.
     */
    @Override
    public List<FlowHistory> getFlowHistory(FlowInfo flow) throws SchedulingExceptionHolder {
        return _scheduleManager.getFlowHistory(flow);
    }

    /**
     * Get a flow definition for a given flow on the server specified.
     * 
     * @param schId The id of the server to use
     * @param flowDefinitionId The id of the flow definition
     * @return the Flow Definition
     */
    public String getFlowDefinitionByScheduler(String schId, String flowDefinitionId)
    	throws SchedulingExceptionHolder {
    	return _scheduleManager.getFlowDefinitionByScheduler(schId, flowDefinitionId);
    }

    /**
     * Get a list of FlowHistory objects from the given scheduling server.
     * 
     * @param schId the server to use to retrieve the flow history.
     * @param user the user
     * @param count the maximum number of items to return.
     * @return the flow History listed.
     * @throws SchedulingExceptionHolder
     */
    @Override
    public List<FlowHistory> getFlowHistoryByScheduler(String schId, String user, int count)
            throws SchedulingExceptionHolder {
        return _scheduleManager.getFlowHistoryByScheduler(schId, user, count);
    }

    /**
     * Hold a flow.
     * 
     * @param schId the server to use
     * @param flowDefinition the flow to hold
     * @return flag to indicate if this operation was sucessful or not
     */
    public boolean holdFlow(String schId, String flowDefinition) throws SchedulingExceptionHolder {
    	return _scheduleManager.holdFlow(schId, flowDefinition);
    }

    /**
     * Release a held flow.
     * 
     * @param schId the server to use
     * @param flowDefinition the flow to release
     * @return flag to indicate if this operation was sucessful or not
     */
    public boolean releaseFlow(String schId, String flowDefinition) throws SchedulingExceptionHolder {
        return _scheduleManager.releaseFlow(schId, flowDefinition);
    }

    /**
     * Trigger a flow.
     * 
     * @param schId the server to use
     * @param flowDefinition the flow to trigger
     * @return flag to indicate if this operation was sucessful or not
     */
    public boolean triggerFlow(String schId, String flowDefinition) throws SchedulingExceptionHolder {
        return _scheduleManager.triggerFlow(schId, flowDefinition);
    }

    /**
     * Kill an item instance in a flow instance.
     * 
     * @param schId the server to use
     * @param flowInstance the flow instance to kill an item instance in
     * @param itemInstance the item instance to kill
     * @return flag to indicate if this operation was sucessful or not
     */
    public boolean killItemInstance(String schId, String flowInstance, String itemInstance)
    	throws SchedulingExceptionHolder {
    	return _scheduleManager.killItemInstance(schId, flowInstance, itemInstance);
    }

    /**
     * Kill a flow instance.
     * 
     * @param schId the server to use
     * @param flowInstance the flow instance to kill
     * @return flag to indicate if this operation was sucessful or not
     */
    public boolean killFlowInstance(String schId, String flowInstance)
    	throws SchedulingExceptionHolder {
    	return _scheduleManager.killFlowInstance(schId, flowInstance);
    }

    /**
     * Pause a flow instance.
     * 
     * @param schId the server to use
     * @param flowInstance the flow instance to pause
     * @return flag to indicate if this operation was sucessful or not
     */
    public boolean pauseFlowInstance(String schId, String flowInstance)
    	throws SchedulingExceptionHolder {
        return _scheduleManager.pauseFlowInstance(schId, flowInstance);
    }

    /**
     * Resume a flow instance.
     * 
     * @param schId the server to use
     * @param flowInstance the flow instance to resume
     * @return flag to indicate if this operation was sucessful or not
     */
    public boolean resumeFlowInstance(String schId, String flowInstance)
    	throws SchedulingExceptionHolder {
    	return _scheduleManager.resumeFlowInstance(schId, flowInstance);
    }

    /**
     * Get the output that this scheduled flow job instance put in standard out.
     * 
     * @param schId the server to use
     * @param flowInstance the flow instance
     * @param jobInstance the job instance to be used
     * @return the standard output of the job
     */
    public StringBuffer getStandardOutput(String schId, String flowInstance, String jobInstance)
    	throws SchedulingExceptionHolder {
    	return _scheduleManager.getStandardOutput(schId, flowInstance, jobInstance);
    }

    /**
     * Get the output that this scheduled flow job instance put in standard error.
     * 
     * @param schId the server to use
     * @param flowInstance the flow instance
     * @param jobInstance the job instance to be used
     * @return the standard error of the job
     */
    public StringBuffer getStandardError(String schId, String flowInstance, String jobInstance)
    	throws SchedulingExceptionHolder {
    	return _scheduleManager.getStandardError(schId, flowInstance, jobInstance);
    }

    /**
     * Get a list of all of the job renderers for this scheduling server.
     * 
     * @param schId the server to use
     * @return a list of job renderer objects.
     * 
     */
    public List<JobRendererInfo> getJobRenderers(String schId) throws SchedulingExceptionHolder {
        return _scheduleManager.getJobRenderers(schId);
    }

    /**
     * Get a FlowInfo by its ID.
     * 
     * @param flowId The id of the flow.
     * @return The FlowInfo object for the flow.
     */
    @Override
    public FlowInfo getFlowInfo(String flowId) throws SchedulingExceptionHolder {
        return _scheduleManager.getFlowInfo(flowId);
    }

    /**
     * Get the flows.
     * 
     * @return a list of FlowInfo flows
     */
    @Override
    public List<FlowInfo> getFlows() throws SchedulingExceptionHolder {
        return _scheduleManager.getFlows();
    }

    /**
     * Get the flows for a responsible party.
     * 
     * @param responsibleParty The responsible party of the flows.
     * @return a list of FlowInfo flows
     * @throws SchedulingExceptionHolder
     */
    @Override
    public List<FlowInfo> getFlowsByParty(String responsibleParty)
            throws SchedulingExceptionHolder {
        return _scheduleManager.getFlowsByParty(responsibleParty);
    }

    /**
     * Get a flow by its name.
     * 
     * @param flowName the name of the flow
     * @return the FlowInfo of the flow
     * @throws SchedulingExceptionHolder
     */
    @Override
    public FlowInfo getFlowByName(String flowName) throws SchedulingExceptionHolder {
        return _scheduleManager.getFlowByName(flowName);
    }

    /**
     * Get the scheduled flows.
     * 
     * @return a list of FlowInfo scheduled flows
     * @throws SchedulingExceptionHolder
     */
    @Override
    public List<FlowInfo> getScheduledFlows() throws SchedulingExceptionHolder  {
        return _scheduleManager.getScheduledFlows();
    }

    /**
     * Get a console list of currently running jobs
     * 
     * @return the currently running jobs
     * @throws SchedulingExceptionHolder
     */
    public List<RunHistory> getRunningJobsByScheduler(String schId, String user)
            throws SchedulingExceptionHolder {
        return _scheduleManager.getRunningJobsByScheduler(schId, user);
    }

    /**
     * Get a console list of currently scheduled flows
     * 
     * @return the currently scheduled flows
     * @throws SchedulingExceptionHolder
     */
    public List<ScheduledFlowInfo> getScheduledFlowsByScheduler(String schId,
            String user) throws SchedulingExceptionHolder  {
        return _scheduleManager.getScheduledFlowsByScheduler(schId, user);
    }

    // Looks up a deployed job by its id through the manager.
    @Override
    public JobInfo getJobInfo(String jobId) throws SchedulingExceptionHolder {
        return _scheduleManager.getJobInfo(jobId);
    }

    /**
     * Gets a list of all of the deployed jobs and flows for this scheduling System.
     * 
     * @return a list of all of the deployed jobs and flows.
     */
    @Override
    public List<JobInfo> getAllDeployedJobsAndFlows()
            throws SchedulingExceptionHolder {
    	return _scheduleManager.getAllDeployedJobsAndFlows();
    }

    /**
     * Create a deployed job based on the passed in deployed job information.
     * 
     * @param jinfo the initial deployed Job that is to be used to create a job.
     * @param modifyNameForUniqueness whether the name should be modified to make it unique.
     * @return A DeployedJob object that was created.
     */
    @Override
    public JobInfo createDeployedJob2(JobInfo jinfo, boolean modifyNameForUniqueness)
            throws SchedulingExceptionHolder {
    	return _scheduleManager.createDeployedJob2(jinfo, modifyNameForUniqueness);
    }

    /**
     * Create a deployed job.
     * 
     * @param jobName the name of the deployed Job.
     * @param modifyNameForUniqueness whether the name should be modified to make it unique.
     * @param batchServer the server where the job is deployed.
     * @param sasFolder The SAS Folder where the item should be stored.
     * @param associatedJob the job associated with the deployed job.
     * @param jobArgs the job arguments supplied to the deployedjob
     * @return A DeployedJob object that was created.
     */
    @Override
    public JobInfo createDeployedJob(String jobName,
            boolean modifyNameForUniqueness, BatchServerInfo batchServer,
            SASFolder sasFolder, DisplayInfo associatedJob,
            String jobArgs) throws SchedulingExceptionHolder {
        return _scheduleManager.createDeployedJob(jobName,
                modifyNameForUniqueness, batchServer, sasFolder, associatedJob,
                jobArgs);
    }

    /**
     * Create a deployed job from a data step source file.
     * 
     * @param jobName the name of the deployed Job.
     * @param modifyNameForUniqueness whether the name should be modified to make it unique.
     * @param batchServer the server where the job is deployed.
     * @param sasFolder The SAS Folder where the item should be stored.
     * @param sourceFileName the name of the source file
     * @param deploymentDirectory the directory where the job is to be deployed.
     * @return A DeployedJob object that was created.
     */
    @Override
    public JobInfo createDataStepDeployedJob(String jobName,
            boolean modifyNameForUniqueness, BatchServerInfo batchServer,
            SASFolder sasFolder, String sourceFileName,
            DirectoryInfo deploymentDirectory) throws SchedulingExceptionHolder {
        return _scheduleManager.createDataStepDeployedJob(jobName,
                modifyNameForUniqueness, batchServer, sasFolder, sourceFileName,
                deploymentDirectory);
    }

    /**
     * Update the deployed job.
     * 
     * @param job The deployed job to update.
     */
    @Override
    public void updateDeployedJob(JobInfo job)
            throws SchedulingExceptionHolder {
        _scheduleManager.updateDeployedJob(job);
    }

    /**
     * Delete the deployed job.
     * 
     * @param job The deployed job to delete.
     */
    @Override
    public void deleteDeployedJob(JobInfo job)
            throws SchedulingExceptionHolder {
        _scheduleManager.deleteDeployedJob(job);
    }

    /**
     * Create a flow based on the passed in flow information.
     * 
     * @param info the initial flow that is to be used to create a flow.
     * @param modifyNameForUniqueness whether the name should be modified to make it unique.
     * @return A FlowInfo object that was created.
     * @throws SchedulingExceptionHolder
     */
    @Override
    public FlowInfo createFlow2(FlowInfo info,
            boolean modifyNameForUniqueness) throws SchedulingExceptionHolder {
        return _scheduleManager.createFlow2(info,
                modifyNameForUniqueness);
    }

    /**
     * Create a flow.
     * 
     * @param flowName the name for the flow
     * @param modifyNameForUniqueness whether the name should be modified to make it unique.
     * @param scheduler the SchedulerServerInfo object where the flow should be deployed.
     * @param sasFolder the SAS Folder where the object should be placed.
     * @param jobs the jobs that are to be part of the flow created.
     * @param triggerEvent the trigger event to use for this flow.
     * @return A FlowInfo object that was created.
     */
    @Override
    public FlowInfo createFlow(String flowName, boolean modifyNameForUniqueness,
            SchedulerServerInfo scheduler, SASFolder sasFolder,
            List<JobInfo> jobs, TriggerEventInfo triggerEvent)
            throws SchedulingExceptionHolder {
        return _scheduleManager.createFlow(flowName, modifyNameForUniqueness,
                scheduler, sasFolder, jobs, triggerEvent);
    }

    /**
     * Update the flow.
     * 
     * @param flow The Flow info that is to be used to update the flow
     */
    @Override
    public void updateFlow(FlowInfo flow)
            throws SchedulingExceptionHolder {
        _scheduleManager.updateFlow(flow);
    }

    /**
     * Deletes a flow. Optionally set to remove the flow from the scheduler as well.
     * 
     * @param flow The Flow to delete
     * @param removeFromScheduler whether the flow is also removed from the scheduler
     */
    @Override
    public void deleteFlow(FlowInfo flow,
            boolean removeFromScheduler) throws SchedulingExceptionHolder {
        _scheduleManager.deleteFlow(flow, removeFromScheduler);
    }

    /**
     * Schedule the flow.
     * 
     * @param flow The Flow to be scheduled.
     */
    @Override
    public SchedulerResultSet scheduleFlow(FlowInfo flow)
            throws SchedulingExceptionHolder {
        return _scheduleManager.scheduleFlow(flow);
    }

    /**
     * Reschedule a flow.
     * 
     * @param flow The Flow to be rescheduled.
     * @param errorOnDelete Flag to indicate if we should delete the flow from the server on error
     * @return the SchedulerResultSet of the operation.
     */
    @Override
    public SchedulerResultSet rescheduleFlow(FlowInfo flow,
            boolean errorOnDelete) throws SchedulingExceptionHolder  {
        return _scheduleManager.rescheduleFlow(flow,
                errorOnDelete);
    }

    // Unschedules the flow and returns the FlowInfo the manager gives back.
    @Override
    public FlowInfo unscheduleFlow(FlowInfo flow)
            throws SchedulingExceptionHolder {
        return _scheduleManager.unscheduleFlow(flow);

    }

    // Reduces an identity id to the part before the first "/", which is the form the schedule
    // manager is called with. For example, "flow42/extra" becomes "flow42". An id with no "/" is
    // kept whole.
    private String getObjectId(ObjectIdentity objectIdentity) {
        String id = objectIdentity.getId();
        // A null id fails here with IllegalArgumentException from Spring's Assert, before any
        // string work.
        Assert.notNull(id);
        int i = id.indexOf("/");
        // The cut only happens when the slash is past index 0. A leading slash therefore never
        // reduces the id to an empty string; "/flow42" is returned unchanged.
        if (i > 0)
            id = id.substring(0, i);
        return id;
    }

    // Lists the lifecycle operations allowed for a numeric object type. Type 86 is the one
    // copyObject labels "DeployedFlow" and 88 the one it labels "DeployedJob", matching the
    // @Content types. Both allow delete, rename and copy. Any other type gets an empty list, never
    // null, and nothing is thrown.
    public List<OperationName> getSupportedOperations(long objectType) throws ObjectNotFoundException {
        List<OperationName> supportedOperations = new ArrayList<OperationName>();

        // These type numbers must stay in step with deleteObject, renameObject and copyObject,
        // which branch on the same two values.
        if (objectType == 86) {
            supportedOperations.add(OperationName.DELETE);
            supportedOperations.add(OperationName.RENAME);
            supportedOperations.add(OperationName.COPY);
        } else if (objectType == 88) {
            supportedOperations.add(OperationName.DELETE);
            supportedOperations.add(OperationName.RENAME);
            supportedOperations.add(OperationName.COPY);
        }
        
        return supportedOperations;
    }
    
    // Deletes a deployed flow (86) or deployed job (88) by its stripped id. Returns true only when
    // the manager call completes. An unknown type, or a SchedulingException, gives false. The
    // exception is logged with its message only and is not rethrown.
    public boolean deleteObject(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
        // A null identity fails fast with IllegalArgumentException instead of failing inside
        // getObjectId.
        Assert.notNull(objectIdentity);
        String id = getObjectId(objectIdentity);
        boolean result = false;

        try {
            if (objectIdentity.getObjectType() == 86) {
                _scheduleManager.deleteDeployedFlowObject(id);
                // The flag is set only after the call returns, so a thrown SchedulingException
                // leaves the result false.
                result = true;
            } else if (objectIdentity.getObjectType() == 88) {
                _scheduleManager.deleteDeployedJobObject(id);
                result = true;
            }
        } catch (SchedulingException e) {
            logger.error(e.getMessage());
        }
        
        return result;
    }

    // Renames a deployed flow (86) or deployed job (88) by its stripped id. The result rules match
    // deleteObject: true only when the manager call completes, false for an unknown type or a
    // caught SchedulingException. Here the exception is logged together with its stack trace.
    public boolean renameObject(ObjectIdentity objectIdentity, String newName) throws ObjectNotFoundException {
        Assert.notNull(objectIdentity);
        // hasText rejects null, empty and whitespace-only names such as "   " before any manager
        // call.
        Assert.hasText(newName);
        String id = getObjectId(objectIdentity);
        boolean result = false;
        
        try {
            if (objectIdentity.getObjectType() == 86) {
                _scheduleManager.renameDeployedFlowObject(id, newName);
                // Set only after the rename returns, so a failed rename reports false.
                result = true;
            } else if (objectIdentity.getObjectType() == 88) {
                _scheduleManager.renameDeployedJobObject(id, newName);
                result = true;
            }
        } catch (SchedulingException e) {
            logger.error(e.getMessage(), e);  
        }
        
        return result;
    }
    
    // Copies a deployed flow or deployed job into the destination folder and returns a descriptor
    // of the new copy. Returns null when the manager throws SchedulingException, which is logged
    // at warn level and not rethrown.
    public ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity, Folder destination) 
        throws ObjectNotFoundException, ObjectExistsException {
        Assert.notNull(objectIdentity);
        Assert.notNull(destination);
        
        String id = getObjectId(objectIdentity);
        ContentObjectDescriptor descriptor = null;
        // The component is filled only after the copy call returns, so a failed copy never yields
        // a partly filled descriptor.
        ContentComponent content = new ContentComponent();
        
        try {
            DisplayInfo dinfo = null;
            // The location is plain string concatenation with no separator added. Path "/Shared/"
            // and name "Jobs" give "/Shared/Jobs", while path "/Shared" and name "Jobs" give
            // "/SharedJobs".
            String location = destination.getPath() + destination.getName();
            
            if (objectIdentity.getObjectType() == 86) {
                dinfo = _scheduleManager.copyDeployedFlowObject(id, location);
                content.setObjectTypeName("DeployedFlow");
                // The type name and number are set together and must agree with the @Content
                // objectTypes and with getSupportedOperations.
                content.setObjectType(86);
            } else if (objectIdentity.getObjectType() == 88) {
                dinfo = _scheduleManager.copyDeployedJobObject(id, location);
                content.setObjectTypeName("DeployedJob");
                content.setObjectType(88);
            }

            // Id, name and description come from the object the manager returns for the copy, not
            // from the source identity. The descriptor therefore points at the new object.
            content.setDescription(dinfo.getDescription());
            content.setId(dinfo.getId());
            content.setName(dinfo.getName());
            descriptor = new ContentObjectDescriptor();
            descriptor.setContentObject(content);
  
        } catch (SchedulingException e) {
            logger.warn(e.getMessage());
        }
        
        return descriptor;
    }

    public boolean moveObject(ObjectIdentity objectIdentity, Folder destination) throws ObjectNotFoundException {
        throw new UnsupportedOperationException("Not Implemented.");
    }
    
    /**
     * Get the scheduling preferences.
     * 
     * @return Preference info, or null if no preferences are configured.
     */
    @Override
    public PreferenceInfo getPreference() throws SchedulingExceptionHolder {

        // Without a preferences component nothing is read. Callers receive null rather than an
        // object holding the defaults.
        if (_preferences == null) {
            return null;
        }

        // Each field is read under the key "sas.svcs.SchedulingService." followed by its name,
        // with the second argument as the default when the key is unset. Boolean.valueOf treats
        // any stored text other than "true" (in any case) as false. These keys must match the ones
        // written in updatePreference, or saved values will not be read back.
        PreferenceInfo userpref = new PreferenceInfo();

        userpref
                .setFlowAutoRescheduleDataBinding(Boolean
                        .valueOf(_preferences
                                .getPreference(
                                        "sas.svcs.SchedulingService.flowAutoReschedule",
                                        Boolean.toString(false))));
        userpref
                .setFlowCheckFilenameForInvalidCharsDataBinding(Boolean
                        .valueOf(_preferences
                                .getPreference(
                                        "sas.svcs.SchedulingService.flowCheckFilenameForInvalidChars",
                                        Boolean.toString(true))));
        userpref
                .setFlowCheckFilenameOnlyWarnOnInvalidDataBinding(Boolean
                        .valueOf(_preferences
                                .getPreference(
                                        "sas.svcs.SchedulingService.flowCheckFilenameOnlyWarnOnInvalid",
                                        Boolean.toString(true))));
        userpref
                .setFlowErrorDeleteFromSchedulerDataBinding(Boolean
                        .valueOf(_preferences
                                .getPreference(
                                        "sas.svcs.SchedulingService.flowErrorDeleteFromScheduler",
                                        Boolean.toString(false))));
        userpref
                .setFlowShowWarningsOnSaveDataBinding(Boolean
                        .valueOf(_preferences
                                .getPreference(
                                        "sas.svcs.SchedulingService.flowShowWarningsOnSave",
                                        Boolean.toString(true))));
        userpref
                .setFlowShowWarningsOnScheduleDataBinding(Boolean
                        .valueOf(_preferences
                                .getPreference(
                                        "sas.svcs.SchedulingService.flowShowWarningsOnSchedule",
                                        Boolean.toString(true))));
        userpref.setJobLogfilePrefixedDataBinding(Boolean
                .valueOf(_preferences
                        .getPreference(
                                "sas.svcs.SchedulingService.jobLogfilePrefixed",
                                Boolean.toString(true))));
        userpref.setJobOutputfileDataBinding(Boolean.valueOf(_preferences
                .getPreference("sas.svcs.SchedulingService.jobOutputfile",
                        Boolean.toString(false))));
        // String preferences such as directories and file names default to an empty string, not
        // null.
        userpref
                .setSchedulerPMFlowOutputDirectoryDataBinding(_preferences
                        .getPreference(
                                "sas.svcs.SchedulingService.schedulerPMFlowOutputDirectory",
                                ""));
        userpref
                .setSchedulerPMPortableTimeEventDataBinding(Boolean
                        .valueOf(_preferences
                                .getPreference(
                                        "sas.svcs.SchedulingService.schedulerPMPortableTimeEvent",
                                        Boolean.toString(false))));
        // Unlike the other string fields, which default to an empty string, this one defaults to
        // the literal "client".
        userpref
                .setSchedulerPMTimezoneForInputTimeDataBinding(_preferences
                        .getPreference(
                                "sas.svcs.SchedulingService.schedulerPMTimezoneForInputTime",
                                "client"));
        userpref
                .setSchedulerPMDefaultStandardErrfileDataBinding(_preferences
                        .getPreference(
                                "sas.svcs.SchedulingService.schedulerPMDefaultStandardErrfile",
                                ""));
        userpref
                .setSchedulerPMDefaultStandardOutfileDataBinding(_preferences
                        .getPreference(
                                "sas.svcs.SchedulingService.schedulerPMDefaultStandardOutfile",
                                ""));
        userpref
                .setSchedulerPMAppServerResourceDataBinding(Boolean
                        .valueOf(_preferences
                                .getPreference(
                                        "sas.svcs.SchedulingService.schedulerPMAppServerResource",
                                        Boolean.toString(false))));
        userpref
                .setSchedulerPMFlowScopingDataBinding(Boolean
                        .valueOf(_preferences
                                .getPreference(
                                        "sas.svcs.SchedulingService.schedulerPMFlowScoping",
                                        Boolean.toString(false))));
        // Integer.valueOf throws NumberFormatException if the stored text is not a decimal
        // integer. That exception propagates out of getPreference, and no default is substituted.
        userpref
                .setSchedulerOSMaxHistoryDataBinding(Integer
                        .valueOf(_preferences
                                .getPreference(
                                        "sas.svcs.SchedulingService.schedulerOSMaxHistory",
                                        Integer.toString(9999))));
        // Same parsing rule as above. For example, a stored "25" yields 25, and a stored "abc"
        // throws.
        userpref
                .setSchedulerOSMaxHistoryForFlowDataBinding(Integer
                        .valueOf(_preferences
                                .getPreference(
                                        "sas.svcs.SchedulingService.schedulerOSMaxHistoryForFlow",
                                        Integer.toString(25))));
        userpref.setClientLastSchedulingServerDataBinding(_preferences
                .getPreference(
                        "sas.svcs.SchedulingService.clientLastSchedulingServer",
                        ""));
        userpref.setClientLastBatchServerDataBinding(_preferences
                .getPreference("sas.svcs.SchedulingService.clientLastBatchServer",
                        ""));
        userpref
                .setClientLastDeploymentDirectoryDataBinding(_preferences
                        .getPreference(
                                "sas.svcs.SchedulingService.clientLastDeploymentDirectory",
                                ""));
        userpref
                .setClientLastSourceDirectoryDataBinding(_preferences
                        .getPreference(
                                "sas.svcs.SchedulingService.clientLastSourceDirectory",
                                ""));
        userpref
                .setClientLastFlowFolderLocationDataBinding(_preferences
                        .getPreference(
                                "sas.svcs.SchedulingService.clientLastFlowFolderLocation",
                                ""));
        userpref.setClientLastJobFolderLocationDataBinding(_preferences
                .getPreference(
                        "sas.svcs.SchedulingService.clientLastJobFolderLocation",
                        ""));
        // Same integer parsing rule. The stored text must be a plain decimal number.
        userpref.setAdminMaxPredecessorsPerJobDataBinding(Integer
                .valueOf(_preferences
                        .getPreference(
                                "sas.svcs.SchedulingService.adminMaxPredecessorsPerJob",
                                Integer.toString(50))));
        userpref
                .setAdminImportActiveDataBinding(Boolean
                        .valueOf(_preferences
                                .getPreference(
                                        "sas.svcs.SchedulingService.adminImportActive",
                                        Boolean.toString(false))));
        // The key ends in "Active" while the accessor names do not. updatePreference writes the
        // same key, so the two must change together.
        userpref
            .setAdminValidateCmdLineDataBinding(Boolean
                    .valueOf(_preferences
                            .getPreference(
                                    "sas.svcs.SchedulingService.adminValidateCmdLineActive",
                                    Boolean.toString(false))));
            

        return userpref;
    }

    /**
     * Update the scheduling preferences with the values that are set.
     * 
     * @param pinfo the preferenceinfo to update
     * 
     */
    @Override
    public void updatePreference(PreferenceInfo pinfo)
            throws SchedulingExceptionHolder {
        // Without a preferences component, the method logs and returns before the manager sees the
        // update. Nothing is stored and nothing is forwarded.
        if (_preferences == null) {
        	logger.error("No preferences configured, can't update scheduler related preferences");
            return;
        }

        // Only non-null fields are written. A PreferenceInfo with a single field set changes just
        // that key and leaves every other stored value as it was. pinfo itself must not be null.
        if (pinfo.isFlowAutoRescheduleDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.flowAutoReschedule", pinfo
                            .isFlowAutoRescheduleDataBinding().toString());
        }
        if (pinfo.isFlowCheckFilenameForInvalidCharsDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.flowCheckFilenameForInvalidChars",
                    pinfo.isFlowCheckFilenameForInvalidCharsDataBinding()
                            .toString());
        }
        if (pinfo.isFlowCheckFilenameOnlyWarnOnInvalidDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.flowCheckFilenameOnlyWarnOnInvalid",
                    pinfo.isFlowCheckFilenameOnlyWarnOnInvalidDataBinding()
                            .toString());
        }
        if (pinfo.isFlowErrorDeleteFromSchedulerDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.flowErrorDeleteFromScheduler",
                    pinfo.isFlowErrorDeleteFromSchedulerDataBinding()
                            .toString());
        }
        if (pinfo.isFlowShowWarningsOnSaveDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.flowShowWarningsOnSave", pinfo
                            .isFlowShowWarningsOnSaveDataBinding().toString());
        }
        if (pinfo.isFlowShowWarningsOnScheduleDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.flowShowWarningsOnSchedule",
                    pinfo.isFlowShowWarningsOnScheduleDataBinding().toString());
        }
        if (pinfo.isJobLogfilePrefixedDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.jobLogfilePrefixed", pinfo
                            .isJobLogfilePrefixedDataBinding().toString());
        }
        if (pinfo.isJobOutputfileDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.jobOutputfile", pinfo
                            .isJobOutputfileDataBinding().toString());
        }
        // String values are stored exactly as given. An empty string is written and replaces the
        // stored value; only null skips the key.
        if (pinfo.getSchedulerPMFlowOutputDirectoryDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.schedulerPMFlowOutputDirectory",
                    pinfo.getSchedulerPMFlowOutputDirectoryDataBinding());
        }
        if (pinfo.isSchedulerPMPortableTimeEventDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.schedulerPMPortableTimeEvent",
                    pinfo.isSchedulerPMPortableTimeEventDataBinding()
                            .toString());
        }
        // Stored as given, so a value read back by getPreference is the same text, with "client"
        // used only when the key was never set.
        if (pinfo.getSchedulerPMTimezoneForInputTimeDataBinding() != null) {
            _preferences
                    .setPreference(
                            "sas.svcs.SchedulingService.schedulerPMTimezoneForInputTime",
                            pinfo.getSchedulerPMTimezoneForInputTimeDataBinding());
        }
        if (pinfo.getSchedulerPMDefaultStandardErrfileDataBinding() != null) {
            _preferences
                    .setPreference(
                            "sas.svcs.SchedulingService.schedulerPMDefaultStandardErrfile",
                            pinfo.getSchedulerPMDefaultStandardErrfileDataBinding());
        }
        if (pinfo.getSchedulerPMDefaultStandardOutfileDataBinding() != null) {
            _preferences
                    .setPreference(
                            "sas.svcs.SchedulingService.schedulerPMDefaultStandardOutfile",
                            pinfo.getSchedulerPMDefaultStandardOutfileDataBinding());
        }
        if (pinfo.isSchedulerPMAppServerResourceDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.schedulerPMAppServerResource",
                    pinfo.isSchedulerPMAppServerResourceDataBinding()
                            .toString());
        }
        if (pinfo.isSchedulerPMFlowScopingDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.schedulerPMFlowScoping", pinfo
                            .isSchedulerPMFlowScopingDataBinding().toString());
        }
        // Integers are stored through toString; for example, 25 becomes "25", which getPreference
        // parses back with Integer.valueOf.
        if (pinfo.getSchedulerOSMaxHistoryDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.schedulerOSMaxHistory", pinfo
                            .getSchedulerOSMaxHistoryDataBinding().toString());
        }
        if (pinfo.getSchedulerOSMaxHistoryForFlowDataBinding() != null) {
            _preferences
                    .setPreference(
                            "sas.svcs.SchedulingService.schedulerOSMaxHistoryForFlow",
                            pinfo.getSchedulerOSMaxHistoryForFlowDataBinding()
                                    .toString());
        }
        if (pinfo.getClientLastSchedulingServerDataBinding() != null) {
            _preferences
                    .setPreference(
                            "sas.svcs.SchedulingService.clientLastSchedulingServer",
                            pinfo.getClientLastSchedulingServerDataBinding());
        }
        if (pinfo.getClientLastBatchServerDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.clientLastBatchServer", pinfo
                            .getClientLastBatchServerDataBinding());
        }
        if (pinfo.getClientLastDeploymentDirectoryDataBinding() != null) {
            _preferences
                    .setPreference(
                            "sas.svcs.SchedulingService.clientLastDeploymentDirectory",
                            pinfo.getClientLastDeploymentDirectoryDataBinding());
        }
        if (pinfo.getClientLastSourceDirectoryDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.clientLastSourceDirectory",
                    pinfo.getClientLastSourceDirectoryDataBinding());
        }
        if (pinfo.getClientLastFlowFolderLocationDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.clientLastFlowFolderLocation",
                    pinfo.getClientLastFlowFolderLocationDataBinding());
        }
        if (pinfo.getClientLastJobFolderLocationDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.clientLastJobFolderLocation",
                    pinfo.getClientLastJobFolderLocationDataBinding());
        }
        if (pinfo.getAdminMaxPredecessorsPerJobDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.adminMaxPredecessorsPerJob",
                    pinfo.getAdminMaxPredecessorsPerJobDataBinding()
                            .toString());
        }
        if (pinfo.isAdminImportActiveDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.adminImportActive", pinfo
                            .isAdminImportActiveDataBinding().toString());
        }
        // Writes the "...Active" key that getPreference reads for this field. The two key strings
        // must stay identical.
        if (pinfo.isAdminValidateCmdLineDataBinding() != null) {
            _preferences.setPreference(
                    "sas.svcs.SchedulingService.adminValidateCmdLineActive", pinfo
                            .isAdminValidateCmdLineDataBinding().toString());
        }

        // Called only after the store has been written, and with the whole pinfo, including any
        // fields that were null and therefore skipped above.
        _scheduleManager.updatePreference(pinfo);
    }

    /**
     * Send a service event through the gateway.
     * 
     * @param serviceName the service name.
     * @param serviceMethod the method name to call
     * @param mapType the parameters to be supplied to the method
     * @return always true.
     */

    @Override
    public boolean scheduleServiceEvent(String serviceName, String serviceMethod,
            MapType mapType) throws SchedulingExceptionHolder {

        // Copies the items into a String map for ServiceEvent. Keys and values are cast to String,
        // so a non-String entry throws ClassCastException. A repeated key keeps the last value
        // put. An empty item list gives an event with an empty map.
        HashMap<String, String> map = new HashMap<String, String>();

        for (MapItemType mi : mapType.getItem()) {
            map.put((String) mi.getKey(), (String) mi.getValue());

        }
        // The event is built before the gateway check, so a bad mapType still fails even when no
        // gateway is configured.
        ServiceEvent event = new ServiceEvent(serviceName, serviceMethod, map);

        if (null == gateway) {
            logger.error("No gateway configured, can't schedule event");
        } else {
            // The log line includes every attribute value passed in the map.
            logger.info("Sending Scheduling Event to "
                    + event.getServiceName() + " calling "
                    + event.getServiceMethod() + " with "
                    + event.getAttributesMap().toString());
            gateway.sendSchedulingServiceEvent(event);
        }
        // Returns true whether or not a gateway was present to send the event.
        return true;
    }

    public SchedulingServiceGateway getGateway() {
        return gateway;
    }

    // May stay unset. scheduleServiceEvent then logs an error, sends nothing, and still returns
    // true.
    public void setGateway(SchedulingServiceGateway gateway) {
        this.gateway = gateway;
    }

}
