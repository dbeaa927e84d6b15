package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICache;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleHistoryItem;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleJob;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleTrigger;
import com.ralnoro.svcs.dm.fsadmin.client.model.ScheduleHistoryItem;
import com.ralnoro.svcs.dm.fsadmin.client.model.User;
import com.ralnoro.svcs.dm.fsadmin.client.model.UserGroup;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.CacheDDLFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.ISchedulingFactory;
import com.ralnoro.svcs.dm.scheduler.client.ISchedulingService;
import com.ralnoro.svcs.dm.scheduler.client.exception.GenericSchedulerException;
import com.ralnoro.svcs.dm.scheduler.client.exception.SchedulerParseException;
import com.ralnoro.svcs.dm.scheduler.client.model.IJobDetail;
import com.ralnoro.svcs.dm.scheduler.client.model.ITriggerDetail;
import com.ralnoro.svcs.dm.scheduler.client.model.ITriggerDetail.Trigger_Interval;
import com.ralnoro.svcs.dm.scheduler.client.model.ITriggerDetail.Trigger_Type;
import com.ralnoro.svcs.dm.scheduler.client.model.JobStatus;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Class for Federation caching DAO
 * 
 */
public class SchedulingDAO extends BaseDAO
{
	@Autowired
	private IUserLoginsDAO _loginsDAO;
	
	/**
	 * Factory used to created scheduler data objects
	 */
	@Autowired
	protected ISchedulingFactory _schedulingFactory;
	
	/**
	 * Service which provides a means for accessing the scheduler
	 */
	@Autowired
	protected ISchedulingService _schedulingService;

	/**
	 * Delete the specified scheduler trigger
	 * @param job - the job we're deleting the trigger for
	 * @param trigger - the trigger we're deleting
	 * @throws GenericSchedulerException  
	 */
	public void deleteTrigger(IScheduleJob job, ITriggerDetail trigger) throws GenericSchedulerException
	{
		IJobDetail quartzJob = _schedulingService.getJobDetail(job.getName(), job.getGroup());
		_schedulingService.deleteTrigger(quartzJob, trigger);
	}
	
	/**
	 * Delete the specified scheduler job
	 * @param job - the job we're deleting 
	 * @throws GenericSchedulerException  
	 */
	public void deleteJob(IScheduleJob job) throws GenericSchedulerException
	{
		// Deleting the triggers for this job
		List<ITriggerDetail> triggers = _schedulingService.getAllTriggersOfJob(job.getName(), job.getGroup());
		// Triggers are removed first, then history, and the job last. The job is looked up again
		// after its triggers are gone.
		for (int iTrigger = 0; iTrigger < triggers.size(); iTrigger++)
		{
			deleteTrigger(job, triggers.get(iTrigger));
		}
		
		// Deleting runtime history for this job 
		_schedulingService.deleteJobRuntimeHistory(job.getName(), job.getGroup());		

		IJobDetail quartzJob = _schedulingService.getJobDetail(job.getName(), job.getGroup());
		_schedulingService.deleteJob(quartzJob);
	}	

	/**
	 * Retrieves all jobs for a given group
	 * @param groupName of group to list jobs for
	 * @return list of all scheduler jobs for the specified group
	 * 
	 * @throws GenericSchedulerException
	 */
	public List<IScheduleJob> getAllJobsForGroup(String groupName) throws GenericSchedulerException
	{
		List<IJobDetail> jobs = _schedulingService.getAllJobsInGroup(groupName);
		List<IScheduleJob> newJobs = new ArrayList<IScheduleJob>();
		for (int iJob = 0; iJob < jobs.size(); iJob++)
		{
			newJobs.add(_schedulingFactory.createScheduleJob(jobs.get(iJob)));
		}
		return newJobs;
	}
	
	/**
	 * Pauses/inactive the specified trigger
	 * @param trigger - the scheduler trigger we want to pause
	 * @throws GenericSchedulerException
	 */
	public void pauseTrigger(ITriggerDetail trigger) throws GenericSchedulerException
	{
		_schedulingService.pauseTrigger(trigger);
	}	
	/**
	 * Resumes/activate the specified trigger
	 * @param trigger - the scheduler trigger we want to resume
	 * @throws GenericSchedulerException
	 */
	public void resumeTrigger(ITriggerDetail trigger) throws GenericSchedulerException
	{
		_schedulingService.resumeTrigger(trigger);
	}

	/**
	 * Returns the specified job record
	 * @param jobName
	 * @param groupName
	 * @return - the scheduler job tied to the job name and group name
	 * 
	 * @throws GenericSchedulerException
	 */
	public IScheduleJob getJob(String jobName, String groupName) throws GenericSchedulerException
	{
		// The scheduler holds jobs under the MD5 hex of the name given to createJob, so this takes
		// that same readable name and hashes it the same way.
		String jobNameCode = convertName(jobName);
		IJobDetail job = _schedulingService.getJobDetail(jobNameCode, groupName);
		

		return _schedulingFactory.createScheduleJob(job);

		
	}
	
	/**
	 * Retrieves the triggers for a specified job.
	 * @param jobName
	 * @param groupName
	 *
	 * @throws GenericSchedulerException
	 */
	public List<IScheduleTrigger> getTriggersForJob(String jobName, String groupName) throws GenericSchedulerException
	{
		// Unlike getJob, the name is passed through unhashed, so it must already be the name the
		// scheduler stores.
		List<ITriggerDetail> triggers = _schedulingService.getAllTriggersOfJob(jobName, groupName);
		List<IScheduleTrigger> newTriggers = new ArrayList<IScheduleTrigger>();
		IScheduleTrigger trigger = null;
		for (int iTrigger = 0; iTrigger < triggers.size(); iTrigger++)
		{
			trigger = _schedulingFactory.createScheduleTrigger(triggers.get(iTrigger));
			// ONCE triggers are stored as YEAR-interval triggers, so YEAR is reported back as
			// ONCE. Cron triggers carry no interval unit here and are reported as CUSTOM. This
			// mapping must match the one in createTrigger.
			if (trigger.getIntervalUnit() == Trigger_Interval.YEAR) trigger.setIntervalUnit(Trigger_Interval.ONCE);
			else if (trigger.getTriggerType() == Trigger_Type.CRON_TRIGGER) trigger.setIntervalUnit(Trigger_Interval.CUSTOM);
			newTriggers.add(trigger);
		}
		return newTriggers;
	}
	
	/**
	 * Creates a job for the cache refresh.
	 * @param jobName
	 * @param cache
	 *       
	 * @return - the scheduler job for the cache refresh operation
	 * @throws GenericSchedulerException
	 * @throws FedServerConnectionException
	 */
	public IScheduleJob createJob(String jobName, String groupName, ICache cache) throws GenericSchedulerException, FedServerConnectionException
	{
		 
		String sql = CacheDDLFactory.constructDDLForRefreshCache(cache.getCatalogName(), cache.getSchemaName(), cache.getName());
		IFedServerConnection fedServer = getFedServerConn(cache);
		// The scheduler job name is the hashed form. The readable name travels separately as
		// JOBDISPLAYNAME.
		String newJobName = convertName(jobName);
		Map<String, String> parms = new HashMap<String, String>();
	    parms.put("CODETORUN", sql);
	    parms.put("constring", "DRIVER=FEDSQL;CONOPTS=(DSN=ADMIN)");
	    // For an OTP connection only the user name with an "@saspw" suffix is stored, with no
	    // password. Otherwise both user name and password are stored.
	    if (_loginsDAO.isConnectedWithOTP(fedServer))
	    {
	    	UserGroup identity = fedServer.getConnectedUser();
			parms.put("userName", identity.name + "@saspw");
	    }
	    else
	    {
	    	User user = fedServer.retrieveUser();
		    String p = new String(user.getPassword());
		    int pi = p.indexOf("{sas002}");
		    // The password is encoded unless it already begins with "{sas002}". A prefix found
		    // later in the string still counts as unencoded.
		    if (pi != 0) 
		    {
		    	// encode the password
		    	try
		    	{
		    		p = SasPasswordString.encode(p);
		    	}
		    	catch (SasPasswordEncodingException e)
		    	{
		    		
		    	}
		    }
		    parms.put("userName", user.getUsername());
		    parms.put("password", p);
		    p = null;
	    }
	   
	    parms.put("JOBNAME", newJobName);
	    parms.put("GROUPNAME", groupName);
	    // The readable name is kept here because JOBNAME holds only the hash.
	    parms.put("JOBDISPLAYNAME", jobName);	
	    parms.put("URL", fedServer.getConnectionInfo().get("fsUrl"));
	    
	    IJobDetail job = _schedulingService.createJob(newJobName, groupName, parms);
	    
		return _schedulingFactory.createScheduleJob(job);
	}
	
	/**
	 * Converts a name into its hex encoded MD5 digest; returns the name unchanged if hashing fails.
	 */
	private String convertName(String name)
	{
		String newName = name;
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.reset();
			md.update(name.getBytes("UTF-8"));
			byte[] byteData = md.digest();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < byteData.length; i++)
			{
				// Adding 0x100 and dropping the first character gives each byte as two lowercase
				// hex digits with a leading zero. For example, 0x0A becomes 10 + 256 = 266, which
				// is "10a", then "0a". MD5's 16 bytes give a 32-character name.
				sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
			}
			newName = sb.toString();
		}
		catch (NoSuchAlgorithmException | UnsupportedEncodingException e)
		{
		}
		return newName;
	}

	/**
	 * Create a cache refresh trigger of the given type and schedules it
	 * for the job.
	 * 
	 * @param cache - the cache table to be refresh
	 * @param job - the refresh job
	 * @throws GenericSchedulerException
	 * @throws SchedulerParseException 
	 */
	public IScheduleTrigger createTrigger(ICache cache, IScheduleJob job, Trigger_Type type, String name, String group, String jobName, String jobGroup, Date startTime, Date endTime, Trigger_Interval intervalUnit, int repeatInterval, String cronStatement) throws GenericSchedulerException, SchedulerParseException
	{
		ITriggerDetail newTrigger = null;
		IScheduleTrigger trigger = null;
		if (type == Trigger_Type.CRON_TRIGGER)
		{
			newTrigger = _schedulingService.makeCronTrigger(name, group, jobName, jobGroup, cronStatement);
		}
		else
		{
			Calendar calendar = null;
			switch(intervalUnit)
			{
			// NONE builds no trigger, so the method returns null below without scheduling
			// anything.
			case NONE:
				break;
			case LAST_DAY_OF_MONTH:
				calendar = GregorianCalendar.getInstance();
				calendar.setTime(startTime);
				// Hour and minute are read in the JVM's default time zone. The last-day-of-month
				// trigger fires at that time of day.
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				int minute = calendar.get(Calendar.MINUTE);
				newTrigger = _schedulingService.makeLastDayOfMonthTrigger(name, group, jobName, jobGroup, startTime, hour, minute, endTime);
				break;
			case ONCE:
				calendar = GregorianCalendar.getInstance();
				calendar.setTime(startTime);
				// A ONCE run is a yearly interval trigger whose end time is 30 seconds after the
				// start. Only the first firing falls inside that window: start 10:00:00, end
				// 10:00:30, and the next firing a year later is past the end.
				calendar.add(Calendar.SECOND, 30);
				newTrigger = _schedulingService.makeDateIntervalTrigger(name, group, jobName, jobGroup, startTime, calendar.getTime(), ITriggerDetail.Trigger_Interval.YEAR, 1);
				break;
			default:
				newTrigger = _schedulingService.makeDateIntervalTrigger(name, group, jobName, jobGroup, startTime, endTime, intervalUnit, repeatInterval);
				break;
			}
			
		}
		// Null when the interval is NONE. Callers must handle a null result.
		if (newTrigger == null) return null;
		_schedulingService.scheduleJob(newTrigger);
		trigger = _schedulingFactory.createScheduleTrigger(newTrigger);
		// Same reporting conversion as getTriggersForJob, so callers see ONCE and CUSTOM rather
		// than the stored form.
		if (trigger.getIntervalUnit() == Trigger_Interval.YEAR) trigger.setIntervalUnit(Trigger_Interval.ONCE);
		else if (trigger.getTriggerType() == Trigger_Type.CRON_TRIGGER) trigger.setIntervalUnit(Trigger_Interval.CUSTOM);
		return trigger;
	}
	
	/**
	 * Update a trigger
	 * 
	 * @param job - the cache refresh job
	 * @param newTrigger - the trigger that will replace the existing trigger
	 * @param oldTrigger - the trigger being replaced
	 * @throws GenericSchedulerException
	 * @throws SchedulerParseException 
	 */
	public IScheduleTrigger updateTrigger(IScheduleJob job, IScheduleTrigger newTrigger, IScheduleTrigger oldTrigger) throws GenericSchedulerException, SchedulerParseException
	{
		// Only an unchanged cron expression is treated as "no change". Any other trigger is always
		// rebuilt, even if nothing differs.
		if (newTrigger.getIntervalUnit() == Trigger_Interval.CUSTOM && newTrigger.getCronExpression().equals(oldTrigger.getCronExpression()))
		{
			// No changes so don't bother getting rid of the old trigger and creating another
			return oldTrigger;
		}
		IJobDetail quartzJob = _schedulingService.getJobDetail(job.getName(), job.getGroup());
		// The new trigger is created and scheduled before the old one is deleted, so a failure
		// here leaves the old schedule in place. If createTrigger returns null (NONE), the old
		// trigger is still deleted.
		IScheduleTrigger updatedTriiger = createTrigger(null, job, newTrigger.getTriggerType(), newTrigger.getName(), newTrigger.getGroup(), job.getName(), job.getGroup(), newTrigger.getStartTime(), newTrigger.getEndTime(), newTrigger.getIntervalUnit(), newTrigger.getRepeatInterval(), newTrigger.getCronExpression());
		_schedulingService.deleteTrigger(quartzJob, oldTrigger);
		return updatedTriiger;
	}	
	
	
	/**
	 * Deletes the history of the specified scheduler job 
	 * @param job - scheduler job we're deleting history for
	 * @throws GenericSchedulerException
	 */
	public void deleteJobHistory(IScheduleJob job) throws GenericSchedulerException
	{
		_schedulingService.deleteJobRuntimeHistory(job.getName(), job.getGroup());
	}
	
	/**
	 * Retrieves the job history for a specified cache refresh job
	 * @param job
	 * @throws GenericSchedulerException
	 */
	public List<IScheduleHistoryItem> getJobRuntimeHistory(IScheduleJob job) throws GenericSchedulerException
	{
		List<IScheduleHistoryItem> jobHistory = new ArrayList<IScheduleHistoryItem>();
		List<JobStatus> jobStatuses = _schedulingService.getJobRuntimeHistory(job.getName(), job.getGroup());
		JobStatus jobStatus = null;
		ScheduleHistoryItem historyItem = null;
		for (int i = 0; i < jobStatuses.size(); i++)
		{
			jobStatus = jobStatuses.get(i);
			historyItem = new ScheduleHistoryItem();
			historyItem.setStartTime(jobStatus.strStartDateTime);
			historyItem.setEndTime(jobStatus.strEndDateTime);
			historyItem.setDuration(jobStatus.lJobDurationInMilliseconds);
			// The job return code is stored as a decimal string.
			historyItem.setStatusCode(String.format("%d", jobStatus.iJobRC));
			historyItem.setStatusMessage(jobStatus.strErrorMessage);
			jobHistory.add(historyItem);
		}
		return jobHistory;
	}

}
