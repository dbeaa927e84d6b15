package com.ralnoro.svcs.scheduling.client;

import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.DirectoryInfo;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.FlowHistory;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.PreferenceInfo;
import com.ralnoro.scheduler.model.SASFolder;
import com.ralnoro.scheduler.model.SchedulerResultSet;
import com.ralnoro.scheduler.model.SchedulerServerInfo;
import com.ralnoro.scheduler.model.TriggerEventInfo;
import com.ralnoro.scheduler.model.lsf.JFJob;
import com.ralnoro.svcs.scheduling.client.types.MapType;
import com.ralnoro.svcs.scheduling.client.types.RowData;

import java.util.Calendar;
import java.util.List;

/**
 * Scheduling Service interface provides methods for basic scheduling
 * functionality.
 */
public interface SchedulingServiceInterface {

    /**
     * Discovers the registered scheduling servers for a given server type.
     * @param serverType Type of scheduling server.
     * @return List of scheduling servers.
     * @throws SchedulingExceptionHolder
     */
    List<SchedulerServerInfo> getSchedulingServers(int serverType) throws SchedulingExceptionHolder;

    /**
     * Connects to a scheduling server on behalf of a user.
     * @param schedulerServer Scheduling Server to connect to.
     * @param user User for this session.
     * @param password Password for this session.
     * @param timezone Designated timezone, this is the default
     * time zone used for data entry and data display.
     * @param stdout Designates the output directory in which the stdout
     * streams of scheduled tasks are written to.
     * @param stderr Designates the output directory in which the stderr
     * streams of scheduled tasks are written to.
     * @param flowDefDir Directory in which the flow definitions for a
     * scheduling servers get persisted.
     * @param maxHistory number of history entries being tracked server-wide.
     * @param maxHistoryPerFlow Maximum number of history entry per flow will
     * be tracked.
     * @return Connected scheduling server.
     * @throws SchedulingExceptionHolder
     */
    SchedulerServerInfo connectToSchedulingServer(SchedulerServerInfo schedulerServer, String user, String password, String timezone, String stdout, String stderr, String flowDefDir, Integer maxHistory, Integer maxHistoryPerFlow) throws SchedulingExceptionHolder;

    /**
     * Connects to a scheduling server on behalf of a user.
     * @param schedulerServer Scheduling Server to connect to.
     * @param user User for this session.
     * @param password Password for this session.
     * @param timezone Designated timezone, this is the default
     * time zone used for data entry and data display.
     * @param stdout Designates the output directory in which the stdout
     * streams of scheduled tasks are written to.
     * @param stderr Designates the output directory in which the stderr
     * streams of scheduled tasks are written to.
     * @param scoping Indicates that the scheduling framework should use a client
     * scoped repository.
     * @param flowDefDir Directory in which the flow definitions for a
     * scheduling servers get persisted.
     * @param maxHistory Number of history entries being tracked server-wide.
     * @param maxHistoryPerFlow Maximum number of history entry per flow will
     * be tracked.
     * @return Connected scheduling server.
     * @throws SchedulingExceptionHolder
     */
    SchedulerServerInfo connectToSchedulingServer2(SchedulerServerInfo schedulerServer, String user, String password, String timezone, String stdout, String stderr, boolean scoping, String flowDefDir, Integer maxHistory, Integer maxHistoryPerFlow) throws SchedulingExceptionHolder;

    /**
     * Disconnects from a scheduling server on behalf of a user, typically
     * resulting in closing the user session.
     * @param schedulerServer Scheduling Server to disconnect.
     * @throws SchedulingExceptionHolder
     */
    void disconnectFromSchedulingServer(SchedulerServerInfo schedulerServer) throws SchedulingExceptionHolder;

    /**
     * Checks if the connection information to the scheduling server is valid or not.
     * @param schedulerServer Scheduling Server to validate.
     * @return Boolean value indicating the validity of the connection to the scheduling server.
     * @throws SchedulingExceptionHolder
     */
    boolean isValidScheduler(SchedulerServerInfo schedulerServer) throws SchedulingExceptionHolder;

    /**
     * Discovers the registered batch servers.
     *
     * @return List of registered batch servers.
     * @param firstIndex the index of the first batch server to return
     * @param maxCount the maximum number of batch servers to return
     * @throws SchedulingExceptionHolder if the batch servers cannot be discovered.
     */
    List<BatchServerInfo> getBatchServers(int firstIndex, int maxCount) throws SchedulingExceptionHolder;

    /**
     * Checks if the connections information to the batch server is valid or not.
     * @param batchServer Batch Server to validate.
     * @return Boolean value indicating the validity of the connection to the batch server.
     * @throws SchedulingExceptionHolder if the validation process fails.
     */
    boolean isValidBatchServer(BatchServerInfo batchServer) throws SchedulingExceptionHolder;

    /**
     * Retrieves the JCL template for the provided Batch Server.
     * @param batchServer Batch Server where the JCL template will be read.
     * @return JCL Template for the given Batch Server.
     * @throws SchedulingExceptionHolder
     */
    String getJCLTemplate(BatchServerInfo batchServer) throws SchedulingExceptionHolder;

    /**
     * Discovers the registered deployed jobs.
     * @return Registered Deployed Job.
     * @throws SchedulingExceptionHolder
     */
    List<JobInfo> getDeployedJobs() throws SchedulingExceptionHolder;

    /**
     * Discovers the registered deployed jobs. Only Jobs in
     * a Flow will be discovered.
     * @return Registered Deployed Job in a Flow.
     * @throws SchedulingExceptionHolder
     */
    List<JobInfo> getDeployedJobsInFlow() throws SchedulingExceptionHolder;

    /**
     * Discovers the registered deployed jobs. Only Jobs not in a Flow 
     * will be discovered.
     * @return Registered Deployed Job not in a Flow.
     * @throws SchedulingExceptionHolder
     */
    List<JobInfo> getDeployedJobsNotInFlow() throws SchedulingExceptionHolder;

    /**
     * Discovers the registered deployed jobs for a given flow.
     * @param flow Flow information in which the job was grouped.
     * @return List of deployed jobs for the given flow.
     * @throws SchedulingExceptionHolder
     */
    List<JobInfo> getDeployedJobsForFlow(FlowInfo flow) throws SchedulingExceptionHolder;

    /**
     * Retrieves an LSF job information from Platform LSF.
     * @param job Information on the job to retrieve.
     * @param flow Information on the flow in which the job is grouped.
     * @return JFJob 
     * @throws SchedulingExceptionHolder
     */
    JFJob getLSFJobFromPlatformPM(JobInfo job, FlowInfo flow) throws SchedulingExceptionHolder;

    /**
     * Retrieves the event data for a given flow.
     * @param flowName Name of the flow to look up.
     * @return Event Data for a given flow name.
     * @throws SchedulingExceptionHolder
     */
    RowData getFlowData(String flowName) throws SchedulingExceptionHolder;

    /**
     * Generates a user friendly name of the event.
     * @param displayInfo Provides information on how to generate user friendly event string.
     * @param type Provides information on how to generate user friendly event string.
     * @param event Provides information on how to generate user friendly event string.
     * @return User Event friendly string.
     * @throws SchedulingExceptionHolder
     */
    String getFlowEventDisplayName(DisplayInfo displayInfo, String type, String event) throws SchedulingExceptionHolder;

    /**
     * Retrieves the history information for a given flow.
     * @param flow Info regarding the flow to obtain historical scheduling events.
     * @return List of Historical Scheduling Events entered by a given Flow.
     * @throws SchedulingExceptionHolder
     */
    List<FlowHistory> getFlowHistory(FlowInfo flow) throws SchedulingExceptionHolder;

    /**
     * Retrieves the flow history that a scheduling server holds.
     * @param schId the scheduling server.
     * @param user the user whose flows are listed.
     * @param count the most entries to return.
     * @return the server's history entries.
     * @throws SchedulingExceptionHolder
     */
    List<FlowHistory> getFlowHistoryByScheduler(String schId, String user, int count) throws SchedulingExceptionHolder;

    /**
     * Retrieves the user's preferences.
     * @return User's Preferences.
     * @throws SchedulingExceptionHolder
     */
    PreferenceInfo getPreference() throws SchedulingExceptionHolder;

    /**
     * Updates the user's preferences.
     * @param preferenceInfo User's Preference parameters.
     * @throws SchedulingExceptionHolder
     */
    void updatePreference(PreferenceInfo preferenceInfo) throws SchedulingExceptionHolder;

    /**
     * Retrieves the holiday schedule.
     * @param from Beginning calendar date that specifies the search range.
     * @param to Ending calendar date that specifies the search range.
     * @return List of Calendar objects.
     * @throws SchedulingExceptionHolder
     */
    List<Calendar> getHolidays(Calendar from, Calendar to) throws SchedulingExceptionHolder;

    /**
     * Retrieves the outage schedule.
     * @param from Beginning calendar date that specifies the search range.
     * @param to Ending calendar date that specifies the search range.
     * @return List of Calendar objects.
     * @throws SchedulingExceptionHolder
     */
    List<Calendar> getOutages(Calendar from, Calendar to) throws SchedulingExceptionHolder;

    /**
     * Calculates the next run dates for a specific flow starting 
     * from a date provided.
     * @param flowInfo Flow information of where the schedule is be calculated.
     * @param from Starting point of the schedule calculation.
     * @param to Date where the schedule range ends.
     * @param number Number of dates to return.
     * @return List of dates that represents future scheduled run dates.
     * @throws SchedulingExceptionHolder
     */
    List<Calendar> getNextScheduledDates(FlowInfo flowInfo, Calendar from, Calendar to, int number) throws SchedulingExceptionHolder;

    /**
     * Retrieves information on a flow.
     * @param flowName Name of the flow to get detailed information.
     * @return Detailed flow information.
     * @throws SchedulingExceptionHolder
     */
    FlowInfo getFlowInfo(String flowName) throws SchedulingExceptionHolder;

    /**
     * Retrieves a list of the existing defined flows.
     * @return List of existing defined flows.
     * @throws SchedulingExceptionHolder
     */
    List<FlowInfo> getFlows() throws SchedulingExceptionHolder;

    /**
     * Retrieves information on a flow given the flow name.
     * @param flowName Name of the flow for which information is retrieved.
     * @return Flow information for the provided flow name.
     * @throws SchedulingExceptionHolder
     */
    FlowInfo getFlowByName(String flowName) throws SchedulingExceptionHolder;

    /**
     * Retrieves a list of all the existing defined flows of a given party.
     * @param party Party owning the searched flows.
     * @return List of flows for the given party.
     * @throws SchedulingExceptionHolder
     */
    List<FlowInfo> getFlowsByParty(String party) throws SchedulingExceptionHolder;

    /**
     * Retrieves a list of all the existing defined flows that have schedule information.
     * @return List of scheduled flows.
     * @throws SchedulingExceptionHolder
     */
    List<FlowInfo> getScheduledFlows() throws SchedulingExceptionHolder;

    /**
     * Retrieves information on a deployed job.
     * @param jobName Job to be retrieved.
     * @return Job information for the provided job name.
     * @throws SchedulingExceptionHolder
     */
    JobInfo getJobInfo(String jobName) throws SchedulingExceptionHolder;

    /**
     * Retrieves a list of the existing defined flows and jobs.
     * @return List of flows and deployed jobs. 
     * @throws SchedulingExceptionHolder
     */
    List<JobInfo> getAllDeployedJobsAndFlows() throws SchedulingExceptionHolder;

    /**
     * Creates a job in the Scheduler.
     * @param name Name of the Job to create.
     * @param replace When another job with the same name exists, its definitions will be replaced if the value is true.
     * @param batchServer Batch Server for the job.
     * @param sasFolderPath SAS destination folder where the code will be deployed.
     * @param displayInfo User friendly information for the job.
     * @param code SAS code of the job.
     * @return Deployed Job information.
     * @throws SchedulingExceptionHolder
     */
    JobInfo createDeployedJob(String name, boolean replace, BatchServerInfo batchServer, SASFolder sasFolderPath, DisplayInfo displayInfo, String code) throws SchedulingExceptionHolder;

    /**
     * Creates a job in the Scheduler.
     * @param job Information on the Job to create.
     * @param replace When another job with the same name exists, its definitions will be replaced if the value is true.
     * @return Deployed Job information.
     * @throws SchedulingExceptionHolder
     */
    JobInfo createDeployedJob2(JobInfo job, boolean replace) throws SchedulingExceptionHolder;

    /**
     * Creates a data step job.
     * @param name Name of the Job to create.
     * @param replace When another job with the same name exists, its definitions will be replaced if the value is true.
     * @param batchServer Batch Server for the job.
     * @param sasFolderPath SAS destination folder where the code will be deployed.
     * @param code SAS code of the job.
     * @param directoryInfo Directory information for the job.
     * @return Deployed Job information.
     * @throws SchedulingExceptionHolder
     */
    JobInfo createDataStepDeployedJob(String name, boolean replace, BatchServerInfo batchServer, SASFolder sasFolderPath, String code, DirectoryInfo directoryInfo) throws SchedulingExceptionHolder;

    /**
     * Triggers a Scheduling Service Event.
     * @param type Type of Scheduling Service Event.
     * @param jobName Name of a Job.
     * @param locprop Map of properties of interest.
     * @return Boolean value that indicates the success of the task.
     * @throws SchedulingExceptionHolder
     */
    boolean scheduleServiceEvent(String type, String jobName, MapType locprop) throws SchedulingExceptionHolder;

    /**
     * Updates an existing job with new information.
     * @param job Job definitions to update
     * @throws SchedulingExceptionHolder
     */
    void updateDeployedJob(JobInfo job) throws SchedulingExceptionHolder;

    /**
     * Deletes a Job.
     * @param jobInfo Job information obtain from a retrieval operation.
     * @throws SchedulingExceptionHolder
     */
    void deleteDeployedJob(JobInfo jobInfo) throws SchedulingExceptionHolder;
    
    /**
     * Creates a flow in the Scheduler.
     * @param name Name of the Flow.
     * @param replace When another flow with the same name exists, its definitions will be replaced if the value is true.
     * @param schedulerServer Scheduling Server for the flow.
     * @param folder Folder location of the flow.
     * @param jobInfos List of JobInfo objects, which will be grouped in the defined flow.
     * @param triggerEventInfo Information how to run the flow provided.
     * @return Flow Indicates the Flow created.
     * @throws SchedulingExceptionHolder
     */
    FlowInfo createFlow(String name, boolean replace, SchedulerServerInfo schedulerServer, SASFolder folder, List<JobInfo> jobInfos, TriggerEventInfo triggerEventInfo) throws SchedulingExceptionHolder;

    /**
     * Creates a flow in the Scheduler.
     * @param flowInfo Flow information to create.
     * @param replace When another flow with the same name exists, its definitions will be replaced if the value is true.
     * @throws SchedulingExceptionHolder
     * @return Flow Indicates the Flow created.
     */
    FlowInfo createFlow2(FlowInfo flowInfo, boolean replace) throws SchedulingExceptionHolder;

    /**
     * Updates an existing Flow.
     * @param flowInfo Flow Indicates the Flow to update.
     * @throws SchedulingExceptionHolder
     */
    void updateFlow(FlowInfo flowInfo) throws SchedulingExceptionHolder;

    /**
     * Deletes an existing Flow.
     * @param flowInfo Flow information to be deleted.
     * @param unschedule The Flow will be unscheduled before being deleted if the value is true.  
     * @throws SchedulingExceptionHolder
     */
    void deleteFlow(FlowInfo flowInfo, boolean unschedule) throws SchedulingExceptionHolder;

    /**
     * Schedules a flow.
     * @param flowInfo Information on the flow to be scheduled.
     * @return SchedulerResultSet messages from the flow scheduling
     * operation.
     * @throws SchedulingExceptionHolder
     */
    SchedulerResultSet scheduleFlow(FlowInfo flowInfo) throws SchedulingExceptionHolder;

    /**
     * Reschedules a flow.
     * @param flowInfo Information on the flow to be rescheduled.
     * @param withdraw Withdraws the flow that is currently running when the value is true.
     * @return SchedulerResultSet messages from the flow scheduling
     * operation.
     * @throws SchedulingExceptionHolder
     */
    SchedulerResultSet rescheduleFlow(FlowInfo flowInfo, boolean withdraw) throws SchedulingExceptionHolder;

    /**
     * Unschedules a flow.
     * @param flowInfo Information on the flow to be unscheduled.
     * @return Flow with updated information.
     * @throws SchedulingExceptionHolder
     */
    FlowInfo unscheduleFlow(FlowInfo flowInfo) throws SchedulingExceptionHolder;

}
