package com.ralnoro.svcs.scheduling.server.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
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
 * Implements the {@link SchedulingServiceInterface}. This service acts as a delegator to
 * the {@link ScheduleManager} which will handle all the appropriate
 * functionality.
 */

@Service
@Publishable(interfaces = SchedulingServiceInterface.class)
@Content(objectTypes = { "DeployedFlow", "DeployedJob" })
public class SchedulingService implements SchedulingServiceInterface, LifecycleSupportService {
	/**
	 * Logger instance to output log messages from this class.
	 */
	private static final Logger logger = Logger.getLogger(SchedulingService.class);

	/**
	 * Manages all the SchedulerServers
	 */
	private ScheduleManager _scheduleManager;
	
	// Optional. When null, scheduleServiceEvent logs an error and sends nothing.
	private SchedulingServiceGateway gateway;
	
	// Optional. When unset, getPreference returns null and updatePreference changes nothing.
	private SASPreferences _preferences;

	/**
	 * set the schedule manager for this service.
	 * 
	 * @param scheduleManager
	 *            scheduleManager created during spring configuration
	 *            process.
	 */
	public void setScheduleManager(ScheduleManager scheduleManager) {
		// This is required. Every delegating method dereferences this field without a null check,
		// so it must be set before the service handles any call.
		_scheduleManager = scheduleManager;
	}
	
	public void setPreferences(SASPreferences preferences) {
		_preferences = preferences;
	}

	/**
	 * Get the scheduling servers of the given type.
	 */
	@Override
	public List<SchedulerServerInfo> getSchedulingServers(int type) throws SchedulingExceptionHolder {
		return _scheduleManager.getSchedulingServers(type);
	}

	/**
	 * Used to verify the schedulingServer is valid.
	 * 
	 * @param schedulerServer
	 *            the scheduling server to check.
	 * @return true when valid, false otherwise.
	 */
	@Override
	public boolean isValidScheduler(SchedulerServerInfo schedulerServer) throws SchedulingExceptionHolder {
		return _scheduleManager.isValidScheduler(schedulerServer);
	}

	/**
	 * Connect to the scheduling server without flow scoping.
	 * 
	 * @param schedulerServer
	 *            Schedulerserver parameter
	 * @param user
	 *            optional - only required of scheduling server requires
	 *            credentials
	 * @param password
	 *            optional - only required of scheduling server requires
	 *            credentials
	 * @return the connected scheduling server information
	 */
	@Override
	public SchedulerServerInfo connectToSchedulingServer(
			SchedulerServerInfo schedulerServer, String user, String password,
			String timezone, String jobOutputPath, String jobErrorPath, String flowDefinitionPath,
			Integer maxHistoryPerAll,
			Integer maxHistoryPerFlow )
			throws SchedulingExceptionHolder {
		// Delegates to the manager's scoped connect with scoping fixed to false. Both connect
		// entry points therefore share one implementation and take the same other arguments.
		return _scheduleManager.connectToSchedulingServer2( 
				schedulerServer, user, password,
				timezone, jobOutputPath, jobErrorPath,false, flowDefinitionPath,
				maxHistoryPerAll, maxHistoryPerFlow);
	}

	/**
	 * Connect to the scheduling server
	 * 
	 * @param schedulerServer
	 *            Schedulerserver parameter
	 * @param user
	 *            optional - only required of scheduling server requires
	 *            credentials
	 * @param password
	 *            optional - only required of scheduling server requires
	 *            credentials
	 * @param scoping
	 *            whether flow scoping is used.
	 * @return the connected scheduling server information
	 */
	@Override
	public SchedulerServerInfo connectToSchedulingServer2(
			SchedulerServerInfo schedulerServer, String user, String password,
			String timezone, String jobOutputPath, String jobErrorPath,
			boolean scoping, String flowDefinitionPath,
			Integer maxHistoryPerAll,
			Integer maxHistoryPerFlow)
			throws SchedulingExceptionHolder {
		return _scheduleManager.connectToSchedulingServer2( 
				schedulerServer, user, password,
				timezone, jobOutputPath, jobErrorPath, scoping, flowDefinitionPath,
				maxHistoryPerAll, maxHistoryPerFlow);
	}

	/**
	 * Disconnect from the scheduling server
	 * 
	 * @param schedulerServer
	 *            Schedulerserver parameter
	 */
	@Override
	public void disconnectFromSchedulingServer(
			SchedulerServerInfo schedulerServer) throws SchedulingExceptionHolder {
		_scheduleManager.disconnectFromSchedulingServer(schedulerServer);
	}

	/**
	 * Get the batch servers of the given type and sub type.
	 * 
	 * @param type
	 *            the batch server type.
	 * @param subType
	 *            the batch server sub type.
	 * 
	 * @return the list of batch servers
	 */
	@Override
	public List<BatchServerInfo> getBatchServers(int type, int subType) throws SchedulingExceptionHolder {
		return _scheduleManager.getBatchServers(type, subType);
	}

	/**
	 * Used to verify the batch server is valid.
	 * 
	 * @param batchServer
	 *            the server to check.
	 * @return true when valid, false otherwise.
	 */
	@Override
	public boolean isValidBatchServer(BatchServerInfo batchServer) throws SchedulingExceptionHolder {
		return _scheduleManager.isValidBatchServer(batchServer);
	}

	/**
	 * Return a template for the job submit command.
	 * 
	 * @param batchServer
	 *            the server to send the command.
	 * @return the jcl template
	 */
	@Override
	public String getJCLTemplate(BatchServerInfo batchServer) throws SchedulingExceptionHolder {
		return _scheduleManager.getJCLTemplate(batchServer);
	}

	/**
	 * Get all the deployed jobs.
	 */
	@Override
	public List<JobInfo> getDeployedJobs() throws SchedulingExceptionHolder {
		return _scheduleManager.getDeployedJobs();
	}
	
	/**
	 * Get the deployed jobs that belong to a flow.
	 */
	@Override
	public List<JobInfo> getDeployedJobsInFlow() throws SchedulingExceptionHolder {
		return _scheduleManager.getDeployedJobsInFlow();
	}
	
	/**
	 * Get the deployed jobs that do not belong to any flow.
	 */
	@Override
	public List<JobInfo> getDeployedJobsNotInFlow() throws SchedulingExceptionHolder {
		return _scheduleManager.getDeployedJobsNotInFlow();
	}

	/**
	 * Get all the jobs in this deployed flow
	 */
	@Override
	public List<JobInfo> getDeployedJobsForFlow(FlowInfo flow) throws SchedulingExceptionHolder {
		return _scheduleManager.getDeployedJobsForFlow(flow);
	}
	
	/**
	 * Retrieve the LSF version of a job from the PM deployment location.
	 */
	@Override
	public JFJob getLSFJobFromPlatformPM( JobInfo jobInfo, FlowInfo flowInfo ) throws SchedulingExceptionHolder {
		return _scheduleManager.getLSFJobFromPlatformPM( jobInfo, flowInfo );
	}

	/**
	 * Retrieve the LSF handlers for the jobs of a flow from the PM deployment
	 * location.
	 */
	public List<JFHandler> getFlowHandlersFromPlatformPM( FlowInfo flowInfo)
			throws SchedulingExceptionHolder {
		// Passes the flow straight through. Unlike most methods here it carries no @Override, but
		// it still throws the same checked holder exception.
		return _scheduleManager.getFlowHandlersFromPlatformPM( flowInfo );
		
	}
	  	    	
 	/**
 	 * Get the flow data for client graphical display.
 	 */
 	@Override
 	public RowData getFlowData( String flowId) throws SchedulingExceptionHolder {
 		return _scheduleManager.getFlowData(flowId);
 	}

	/**
	 * Get a display name for flow events
	 */
	@Override
	public String getFlowEventDisplayName(DisplayInfo event, String language,
			String country) throws SchedulingExceptionHolder {
		return _scheduleManager.getFlowEventDisplayName(event,language, country);
	}
	
	/**
	 * @param startQuery range + timezone information
	 * @param endQuery range + timezone information
	 * @return list of holiday calendars
	 * @throws SchedulingExceptionHolder
	 */
	@Override
	public List<Calendar> getHolidays(Calendar startQuery, Calendar endQuery) throws SchedulingExceptionHolder
	{
		return _scheduleManager.getHolidays(startQuery, endQuery);
	}
	
	
	/**
	 * @param startQuery range + timezone information
	 * @param endQuery range + timezone information
	 * @return list of outage calendars
	 * @throws SchedulingExceptionHolder
	 */
	@Override
	public List<Calendar> getOutages(Calendar startQuery, Calendar endQuery) throws SchedulingExceptionHolder
	{
		return _scheduleManager.getOutages(startQuery,endQuery);
	}
	
	/**
	 * @param flowInfo Flow Object
	 * @param currentTime start of the query range
	 * @param endTime end of the query range
	 * @param maxResults maximum number of run dates to return
	 * @return list of run dates
	 * @throws SchedulingExceptionHolder
	 */
	@Override
	public List<Calendar> getNextScheduledDates( FlowInfo flowInfo, Calendar currentTime, Calendar endTime, int maxResults )
		throws SchedulingExceptionHolder
	{
		return _scheduleManager.getNextScheduledDates(flowInfo, currentTime, endTime, maxResults);
	}


	/**
	 * Get the history of the given flows
	 * 
	 * @param sService
	 *            the scheduling server
	 * @param userid
	 * @param flowNames
	 *            the flows
	 * @param count
	 *            number of records to return.
	 * @return list of flow history entries
	 */
	public List<FlowHistory> getFlowHistoryList(SchedulerServerInfo sService,
			String userid, List<FlowInfo> flowNames, int count) throws SchedulingExceptionHolder {
		// count is passed unchanged as the number of records to return. Limits and the meaning of
		// zero or negative values are left to the manager.
		return _scheduleManager.getFlowHistoryList(sService,userid, flowNames, count);
	}

	/**
	 * Get history for this flow
	 */
	@Override
	public List<FlowHistory> getFlowHistory(FlowInfo flow) throws SchedulingExceptionHolder {
		return _scheduleManager.getFlowHistory(flow);
	}

	/**
	 * Get the flow information given the flow id.
	 * 
	 * @param flowId
	 *            id of the flow.
	 * @return the flow information
	 */
	@Override
	public FlowInfo getFlowInfo(String flowId) throws SchedulingExceptionHolder {
		return _scheduleManager.getFlowInfo(flowId);
	}

	/**
	 * Get all the flows for this scheduling server
	 */
	@Override
	public List<FlowInfo> getFlows() throws SchedulingExceptionHolder {
		return _scheduleManager.getFlows();
	}

	/**
	 * Get flow information using the name.
	 * 
	 * @param flowName
	 *            name of the flow.
	 * @return the flow information
	 */
	@Override
	public FlowInfo getFlowByName(String flowName) throws SchedulingExceptionHolder {
		return _scheduleManager.getFlowByName(flowName);
	}

	/**
	 * Get the flow information given the responsible party name. Multiple flows
	 * can be associated to a single party.
	 * 
	 * @param responsibleParty
	 *            name of the responsible party.
	 * @return the flows of this party
	 */
	@Override
	public List<FlowInfo> getFlowsByParty(String responsibleParty) throws SchedulingExceptionHolder
	{
		return _scheduleManager.getFlowsByParty(responsibleParty);
	}

	/**
	 * Get all the scheduled flows for this scheduling server
	 */
	@Override
	public List<FlowInfo> getScheduledFlows() throws SchedulingExceptionHolder {
		return _scheduleManager.getScheduledFlows();
	}

	/**
	 * Get the job information given the job id.
	 * 
	 * @param jobId
	 *            id of the job.
	 * @return the job information
	 */
	@Override
	public JobInfo getJobInfo(String jobId) throws SchedulingExceptionHolder {
		return _scheduleManager.getJobInfo(jobId);
	}
	
	@Override
	public List<JobInfo> getAllDeployedJobsAndFlows() throws SchedulingExceptionHolder {
		return _scheduleManager.getAllDeployedJobsAndFlows();
	}

	/**
	 * Create a deployed job. The parameter modifyNameForUniqueness indicates
	 * whether the client wants the name modified if it matches an existing
	 * job name.
	 * 
	 * @param jobInfo
	 *            the job to create
	 * @param modifyNameForUniqueness
	 *            if <code>true</code>, check to the name of the job for
	 *            uniqueness and if a duplicate name is present, modify the
	 *            job name to make it unique instead of exception.
	 * 
	 */
	@Override
	public JobInfo createDeployedJob2( JobInfo jobInfo, boolean modifyNameForUniqueness )
			throws SchedulingExceptionHolder {
		return _scheduleManager.createDeployedJob2( jobInfo, modifyNameForUniqueness );
	}

	/**
	 * Create a deployed job. The parameter modifyNameForUniqueness indicates
	 * whether the client wants the name modified if it matches an existing
	 * job name.
	 * 
	 * @param jobName
	 *            Name of the job to deploy.
	 * @param modifyNameForUniqueness
	 *            if <code>true</code>, check to the name of the job for
	 *            uniqueness and if a duplicate name is present, modify the
	 *            job name to make it unique instead of exception.
	 * @param batchServer
	 *            the batch server associated to this job
	 * @param sasFolder
	 *            the folder of the deployed job.
	 * @param associatedJob
	 *            the job associated to this deployed job.
	 * @param jobArgs
	 *            the job arguments.
	 */
	@Override
	public JobInfo createDeployedJob(
			String jobName, boolean modifyNameForUniqueness, BatchServerInfo batchServer,
			SASFolder sasFolder, DisplayInfo associatedJob, String jobArgs)
			throws SchedulingExceptionHolder {
		return _scheduleManager.createDeployedJob(
				jobName, modifyNameForUniqueness, batchServer, sasFolder, associatedJob, jobArgs);
	}

	/**
	 * Create a deployed job from a SAS program. The parameter
	 * modifyNameForUniqueness indicates whether the client wants the name
	 * modified if it matches an existing job name.
	 * 
	 * @param jobName
	 *            Name of the job to deploy.
	 * @param modifyNameForUniqueness
	 *            if <code>true</code>, check to the name of the job for
	 *            uniqueness and if a duplicate name is present, modify the
	 *            job name to make it unique instead of exception.
	 * 
	 * please note that the originalSasLocation is the location where the SAS program to run 
	 * resides. this is not the location where the SAS program will be executed.
	 */
	@Override
	public JobInfo createDataStepDeployedJob( String jobName,
			boolean modifyNameForUniqueness, BatchServerInfo batchServer,
			SASFolder sasFolder, String originalSasLocation, DirectoryInfo remoteDirectory)
			throws SchedulingExceptionHolder {
		return _scheduleManager.createDataStepDeployedJob(
				jobName, modifyNameForUniqueness, batchServer, sasFolder, originalSasLocation, remoteDirectory );
	}

	/**
	 * Overwrite information for this deployed job.
	 * 
	 * @param job
	 *            deployed job
	 */
	@Override
	public void updateDeployedJob(JobInfo job) throws SchedulingExceptionHolder {
		_scheduleManager.updateDeployedJob(job);
	}

	/**
	 * Delete this deployed job from this scheduling server.
	 * 
	 * @param job
	 *            job to be removed.
	 */
	@Override
	public void deleteDeployedJob(JobInfo job) throws SchedulingExceptionHolder {
		_scheduleManager.deleteDeployedJob(job);
	}

	// ------------------ Flow related methods
	// -------------------------------------------------------------------------

	/**
	 * Create a deployed flow. The parameter modifyNameForUniqueness indicates
	 * whether the client wants the name modified if it matches an existing
	 * flow name.
	 * 
	 * @param flow
	 *            the flow to deploy
	 * @param modifyNameForUniqueness
	 *            if <code>true</code>, check to the name of the flow for
	 *            uniqueness and if a duplicate name is present, modify the
	 *            flow name to make it unique instead of exception.
	 * @return deployed flow object
	 */
	@Override
	public FlowInfo createFlow2(FlowInfo flow, boolean modifyNameForUniqueness)
			throws SchedulingExceptionHolder {
		return _scheduleManager.createFlow2(flow, modifyNameForUniqueness);
	}

	/**
	 * Create a deployed flow. The parameter modifyNameForUniqueness indicates
	 * whether the client wants the name modified if it matches an existing
	 * flow name.
	 * 
	 * @param flowName
	 *            Name of the flow to deploy
	 * @param modifyNameForUniqueness
	 *            if <code>true</code>, check to the name of the flow for
	 *            uniqueness and if a duplicate name is present, modify the
	 *            flow name to make it unique instead of exception.
	 * @param scheduler
	 *            the scheduling server associated to this flow
	 * @param jobs
	 *            the jobs of the flow.
	 * @return deployed flow object
	 */
	@Override
	public FlowInfo createFlow(String flowName,
			boolean modifyNameForUniqueness, SchedulerServerInfo scheduler,
			SASFolder sasFolder, List<JobInfo> jobs,
			TriggerEventInfo triggerEvent) throws SchedulingExceptionHolder {
		return _scheduleManager.createFlow(flowName, modifyNameForUniqueness,
				scheduler, sasFolder, jobs, triggerEvent);
	}

	/**
	 * Update this deployed flow
	 * 
	 * @param flow
	 *            deployed flow
	 */
	@Override
	public void updateFlow(FlowInfo flow) throws SchedulingExceptionHolder {
		_scheduleManager.updateFlow(flow);
	}

	/**
	 * Remove this deployed flow.
	 * 
	 * @param flow
	 *            deployed flow
	 * 
	 * @param removeFromScheduler set to true
	 *            to also remove the flow from the scheduler.
	 */
	@Override
	public void deleteFlow(FlowInfo flow, boolean removeFromScheduler)
			throws SchedulingExceptionHolder {
		// removeFromScheduler is passed unchanged. False keeps the flow on the scheduler while the
		// deployed flow is removed.
		_scheduleManager.deleteFlow(flow, removeFromScheduler);
	}

	/**
	 * Schedule the flow on the server.
	 * 
	 * @param flow
	 *            scheduled to run on this server
	 * @return SchedulerResultsSet contains warnings and/or errors.
	 */
	@Override
	public SchedulerResultSet scheduleFlow(FlowInfo flow) throws SchedulingExceptionHolder {
		return _scheduleManager.scheduleFlow(flow);
	}

	/**
	 * Reschedule the flow on the server.
	 * 
	 * @param flow
	 *            scheduled to run on this server
	 * @param errorOnDelete
	 *            whether errors while removing the previous schedule are reported.
	 *            
	 * @return SchedulerResultsSet contains warnings and/or errors.
	 */
	@Override
	public SchedulerResultSet rescheduleFlow(FlowInfo flow, boolean errorOnDelete)
			throws SchedulingExceptionHolder {
		// errorOnDelete is passed unchanged. It controls whether errors from removing the previous
		// schedule are reported in the result set.
		return _scheduleManager.rescheduleFlow(flow, errorOnDelete);
	}

	/**
	 * Remove the flow from the scheduling server.
	 * 
	 * @param flow the scheduled flow
	 * @return the flow
	 */
	@Override
	public FlowInfo unscheduleFlow(FlowInfo flow) throws SchedulingExceptionHolder {
		return _scheduleManager.unscheduleFlow(flow);
	}
	
	// Object ids may carry a "/" suffix; only the part before it is the id.
    private String getObjectId(ObjectIdentity objectIdentity) {
		final String id;
		String id2 = objectIdentity.getId();
		// A null id fails here with Spring's IllegalArgumentException before any string work is
		// done.
		Assert.notNull(id2);
		// Only a slash after the first character splits the id. "abc/def" becomes "abc", but
		// "/abc" is returned unchanged because indexOf gives 0 and the test needs a positive
		// index. An id with no slash is returned whole.
		int i = id2.indexOf("/"); //$NON-NLS-1$
		if(i > 0) {
			id2 = id2.substring(0, i);
		}
		
		id = id2;
		return id;
	}
	
	public List<OperationName> getSupportedOperations(long objectType) throws ObjectNotFoundException
	{		
		// A new list is built on every call, so callers may change the result without affecting
		// later calls.
		final List<OperationName> supportedOperations = new ArrayList<OperationName>();
		// The two handled object types, 86 and 88, get the same three operations. Any other type
		// yields an empty list rather than null or ObjectNotFoundException. No move operation is
		// listed, and moveObject always throws UnsupportedOperationException.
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
	
	public boolean deleteObject(ObjectIdentity objectIdentity) throws ObjectNotFoundException
	{
		// Spring's Assert throws IllegalArgumentException for a null identity, and that exception
		// is not among the declared ones.
		Assert.notNull(objectIdentity);
		final String id = getObjectId(objectIdentity);
		boolean result = false;
		try
		{
			// Dispatch is on the numeric object type: 86 goes to the flow delete and 88 to the job
			// delete. Any other type touches nothing and the method returns false.
			if( objectIdentity.getObjectType() == 86 ) {
				_scheduleManager.deleteDeployedFlowObject(id);
				result = true;
			} else if( objectIdentity.getObjectType() == 88 ) {
				_scheduleManager.deleteDeployedJobObject(id);
				result = true;
			}
		}
	    catch ( SchedulingException e)
	    {
	       // A SchedulingException is logged by message only and not rethrown. result is set only
	       // after the delete call returns, so a failed delete reports false.
	       logger.error( e.getMessage() );
	    }
		
		return result;
	}

	public boolean renameObject(ObjectIdentity objectIdentity, String newName) throws ObjectNotFoundException
	{
		Assert.notNull(objectIdentity);
		// hasText rejects null, empty and whitespace-only names with IllegalArgumentException
		// before the id is parsed or the manager is called.
		Assert.hasText(newName);
		final String id = getObjectId(objectIdentity);
		boolean result = false;
		try
		{
			// Same dispatch as deleteObject: 86 renames a flow, 88 renames a job, and any other
			// type returns false without a call.
			if( objectIdentity.getObjectType() == 86 ) {
				_scheduleManager.renameDeployedFlowObject(id, newName);
				result = true;
			} else if( objectIdentity.getObjectType() == 88 ) {
				_scheduleManager.renameDeployedJobObject(id, newName);
				result = true;
			}
		}
	    catch ( SchedulingException e)
	    {
	       // Here the exception is logged with its stack trace. As in deleteObject, it is not
	       // rethrown and the method returns false.
	       logger.error( e.getMessage(),e );
	    }
		
		return result;
	}
			
	public boolean moveObject(ObjectIdentity objectIdentity, Folder destination) throws ObjectNotFoundException
	{
		throw new UnsupportedOperationException("Not Implemented.");  //$NON-NLS-1$ 
	}
	
	public ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity, Folder destination) throws ObjectNotFoundException, ObjectExistsException
	{
		
		Assert.notNull(objectIdentity);
		Assert.notNull(destination);
		final String id = getObjectId(objectIdentity);
		ContentObjectDescriptor descriptor = null;
		// The component is filled from the DisplayInfo the manager returns for the copy. Its id,
		// name and description therefore belong to the new object, not the source.
		ContentComponent content = new ContentComponent();
		try
		{
      DisplayInfo dinfo = null;
      // The folder path and name are joined with no separator, so the path needs its own trailing
      // separator. "/a/b/" and "c" give "/a/b/c", while "/a/b" and "c" give "/a/bc".
      String location = destination.getPath() + destination.getName();

      // call the wrapper API to COPY the original.
      // We are returning the ID of the COPIED object.
			if( objectIdentity.getObjectType() == 86 ) {
				// 86 is copied through the deployed-flow call and 88 through the deployed-job
				// call. The type name and number set on the component follow the branch taken, so
				// the descriptor reports the same numeric type as the source identity.
				dinfo = _scheduleManager.copyDeployedFlowObject(id, location);
				content.setObjectTypeName("DeployedFlow");
				content.setObjectType(86);
			} else if( objectIdentity.getObjectType() == 88 ) {
				dinfo = _scheduleManager.copyDeployedJobObject(id, location);
        content.setObjectTypeName("DeployedJob");
				content.setObjectType(88);
			}

			content.setDescription(dinfo.getDescription());
			content.setId(dinfo.getId());
			content.setName(dinfo.getName());
			descriptor = new ContentObjectDescriptor();
			descriptor.setContentObject(content);
		}
    catch (SchedulingException e) {
        // A SchedulingException is logged at warn level and not rethrown, so the caller receives a
        // null descriptor instead of an exception.
        logger.warn(e.getMessage());
    }
		return descriptor;
	}

	@Override
	public PreferenceInfo getPreference() throws SchedulingExceptionHolder {
		// Without a preferences store this returns null, not a PreferenceInfo filled with
		// defaults, so callers must handle null.
		if ( null == _preferences ) {
			return null;
		}
		else {
			PreferenceInfo userpref = new PreferenceInfo();
			// Each value is stored as a string and parsed here. The second argument is the default
			// used when the key is unset. Boolean.valueOf ignores case and yields false for
			// anything but "true": a stored "TRUE" reads as true, and "yes" reads as false.
			userpref.setFlowAutoRescheduleDataBinding(Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.flowAutoReschedule", Boolean.toString(false))));
			userpref.setFlowCheckFilenameForInvalidCharsDataBinding(Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.flowCheckFilenameForInvalidChars", Boolean.toString(true))));
			userpref.setFlowCheckFilenameOnlyWarnOnInvalidDataBinding(Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.flowCheckFilenameOnlyWarnOnInvalid", Boolean.toString(true))));
			userpref.setFlowErrorDeleteFromSchedulerDataBinding(Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.flowErrorDeleteFromScheduler", Boolean.toString(false))));
			userpref.setFlowShowWarningsOnSaveDataBinding(Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.flowShowWarningsOnSave", Boolean.toString(true))));
			userpref.setFlowShowWarningsOnScheduleDataBinding(Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.flowShowWarningsOnSchedule", Boolean.toString(true))));
			userpref.setJobLogfilePrefixedDataBinding(Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.jobLogfilePrefixed", Boolean.toString(true))));
			userpref.setJobOutputfileDataBinding(Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.jobOutputfile", Boolean.toString(false))));
			userpref.setSchedulerPMFlowOutputDirectoryDataBinding(_preferences.getPreference("sas.svcs.SchedulingService.schedulerPMFlowOutputDirectory", ""));
			userpref.setSchedulerPMPortableTimeEventDataBinding(Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.schedulerPMPortableTimeEvent", Boolean.toString(false))));
			userpref.setSchedulerPMTimezoneForInputTimeDataBinding(_preferences.getPreference("sas.svcs.SchedulingService.schedulerPMTimezoneForInputTime", "client"));
			userpref.setSchedulerPMDefaultStandardErrfileDataBinding(_preferences.getPreference("sas.svcs.SchedulingService.schedulerPMDefaultStandardErrfile", ""));
			userpref.setSchedulerPMDefaultStandardOutfileDataBinding(_preferences.getPreference("sas.svcs.SchedulingService.schedulerPMDefaultStandardOutfile", ""));
			userpref.setSchedulerPMAppServerResourceDataBinding(Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.schedulerPMAppServerResource", Boolean.toString(false))));
			userpref.setSchedulerPMFlowScopingDataBinding(Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.schedulerPMFlowScoping", Boolean.toString(false))));
			// Integer.valueOf throws NumberFormatException when the stored text is not a plain
			// decimal integer, for example "25 " with a trailing space. That unchecked exception
			// leaves this method. The defaults are 9999 for overall history and 25 per flow.
			userpref.setSchedulerOSMaxHistoryDataBinding(Integer.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.schedulerOSMaxHistory", Integer.toString(9999))));
			userpref.setSchedulerOSMaxHistoryForFlowDataBinding(Integer.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.schedulerOSMaxHistoryForFlow", Integer.toString(25))));
			userpref.setClientLastSchedulingServerDataBinding(_preferences.getPreference("sas.svcs.SchedulingService.clientLastSchedulingServer", ""));
			userpref.setClientLastBatchServerDataBinding(_preferences.getPreference("sas.svcs.SchedulingService.clientLastBatchServer", ""));
			userpref.setClientLastDeploymentDirectoryDataBinding(_preferences.getPreference("sas.svcs.SchedulingService.clientLastDeploymentDirectory", ""));
			userpref.setClientLastSourceDirectoryDataBinding(_preferences.getPreference("sas.svcs.SchedulingService.clientLastSourceDirectory", ""));
			userpref.setClientLastFlowFolderLocationDataBinding(_preferences.getPreference("sas.svcs.SchedulingService.clientLastFlowFolderLocation", ""));
			userpref.setClientLastJobFolderLocationDataBinding(_preferences.getPreference("sas.svcs.SchedulingService.clientLastJobFolderLocation", ""));
			// This defaults to 50 when unset. It has the same parsing rule as the history limits
			// above.
			userpref.setAdminMaxPredecessorsPerJobDataBinding(Integer.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.adminMaxPredecessorsPerJob", Integer.toString(50))));
			userpref.setAdminImportActiveDataBinding(Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.adminImportActive", Boolean.toString(false))));
			// The key ends in "Active" but the property name does not. updatePreference writes
			// this same key. Every key string must stay identical in both methods, or a saved
			// value is never read back and the default is returned instead.
			userpref.setAdminValidateCmdLineDataBinding(Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.adminValidateCmdLineActive", Boolean.toString(false))));
			return userpref ;
		}
	}
	@Override
	public void updatePreference(PreferenceInfo pinfo) throws SchedulingExceptionHolder {
		if ( null == _preferences ) {
			logger.error("No preferences configured, can't update scheduler related preferences");
			// Returning here also skips the ScheduleManager update at the end. With no store
			// configured, a preference change has no effect anywhere.
			return;
		}
		// Each field is written only when non-null, so a PreferenceInfo with one field set changes
		// just that key and leaves the others as stored. pinfo itself must not be null.
		if ( null != pinfo.isFlowAutoRescheduleDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.flowAutoReschedule",pinfo.isFlowAutoRescheduleDataBinding().toString()); 
		}
		if ( null != pinfo.isFlowCheckFilenameForInvalidCharsDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.flowCheckFilenameForInvalidChars",pinfo.isFlowCheckFilenameForInvalidCharsDataBinding().toString()); 
		}
		if ( null != pinfo.isFlowCheckFilenameOnlyWarnOnInvalidDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.flowCheckFilenameOnlyWarnOnInvalid",pinfo.isFlowCheckFilenameOnlyWarnOnInvalidDataBinding().toString()); 
		}
		if ( null != pinfo.isFlowErrorDeleteFromSchedulerDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.flowErrorDeleteFromScheduler",pinfo.isFlowErrorDeleteFromSchedulerDataBinding().toString()); 
		}
		if ( null != pinfo.isFlowShowWarningsOnSaveDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.flowShowWarningsOnSave",pinfo.isFlowShowWarningsOnSaveDataBinding().toString()); 
		}
		if ( null != pinfo.isFlowShowWarningsOnScheduleDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.flowShowWarningsOnSchedule",pinfo.isFlowShowWarningsOnScheduleDataBinding().toString()); 
		}
		if ( null != pinfo.isJobLogfilePrefixedDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.jobLogfilePrefixed",pinfo.isJobLogfilePrefixedDataBinding().toString()); 
		}
		if ( null != pinfo.isJobOutputfileDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.jobOutputfile",pinfo.isJobOutputfileDataBinding().toString()); 
		}
		if ( null != pinfo.getSchedulerPMFlowOutputDirectoryDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.schedulerPMFlowOutputDirectory",pinfo.getSchedulerPMFlowOutputDirectoryDataBinding()); 
		}
		if ( null != pinfo.isSchedulerPMPortableTimeEventDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.schedulerPMPortableTimeEvent",pinfo.isSchedulerPMPortableTimeEventDataBinding().toString()); 
		}
		// An empty string is non-null and is stored. It then replaces the "client" default that
		// getPreference would otherwise return.
		if ( null != pinfo.getSchedulerPMTimezoneForInputTimeDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.schedulerPMTimezoneForInputTime",pinfo.getSchedulerPMTimezoneForInputTimeDataBinding()); 
		}
		if ( null != pinfo.getSchedulerPMDefaultStandardErrfileDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.schedulerPMDefaultStandardErrfile",pinfo.getSchedulerPMDefaultStandardErrfileDataBinding()); 
		}
		if ( null != pinfo.getSchedulerPMDefaultStandardOutfileDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.schedulerPMDefaultStandardOutfile",pinfo.getSchedulerPMDefaultStandardOutfileDataBinding()); 
		}
		if ( null != pinfo.isSchedulerPMAppServerResourceDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.schedulerPMAppServerResource",pinfo.isSchedulerPMAppServerResourceDataBinding().toString()); 
		}
		if ( null != pinfo.isSchedulerPMFlowScopingDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.schedulerPMFlowScoping",pinfo.isSchedulerPMFlowScopingDataBinding().toString()); 
		}
		// Integers are stored in their toString form, which is the form getPreference parses back
		// with Integer.valueOf.
		if ( null != pinfo.getSchedulerOSMaxHistoryDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.schedulerOSMaxHistory",pinfo.getSchedulerOSMaxHistoryDataBinding().toString()); 
		}
		if ( null != pinfo.getSchedulerOSMaxHistoryForFlowDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.schedulerOSMaxHistoryForFlow",pinfo.getSchedulerOSMaxHistoryForFlowDataBinding().toString()); 
		}
		if ( null != pinfo.getClientLastSchedulingServerDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.clientLastSchedulingServer",pinfo.getClientLastSchedulingServerDataBinding()); 
		}
		if ( null != pinfo.getClientLastBatchServerDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.clientLastBatchServer",pinfo.getClientLastBatchServerDataBinding()); 
		}
		if ( null != pinfo.getClientLastDeploymentDirectoryDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.clientLastDeploymentDirectory",pinfo.getClientLastDeploymentDirectoryDataBinding()); 
		}
		if ( null != pinfo.getClientLastSourceDirectoryDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.clientLastSourceDirectory",pinfo.getClientLastSourceDirectoryDataBinding()); 
		}
		if ( null != pinfo.getClientLastFlowFolderLocationDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.clientLastFlowFolderLocation",pinfo.getClientLastFlowFolderLocationDataBinding()); 
		}
		if ( null != pinfo.getClientLastJobFolderLocationDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.clientLastJobFolderLocation",pinfo.getClientLastJobFolderLocationDataBinding()); 
		}
		if ( null != pinfo.getAdminMaxPredecessorsPerJobDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.adminMaxPredecessorsPerJob",pinfo.getAdminMaxPredecessorsPerJobDataBinding().toString()); 
		}
		if ( null != pinfo.isAdminImportActiveDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.adminImportActive",pinfo.isAdminImportActiveDataBinding().toString()); 
		}
		if ( null != pinfo.isAdminValidateCmdLineDataBinding() ) {
			_preferences.setPreference("sas.svcs.SchedulingService.adminValidateCmdLineActive",pinfo.isAdminValidateCmdLineDataBinding().toString()); 
		}
		
		//now cause updates in ScheduleManager
		_scheduleManager.updatePreference(pinfo);
		
		return;
	}

	@Override
	public boolean scheduleServiceEvent(final String serviceName,
			final String serviceMethod, final MapType mapType) throws SchedulingExceptionHolder {
		// Keys and values are cast to String, so an item holding any other type throws
		// ClassCastException here. For duplicate keys the last value wins, since HashMap.put
		// replaces the earlier entry.
		HashMap<String, String> map = new HashMap<String, String>();
		for( MapItemType mi : mapType.getItem() ) {
			map.put((String)mi.getKey(), (String)mi.getValue());
		}
		final ServiceEvent event = new ServiceEvent(serviceName,serviceMethod,map);
		// With no gateway the event is built but only an error is logged. The method returns true
		// in both branches, so its result does not show whether the event was sent.
		if ( null == gateway ) {
			logger.error("No gateway configured, can't schedule event");
			
		}
		else {
			// The full attribute map, with every value, is written to the info log before sending.
			logger.info("Sending Scheduling Event to " + event.getServiceName() + " calling " + event.getServiceMethod() + " with " + event.getAttributesMap().toString() );
			gateway.sendSchedulingServiceEvent(event);
		}
		return true;
	}

	public SchedulingServiceGateway getGateway() {
		return gateway;
	}

	public void setGateway(SchedulingServiceGateway gateway) {
		this.gateway = gateway;
	}


}
