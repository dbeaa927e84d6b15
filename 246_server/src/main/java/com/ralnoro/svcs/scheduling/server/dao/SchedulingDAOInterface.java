package com.ralnoro.svcs.scheduling.server.dao;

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
import com.ralnoro.svcs.scheduling.client.SchedulingException;
import com.ralnoro.svcs.scheduling.client.types.RowData;
import com.ralnoro.svcs.scheduling.server.impl.SecurityContextHelper;

import java.util.Calendar;
import java.util.List;

/**
 * Description: The DAO Interface used for Scheduling Server methods.
 */
public interface SchedulingDAOInterface {

	/**
	 * Gets a list of all known scheduling servers, corresponding to the type/role flag. </BR>
	 * Currently supports one or more of following values: 
	 * </BR>SCHEDULING_SERVER_TYPE_SAS9 
	 * </BR>SCHEDULING_SERVER_TYPE_LSF
	 * </BR>SCHEDULING_SERVER_TYPE_SAS_SCHEDULER
	 * </BR>
	 * @param securityContext the security context
	 * @param type the type/role flag
	 * @return the list
	 * @throws SchedulingException the scheduling exception
	 */
	List<SchedulerServerInfo> getSchedulingServers(SecurityContextHelper securityContext, int type) throws SchedulingException;
	
	/**
	 * Validates the scheduling server.
	 *
	 * @param securityContext the security context
	 * @param server the server definition
	 * @return true, if is valid
	 * @throws SchedulingException the scheduling exception
	 */
	boolean isValidScheduler(SecurityContextHelper securityContext, SchedulerServerInfo server) throws SchedulingException;

	/**
	 * Connect to scheduling server.
	 * @param securityContext the security context
	 * @param server SchedulerServerInfo object
	 * @param host host machine name
	 * @param user user name
	 * @param password user password
	 * @param domain windows domain
	 * @param protocol transport protocol ( e.g. tcp, ssh... )
	 * @param port port
	 * @param retries number of retries
	 * @param timeout connection timeout (in seconds)
	 * @return success flag
	 * @throws SchedulingException SchedulingException
	 * @deprecated use connectToSchedulingServer2
	 */
	@Deprecated
	boolean connectToSchedulingServer(SecurityContextHelper securityContext, SchedulerServerInfo server, String host, String user, String password, String domain, String protocol, String port, int retries, int timeout) throws SchedulingException;

	/**
	 * Connect to scheduling server.
	 *
	 * @param securityContext the security context
	 * @param server the server
	 * @param host the host
	 * @param user the user
	 * @param password the password
	 * @param domain the domain
	 * @param protocol the protocol
	 * @param secure the secure
	 * @param port the port/admin user/admin password/filter values as prefix, e.g. "true|userName|password|"
	 * @param retries the retries
	 * @param timeout the timeout
	 * @return true, if successful
	 * @throws SchedulingException the scheduling exception
	 */
	boolean connectToSchedulingServer2(SecurityContextHelper securityContext, SchedulerServerInfo server, String host, String user, String password, String domain, String protocol, boolean secure, String port, int retries, int timeout) throws SchedulingException;
	

	/**
	 * Disconnect from scheduling server.
	 * @param securityContext security context
	 * @param server SchedulerServerInfo object
	 * @throws SchedulingException SchedulingException
	 */
	void disconnectFromSchedulingServer(SecurityContextHelper securityContext, SchedulerServerInfo server) throws SchedulingException;

	/**
	 * Gets a list of all known LSF Batch Server Configurations 
	 * @param securityContext security context
	 * @param start start index (for paging)
	 * @param count number of items per page (for paging)
	 * @return List of list of BatchServerInfo objects
	 * @throws SchedulingException SchedulingException
	 */
	List<BatchServerInfo> getBatchServers(SecurityContextHelper securityContext, int start, int count) throws SchedulingException;

	/**
	 * Validate LSF Batch Server Configuration 
	 * @param securityContext security context
	 * @param batch  BatchServerInfo object
	 * @return success flag
	 * @throws SchedulingException SchedulingException
	 */
	boolean isValidBatchServer(SecurityContextHelper securityContext, BatchServerInfo batch) throws SchedulingException;
	
	/**
	 * Gets the JCL Template from the LSF server.
	 * @param securityContext security context
	 * @param batch  BatchServerInfo object
	 * @return the jCL template
	 * @throws SchedulingException SchedulingException
	 */
	String getJCLTemplate(SecurityContextHelper securityContext, BatchServerInfo batch) throws SchedulingException;
	

	/**
	 * Gets the list of all known deployed Jobs.
	 * @param securityContext security context
	 * @return the deployed jobs
	 * @throws SchedulingException SchedulingException
	 */
	List<JobInfo> getDeployedJobs( SecurityContextHelper securityContext ) throws SchedulingException;

	/**
	 * Gets the list of all deployed Jobs that are part of a Flow
	 *
	 * @param securityContext security context
	 * @return the deployed jobs in flow
	 * @throws SchedulingException SchedulingException
	 */
	List<JobInfo> getDeployedJobsInFlow( SecurityContextHelper securityContext ) throws SchedulingException;

	/**
	 * Gets the list of all deployed Jobs that are NOT part of any flows - stand alone jobs
	 *
	 * @param securityContext  security context
	 * @return the deployed jobs not in flow
	 * @throws SchedulingException SchedulingException
	 */
	List<JobInfo> getDeployedJobsNotInFlow( SecurityContextHelper securityContext ) throws SchedulingException;

	/**
	 * Gets the list of all deployed Jobs that are part of the Flow
	 *
	 * @param securityContext the security context
	 * @param flow the flow
	 * @return the deployed jobs for flow
	 * @throws SchedulingException the scheduling exception
	 */
	List<JobInfo> getDeployedJobsForFlow( SecurityContextHelper securityContext, FlowInfo flow ) throws SchedulingException;

	/**
	 * Gets the LSF job from platform PM.
	 *
	 * @param securityContext  the security context
	 * @param flow the flow
	 * @param job the job
	 * @return the lSF job from platform pm
	 * @throws SchedulingException the scheduling exception
	 */
	JFJob getLSFJobFromPlatformPM( SecurityContextHelper securityContext, JobInfo job, FlowInfo flow ) throws SchedulingException;

	/**
	 * Gets the list of flow hander settings, supplied by LSF platform PM.
	 *
	 * @param securityContext the security context
	 * @param flow the flow
	 * @return the flow handlers from platform pm
	 * @throws SchedulingException the scheduling exception
	 */
	List <JFHandler> getFlowHandlersFromPlatformPM( SecurityContextHelper securityContext, FlowInfo flow ) throws SchedulingException;

	/**
	 * Gets a list of all known Flow definitions.
	 * @param securityContext security context
	 * @param cellName options cell name
	 * @return flows list in displayTable2 format
	 * @throws SchedulingException SchedulingException
	 */
	RowData getFlowData( SecurityContextHelper securityContext, String cellName ) throws SchedulingException;

	/**
	 * Gets the display name of the flow event.
	 * @param securityContext security context
	 * @param display display info object
	 * @param eventType event type
	 * @param dataItem  data item level/info
	 * @return localized display name
	 * @throws SchedulingException SchedulingException
	 */
	String getFlowEventDisplayName(SecurityContextHelper securityContext, DisplayInfo display, String eventType, String dataItem) throws SchedulingException;
	/**
	 * Update preference.
	 *
	 * @param securityContext the security context
	 * @param preference the preference
	 * @throws SchedulingException the scheduling exception
	 */
	void updatePreference(SecurityContextHelper securityContext, PreferenceInfo preference) throws SchedulingException;
	/**
	 * Get list of calendar holiday dates, matching from/to range.
	 * @param securityContext security context
	 * @param from from time stamp
	 * @param to to time stamp
	 * @return updated list
	 * @throws SchedulingException SchedulingException
	 */
	List<Calendar> getHolidays(SecurityContextHelper securityContext, Calendar from, Calendar to) throws SchedulingException;
	
	/**
	 * Get list of calendar outage dates, matching from/to range.
	 * @param securityContext security context
	 * @param from from time stamp
	 * @param to to time stamp
	 * @return updated list
	 * @throws SchedulingException SchedulingException
	 */
	List<Calendar> getOutages(SecurityContextHelper securityContext, Calendar from, Calendar to) throws SchedulingException;
	
	/**
	 * Get list of dates based on schedule's repeat intervals and exclude holidays and outages. 
	 * @param securityContext security context
	 * @param schedule schedule init data
	 * @param startDate start  date
	 * @param endDate end date
	 * @param max maximum count of items
	 * @return internal list of calendars  (dates)
	 * @throws SchedulingException SchedulingException
	 */
	List<Calendar> getNextScheduledDates(SecurityContextHelper securityContext, FlowInfo schedule, Calendar startDate, Calendar endDate,  int max) throws SchedulingException;
	
	/**
	 * Gets the list of flow execution history items, corresponding to the specific Flow definition.
	 * @param securityContext security context
	 * @param flow the flow definition
	 * @return the flow history
	 * @throws SchedulingException SchedulingException
	 */
	List<FlowHistory> getFlowHistory(SecurityContextHelper securityContext, FlowInfo flow) throws SchedulingException;
	
	/**
	 * Gets the flow definition by scheduler.
	 *
	 * @param securityContext security context
	 * @param schedulerName scheduler name
	 * @param path the path
	 * @return the flow definition by scheduler
	 * @throws SchedulingException SchedulingException
	 */
	String getFlowDefinitionByScheduler(SecurityContextHelper securityContext, String schedulerName, String path) throws SchedulingException;

	/**
	 * Gets the flow history by scheduler.
	 *
	 * @param securityContext security context
	 * @param schedulerName scheduler name
	 * @param schedulePath  the schedule path
	 * @param max the max
	 * @return the flow history by scheduler
	 * @throws SchedulingException SchedulingException
	 */
	List<FlowHistory> getFlowHistoryByScheduler(SecurityContextHelper securityContext, String schedulerName, String schedulePath, int max) throws SchedulingException;

	/**
	 * Sets the Hold operation on the flow.
	 * @param securityContext security context
	 * @param scheduler scheduler name
	 * @param path flow path
	 * @return success flag
	 * @throws SchedulingException SchedulingException
	 */
	boolean holdFlow(SecurityContextHelper securityContext, String scheduler, String path) throws SchedulingException;

	/**
	 * Sets the Release operation on  the flow.
	 * @param securityContext security context
	 * @param scheduler scheduler name
	 * @param path flow path
	 * @return success flag
	 * @throws SchedulingException SchedulingException
	 */
	boolean releaseFlow(SecurityContextHelper securityContext, String scheduler, String path) throws SchedulingException;
	
	/**
	 * Triggers the flow.
	 * @param securityContext security context
	 * @param scheduler scheduler name
	 * @param path  flow path
	 * @return success flag
	 * @throws SchedulingException SchedulingException
	 */
	boolean triggerFlow(SecurityContextHelper securityContext, String scheduler, String path) throws SchedulingException;

	/**
	 * Kills the  flow item (job or another flow).
	 * @param securityContext security context
	 * @param scheduler scheduler name
	 * @param path flow path
	 * @param instanceId flow instance item
	 * @return success flag
	 * @throws SchedulingException SchedulingException
	 */
	boolean killItemInstance(SecurityContextHelper securityContext, String scheduler, String path, String instanceId) throws SchedulingException;

	/**
	 * Kills the  flow instance (the whole flow).
	 *
	 * @param securityContext security context
	 * @param scheduler scheduler name
	 * @param path flow path
	 * @return success flag
	 * @throws SchedulingException SchedulingException
	 */
	boolean killFlowInstance(SecurityContextHelper securityContext, String scheduler, String path) throws SchedulingException;
	/**
	 * Pauses the flow instance (the whole flow).
	 *
	 * @param securityContext the security context
	 * @param scheduler scheduler name
	 * @param path the path
	 * @return the boolean
	 * @throws SchedulingException SchedulingException
	 */
	boolean pauseFlowInstance(SecurityContextHelper securityContext, String scheduler, String path) throws SchedulingException;
	
	/**
	 * Resumes the flow instance (the whole flow).
	 *
	 * @param securityContext security context
	 * @param scheduler scheduler name
	 * @param path  flow path
	 * @return success flag
	 * @throws SchedulingException SchedulingException
	 */
	boolean resumeFlowInstance(SecurityContextHelper securityContext, String scheduler, String path) throws SchedulingException;

	/**
	 * Gets the standard (Job Log or System Log) content from the server.
	 * @param securityContext security context
	 * @param scheduler scheduler name
	 * @param path flow path
	 * @param id item (job) id
	 * @return Standard Out string buffer
	 * @throws SchedulingException SchedulingException
	 */
	StringBuffer getStandardOutput(SecurityContextHelper securityContext, String scheduler, String path, String id) throws SchedulingException;

	/**
	 * Gets the standard error (Job Log or System Log) content from the server.
	 * @param securityContext security context
	 * @param scheduler scheduler name
	 * @param path flow path
	 * @param id item (job) id
	 * @return Standard Error string buffer
	 * @throws SchedulingException SchedulingException
	 */
	StringBuffer getStandardError(SecurityContextHelper securityContext, String scheduler, String path, String id) throws SchedulingException;
	
	/**
	 * Gets the list of Deployed Jobs applicable for a Flow(s).
	 *
	 * @param securityContext security context
	 * @param contextType  flag defining context type (Flow or System)
	 * @return the list
	 * @throws SchedulingException SchedulingException
	 */
	List<JobRendererInfo> getJobRenderers(SecurityContextHelper securityContext, String contextType) throws SchedulingException;
	
	/**
	 * Gets the flow info.
	 * @param securityContext  security context
	 * @param name  flow name
	 * @return FlowInfo objects
	 * @throws SchedulingException SchedulingException
	 */
	FlowInfo getFlowInfo(SecurityContextHelper securityContext, String name) throws SchedulingException;

	/**
	 * Gets the list of flows based on user's context (name, party, server).
	 * @param securityContext security context
	 * @return the list
	 * @throws SchedulingException SchedulingException
	 */
	List<FlowInfo> getFlows(SecurityContextHelper securityContext) throws SchedulingException;
        /**
         * Gets the flow whose name matches the input string.
         * @param securityContext security context
         * @param name the name of flow to be matched
         * @return the flow bean.
         * @throws SchedulingException SchedulingException
         */
        FlowInfo  getFlowByName(SecurityContextHelper securityContext, String name) throws SchedulingException;
        
        /**
         * Gets the list of flows whose party matches the input party.
         * @param securityContext security context
         * @param party the party to be matched
         * @return the list of flow beans.
         * @throws SchedulingException SchedulingException
         */
        List<FlowInfo> getFlowsByParty(SecurityContextHelper securityContext, String party) throws SchedulingException;
    /**
     * Gets the list of flow history items for the given server and flows.
     * @param securityContext security context
     * @param server the scheduling server
     * @param startDate start date
     * @param names flow list
     * @param max maximum count of items
     * @return internal list of flow history items
     * @throws SchedulingException SchedulingException
     */
    List<FlowHistory> getFlowHistoryList(SecurityContextHelper securityContext, SchedulerServerInfo server, String startDate, List<FlowInfo> names,int max) throws SchedulingException;
	/**
	 * Gets the list of currently  scheduled Flows.
	 * @param securityContext security context
	 * @return the list
	 * @throws SchedulingException SchedulingException
	 */
	List<FlowInfo> getScheduledFlows(SecurityContextHelper securityContext) throws SchedulingException;
	
	/**
	 * Gets the list of running jobs, corresponding to the user's context (request).
	 * @param securityContext security context
	 * @param name the name
	 * @param path the path
	 * @return the list
	 * @throws SchedulingException SchedulingException
	 */
	List<RunHistory> getRunningJobsByScheduler(SecurityContextHelper securityContext, String name, String path) throws SchedulingException;
	
	/**
	 * Gets the list of scheduled, corresponding to the user's context (request).
	 *
	 * @param securityContext security context
	 * @param name the name
	 * @param path the path
	 * @return the scheduled flows by scheduler
	 * @throws SchedulingException SchedulingException
	 */
	List<ScheduledFlowInfo> getScheduledFlowsByScheduler(SecurityContextHelper securityContext, String name, String path) throws SchedulingException;
	
	/**
	 * Gets the job info.
	 *
	 * @param securityContext the security context
	 * @param path the path
	 * @return the job info
	 * @throws SchedulingException the scheduling exception
	 */
	JobInfo getJobInfo(SecurityContextHelper securityContext, String path) throws SchedulingException;

	/**
	 * Gets the list of all deployed Jobs  and Flows
	 *
	 * @param securityContext  security context
	 * @return the all deployed jobs and flows
	 * @throws SchedulingException SchedulingException
	 */
	public List<JobInfo> getAllDeployedJobsAndFlows(SecurityContextHelper securityContext) throws SchedulingException;
	
	/**
	 * Creates the deployed job.
	 *
	 * @param securityContext  security context
	 * @param cellName the cell name
	 * @param replace the replace
	 * @param server the server
	 * @param folder the folder
	 * @param display the display
	 * @param srcFile the src file
	 * @return the job info
	 * @throws SchedulingException SchedulingException
	 * @deprecated  use createDeployedJob2
	 */
	@Deprecated
	JobInfo createDeployedJob(SecurityContextHelper securityContext, String cellName, boolean replace, BatchServerInfo server, SASFolder folder, DisplayInfo display, String srcFile ) throws SchedulingException;
	/**
	 * Creates the deployed job.
	 *
	 * @param securityContext the security context
	 * @param job the job
	 * @param replace the replace
	 * @return the job info
	 * @throws SchedulingException the scheduling exception
	 */
	JobInfo createDeployedJob2(SecurityContextHelper securityContext, JobInfo job, boolean replace) throws SchedulingException;

	/**
	 * Creates the data step deployed job.
	 *
	 * @param securityContext security context
	 * @param cellName the cell name
	 * @param replace the replace
	 * @param server the server
	 * @param folder the folder
	 * @param srcFile the src file
	 * @param directory the directory
	 * @return the job info
	 * @throws SchedulingException SchedulingException
	 */
	JobInfo createDataStepDeployedJob(SecurityContextHelper securityContext, String cellName, boolean replace, BatchServerInfo server, SASFolder folder, String srcFile, DirectoryInfo directory) throws SchedulingException;
	
	/**
	 * Updates existing deployed job.
	 *
	 * @param securityContext the security context
	 * @param job the job
	 * @throws SchedulingException SchedulingException
	 */
	void updateDeployedJob(SecurityContextHelper securityContext, JobInfo job) throws SchedulingException;

	/**
	 * Delete deployed job.  jobs are Deleted from metadata / not physically deleted from disk.
	 * @param securityContext security context
	 * @param job the job
	 * @throws SchedulingException SchedulingException
	 */
	void deleteDeployedJob(SecurityContextHelper securityContext, JobInfo job) throws SchedulingException;

	/**
	 * Creates the flow from provided FlowInfo and IncludeDetails bean instances located on the client
	 * @param securityContext the security context
	 * @param flowInfo the flow info bean
	 * @param replace the replace
	 * @return flow info object
	 * @throws SchedulingException SchedulingException
     */
	FlowInfo createFlow2(SecurityContextHelper securityContext, FlowInfo flowInfo, boolean replace) throws SchedulingException;

	/**
	 * Creates the flow, using .flw script file.
	 *
	 * @param securityContext security context
	 * @param cellName cell name
	 * @param replace replace flag
	 * @param server the server
	 * @param folder the folder
	 * @param dummy ignored
	 * @param scriptObject .flw file
	 * @return flow info
	 * @throws SchedulingException SchedulingException
	 */
	FlowInfo createFlow(SecurityContextHelper securityContext, String cellName, boolean replace, SchedulerServerInfo server, SASFolder folder, List<?> dummy, TriggerEventInfo scriptObject ) throws SchedulingException;

	/**
	 * Updates flow object defined in metadata.
	 * @param securityContext security context
	 * @param flowInfo flowInfo object
	 * @throws SchedulingException SchedulingException
	 */
	void updateFlow(SecurityContextHelper securityContext, FlowInfo flowInfo) throws SchedulingException;

	/**
	 * Delete flow (from metadata and from server).
	 * @param securityContext security context
	 * @param flowInfo flowInfo object
	 * @throws SchedulingException SchedulingException
	 */
	void deleteFlow(SecurityContextHelper securityContext, FlowInfo flowInfo) throws SchedulingException;
 
	/**
	 * Delete flow from storage only, keeep metadata.
	 * @param securityContext security context
	 * @param flowInfo flow info object
	 * @throws SchedulingException SchedulingException
	 */
	void deleteFlowFromStorage(SecurityContextHelper securityContext, FlowInfo flowInfo) throws SchedulingException;

	/**
	 * Schedule flow (and register it on the server).
	 * @param securityContext security context
	 * @param flowInfo flowInfo object
	 * @return SchedulerResultSet object
	 * @throws SchedulingException SchedulingException
	 */
	SchedulerResultSet scheduleFlow( SecurityContextHelper securityContext, FlowInfo flowInfo) throws SchedulingException;

	/**
	 * Reschedule flow  (and register it on the server).
	 * @param securityContext security context
	 * @param flowInfo flowInfo object
	 * @param updateCal update calendar flag
	 *@return SchedulerResultSet object
	 * @throws SchedulingException SchedulingException
	 */
	SchedulerResultSet rescheduleFlow(SecurityContextHelper securityContext, FlowInfo flowInfo, boolean updateCal) throws SchedulingException;

	/**
	 * Unschedule flow (and register it on the server).
	 * @param securityContext security context
	 * @param flowInfo flowInfo object
	 *@return flowInfo object
	 * @throws SchedulingException SchedulingException
	 */
	FlowInfo unscheduleFlow( SecurityContextHelper securityContext, FlowInfo flowInfo) throws SchedulingException;

	/**
	 * Delete scheduling server physical object (flow or job script).
	 * @param securityContext security context
	 * @param cellName cell name
	 * @throws SchedulingException SchedulingException
	 */
	void deleteDeployedFlowObject( SecurityContextHelper securityContext, String cellName) throws SchedulingException;

	/**
	 * Rename scheduling server physical object (flow or job script or folder).
	 * @param securityContext security context
	 * @param cellName cell name
	 * @param newName new name
	 * @throws SchedulingException SchedulingException
	 */
	void renameDeployedFlowObject( SecurityContextHelper securityContext, String cellName, String newName) throws SchedulingException;

	/**
	 * Copy scheduling server physical object (flow or job script or folder).
	 * @param securityContext security context
	 * @param oldPath source path
	 * @param newPath target path
	 * @throws SchedulingException SchedulingException
	 * @return DisplayInfo object
	 */
	DisplayInfo copyDeployedFlowObject( SecurityContextHelper securityContext, String oldPath, String newPath) throws SchedulingException;

	/**
	 * Delete scheduling server physical object (flow or job script).
	 * @param securityContext security context
	 * @param cellName cell name
	 * @throws SchedulingException SchedulingException
	 */
	void deleteDeployedJobObject( SecurityContextHelper securityContext, String cellName) throws SchedulingException;

	/**
	 * Rename scheduling server physical object (flow or job script or folder).
	 * @param securityContext security context
	 * @param cellName cell name
	 * @param newName new name
	 * @throws SchedulingException SchedulingException
	 */
	void renameDeployedJobObject( SecurityContextHelper securityContext, String cellName, String newName) throws SchedulingException;

	/**
	 * Copy scheduling server physical object (flow or job script or folder).
	 * @param securityContext security context
	 * @param oldName source name
	 * @param newName target name
	 * @throws SchedulingException SchedulingException
	 * @return DisplayInfo object
	 */
	DisplayInfo copyDeployedJobObject( SecurityContextHelper securityContext, String oldName, String newName) throws SchedulingException;

}
