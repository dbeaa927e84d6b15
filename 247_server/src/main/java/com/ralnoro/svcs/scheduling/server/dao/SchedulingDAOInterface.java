package com.ralnoro.svcs.scheduling.server.dao;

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
import com.ralnoro.scheduler.model.lsf.JFHandler;
import com.ralnoro.scheduler.model.lsf.JFJob;
import com.ralnoro.svcs.scheduling.client.SchedulingException;
import com.ralnoro.svcs.scheduling.client.types.RowData;
import com.ralnoro.svcs.scheduling.server.impl.SecurityContextHelper;

import java.util.Calendar;
import java.util.List;

/**
 * Data-access contract for scheduling. Every operation takes the caller's SecurityContextHelper as
 * its first argument and reports failure only as SchedulingException, so callers need a single
 * catch for any of them.
 */
public interface SchedulingDAOInterface {

	public List<SchedulerServerInfo> getSchedulingServers(SecurityContextHelper sechelper, int sid) throws SchedulingException;

	public boolean isValidScheduler(SecurityContextHelper sechelper, SchedulerServerInfo serverInfo) throws SchedulingException;

	/**
	 * Deprecated in favour of connectToSchedulingServer2. That method takes the user-proxy choice
	 * as a boolean instead of a String and adds scheduleRemote; the other arguments keep their
	 * order.
	 */
	@Deprecated public boolean connectToSchedulingServer(SecurityContextHelper sechelper, SchedulerServerInfo serverInfo, String osuser, String osodasuser, String osIOR,
			String omrServerId, String personIdentity, String schedUserProxy, int timeout, int socketTimeout) throws SchedulingException;

	/**
	 * Connects to the given scheduling server.
	 * @param sechelper
	 * @param serverInfo
	 * @param osuser
	 * @param osodasuser
	 * @param osIOR
	 * @param omrServerId
	 * @param personIdentity
	 * @param isSchedUserProxy
	 * @param scheduleRemote
	 * @param timeout
	 * @param socketTimeout
	 * @return
	 */
	public boolean connectToSchedulingServer2(SecurityContextHelper sechelper, SchedulerServerInfo serverInfo, String osuser, String osodasuser, String osIOR,
			String omrServerId, String personIdentity, boolean isSchedUserProxy, String scheduleRemote, int timeout, int socketTimeout) throws SchedulingException;

	
	/**
	 * Takes the same SchedulerServerInfo type that the connect methods accept.
	 */
	public void  disconnectFromSchedulingServer(SecurityContextHelper sechelper, SchedulerServerInfo serverInfo) throws SchedulingException;

	public List<BatchServerInfo> getBatchServers(SecurityContextHelper sechelper, int start, int startIndex) throws SchedulingException;
	
	/**
	 * Checks to see of a batch server is defined within the platform repository
	 * 
	 * @param server
	 *            The batch server object as defined within the Scheduling class
	 * @return
	 * @throws SchedulingException
	 */
	public abstract boolean isValidBatchServer(SecurityContextHelper sechelper, BatchServerInfo server) throws SchedulingException;

	/**
	 * Given a batch server class return the platform-wide JCL template that is associated with it
	 * 
	 * @param server
	 * @return
	 * @throws SchedulingException
	 */
	public String getJCLTemplate(SecurityContextHelper sechelper, BatchServerInfo server) throws SchedulingException;

	/**
	 * The four deployed-job listings share a return type. Only getDeployedJobsForFlow narrows by a
	 * given FlowInfo; the other three take just the security helper.
	 */
	public List<JobInfo> getDeployedJobs(SecurityContextHelper sechelper) throws SchedulingException;
	
	public List<JobInfo> getDeployedJobsInFlow(SecurityContextHelper sechelper) throws SchedulingException;
	
	public List<JobInfo> getDeployedJobsNotInFlow(SecurityContextHelper sechelper) throws SchedulingException;
	
	public List<JobInfo> getDeployedJobsForFlow(SecurityContextHelper sechelper, FlowInfo flowInfo) throws SchedulingException;

	/**
	 * These two return the LSF model types JFJob and JFHandler, not the scheduler model types used
	 * by the rest of this interface.
	 */
	public JFJob getLSFJobFromPlatformPM(SecurityContextHelper sechelper, JobInfo jobInfo, FlowInfo flowInfo) throws SchedulingException;

	public List<JFHandler> getFlowHandlersFromPlatformPM(SecurityContextHelper sechelper, FlowInfo flowInfo) throws SchedulingException;
	
	/**
	 * Get a grid for a flow returned as RowData object.
	 * 
	 * @param sechelper  Security Helper object for the session.
	 * @param objectPath  The Metadata Repository path to the flow object.
	 * @return The output RowData object for the grid.
	 * @throws SchedulingException
	 */
	public RowData getFlowData(SecurityContextHelper sechelper, String objectPath) throws SchedulingException;
	
	/**
	 * Return the event name's display name as a String.
	 * 
	 * @param sechelper  Security Helper object for the session.
	 * @param whichPlugin  Display information.
	 * @param pathToFlow  The object metadata path to the flow object
	 * @param eventName  The event name to return a display name for.
	 * @return The string display name for the event name.
	 * @throws SchedulingException
	 */
	public String getFlowEventDisplayName(SecurityContextHelper sechelper, DisplayInfo whichPlugin, String pathToFlow, String eventName) throws SchedulingException;

	public void updatePreference(SecurityContextHelper sechelper, PreferenceInfo pref) throws SchedulingException;

	/**
	 * Holidays and outages are both asked for over a startDate/endDate window and come back as
	 * Calendar values.
	 */
	public List<Calendar> getHolidays(SecurityContextHelper sechelper, Calendar startDate, Calendar endDate) throws SchedulingException;

	public List<Calendar> getOutages(SecurityContextHelper sechelper, Calendar startDate, Calendar endDate) throws SchedulingException;

	/**
	 * Besides the date window this takes an int max, so callers must supply a limit as well as the
	 * two dates.
	 */
	public List<Calendar> getNextScheduledDates(SecurityContextHelper sechelper, FlowInfo flowInfo, Calendar startDate, Calendar endDate,
			int max) throws SchedulingException;

	public List<FlowHistory> getFlowHistory(SecurityContextHelper sechelper, FlowInfo flowInfo) throws SchedulingException;

	/**
	 * Looks a flow up by its path; getFlowByName below looks one up by name instead.
	 */
	public FlowInfo getFlowInfo(SecurityContextHelper sechelper, String flowPath) throws SchedulingException;

	public List<FlowInfo> getFlows(SecurityContextHelper sechelper) throws SchedulingException;

	public FlowInfo getFlowByName(SecurityContextHelper sechelper, String name) throws SchedulingException;

	public List<FlowInfo> getFlowsByParty(SecurityContextHelper sechelper, String party) throws SchedulingException;

	/**
	 * Unlike the other flow queries, this takes the server, a condition string, the flows to cover
	 * and its own socketTimeout explicitly.
	 */
	public List<FlowHistory> getFlowHistoryList(SecurityContextHelper sechelper, SchedulerServerInfo server, String condition, List<FlowInfo> flows, int socketTimeout) throws SchedulingException;

	public List<FlowInfo> getScheduledFlows(SecurityContextHelper sechelper) throws SchedulingException;

	public JobInfo getJobInfo(SecurityContextHelper sechelper, String jobName) throws SchedulingException;

	/**
	 * The result is typed List<JobInfo> even though the name covers flows as well.
	 */
	public List<JobInfo> getAllDeployedJobsAndFlows(SecurityContextHelper sechelper) throws SchedulingException;
	
	/**
	 * Deprecated in favour of createDeployedJob2, which takes a single JobInfo instead of the
	 * separate name, server, folder, display and JCL arguments.
	 */
	@Deprecated public JobInfo createDeployedJob(SecurityContextHelper sechelper, String jobName, boolean replace, BatchServerInfo server, SASFolder folder, DisplayInfo displayInfo, String jclUri) throws SchedulingException;

	public JobInfo createDeployedJob2(SecurityContextHelper sechelper, JobInfo jobInfo, boolean replace) throws SchedulingException;
	
	/**
	 * Takes SAS code text and an output directory where the other create methods take a JCL URI or
	 * a JobInfo; it keeps the same replace flag.
	 */
	public JobInfo createDataStepDeployedJob(SecurityContextHelper sechelper, String jobName, boolean replace, BatchServerInfo server, SASFolder folder, String code, DirectoryInfo outputDirectory) throws SchedulingException;
	
	public void updateDeployedJob(SecurityContextHelper sechelper, JobInfo jobInfo) throws SchedulingException;
	
	public void deleteDeployedJob(SecurityContextHelper sechelper, JobInfo jobInfo) throws SchedulingException;

	/**
	 * Creates the flow, including the event based scheduling.
	 * 
	 * @param sechelper
	 * @param flowIn
	 * @param replace
	 * @return
	 * @throws SchedulingException
	 */
	public FlowInfo createFlow2(SecurityContextHelper sechelper, FlowInfo flowIn, boolean replace) throws SchedulingException;
	/**
	 * Older form of flow creation with separate arguments. jobList is List<?>, so its element type
	 * is not checked at compile time. createFlow2 takes the whole FlowInfo and, per its doc, also
	 * sets up event-based scheduling.
	 */
	public FlowInfo createFlow(SecurityContextHelper sechelper, String name, boolean replace, SchedulerServerInfo server, SASFolder folder, List<?> jobList, TriggerEventInfo evtTrigger)
			throws SchedulingException;
	
	public void updateFlow(SecurityContextHelper sechelper, FlowInfo flowInfo) throws SchedulingException;
	

	public void deleteFlow(SecurityContextHelper sechelper, FlowInfo flowInfo) throws SchedulingException;
	/**
	 * A separate operation from deleteFlow, with the same arguments; changes to one do not carry
	 * over to the other.
	 */
	public void deleteFlowFromStorage(SecurityContextHelper sechelper, FlowInfo flowInfo) throws SchedulingException;

	/**
	 * scheduleFlow and rescheduleFlow return a SchedulerResultSet, while unscheduleFlow returns a
	 * FlowInfo. Only rescheduleFlow takes the willHoldOnFailure flag.
	 */
	public SchedulerResultSet scheduleFlow(SecurityContextHelper sechelper, FlowInfo flowInfo) throws SchedulingException;

	public SchedulerResultSet rescheduleFlow(SecurityContextHelper sechelper, FlowInfo flowInfo, boolean willHoldOnFailure) throws SchedulingException;
	
	public FlowInfo unscheduleFlow(SecurityContextHelper sechelper, FlowInfo flowInfo) throws SchedulingException;
	
	/**
	 * 
	 * @param sechelper
	 * @param pathToDeployedObjectName Path to the object to delete.
	 * @throws SchedulingException
	 */
	public void deleteDeployedFlowObject(SecurityContextHelper sechelper, String pathToDeployedObjectName) throws SchedulingException;

	/**
	 * 
	 * @param sechelper
	 * @param pathToDeployedObjectName  Path to the object to rename.
	 * @param newName  New name for the object.
	 * @throws SchedulingException
	 */
	public void renameDeployedFlowObject(SecurityContextHelper sechelper, String pathToDeployedObjectName, String newName) throws SchedulingException;

	/**
	 * 
	 * @param sechelper
	 * @param pathToDeployedObjectName  Object to copy.
	 * @param newfullyQualifiedDestinationPath  Where to copy the object to.
	 * @return
	 * @throws SchedulingException
	 */
	public DisplayInfo copyDeployedFlowObject(SecurityContextHelper sechelper, String pathToDeployedObjectName, String newfullyQualifiedDestinationPath) throws SchedulingException;

	/**
	 * 
	 * @param sechelper
	 * @param pathToDeployedObjectName  Path to the object to delete.
	 * @throws SchedulingException
	 */
	public void deleteDeployedJobObject(SecurityContextHelper sechelper, String pathToDeployedObjectName) throws SchedulingException;

	/**
	 * 
	 * @param sechelper
	 * @param pathToDeployedObjectName Path to the object to rename.
	 * @param newName  New name for the object.
	 * @throws SchedulingException
	 */
	public void renameDeployedJobObject(SecurityContextHelper sechelper, String pathToDeployedObjectName, String newName) throws SchedulingException;

	/**
	 * 
	 * @param sechelper
	 * @param pathToDeployedObjectName  Object to copy.
	 * @param newfullyQualifiedDestinationPath  Where to copy the object to.
	 * @return
	 * @throws SchedulingException
	 */
	public DisplayInfo copyDeployedJobObject(SecurityContextHelper sechelper, String pathToDeployedObjectName, String newfullyQualifiedDestinationPath) throws SchedulingException;

}
