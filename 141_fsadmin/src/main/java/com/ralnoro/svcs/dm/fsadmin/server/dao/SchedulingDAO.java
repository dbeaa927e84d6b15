/*
 * Manages cache-refresh jobs and their triggers on the scheduling service, turning the service's
 * job and trigger details into client model objects through the scheduling factory. createJob
 * builds the refresh DDL for a cache and registers it under an MD5 hash of the given name, keeping
 * the plain name for display. The job's credentials depend on whether the server connection uses
 * OTP. Triggers returned to callers are normalized so a yearly interval shows as ONCE and a cron
 * trigger as CUSTOM. updateTrigger schedules the replacement before deleting the old trigger, and
 * deleteJob removes the triggers, then the run history, then the job.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.dm.services.session.spi.model.User;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICache;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleHistoryItem;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleJob;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleTrigger;
import com.ralnoro.svcs.dm.fsadmin.client.model.ScheduleHistoryItem;
import com.ralnoro.svcs.dm.fsadmin.client.model.UserGroup;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.CacheDDLFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.ISchedulingFactory;
import com.ralnoro.svcs.dm.scheduler.client.ISchedulingService;
import com.ralnoro.svcs.dm.scheduler.client.exception.GenericSchedulerException;
import com.ralnoro.svcs.dm.scheduler.client.exception.SchedulerParseException;
import com.ralnoro.svcs.dm.scheduler.client.model.IJobDetail;
import com.ralnoro.svcs.dm.scheduler.client.model.ITriggerDetail;
import com.ralnoro.svcs.dm.scheduler.client.model.JobStatus;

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

public class SchedulingDAO extends BaseDAO{
	
	/**
	 * Consulted only by createJob, to pick which credentials go into the job parameters.
	 */
	@Autowired
	private IUserLoginsDAO _loginsDAO;
	
	@Autowired
	protected ISchedulingFactory _schedulingFactory;

	@Autowired
	protected ISchedulingService _schedulingService;
	
	/**
	 * Fetches the job detail by name and group, because the service deletes a trigger against that
	 * detail.
	 */
	public void deleteTrigger(IScheduleJob job, ITriggerDetail trigger) throws GenericSchedulerException{
		
		IJobDetail quartzJob = _schedulingService.getJobDetail(job.getName(), job.getGroup());
		_schedulingService.deleteTrigger(quartzJob, trigger);
	}


	/**
	 * Each trigger is removed through deleteTrigger, which fetches the job detail once per
	 * trigger. The run history is deleted next, then the job itself. A job with no triggers goes
	 * straight to the history step.
	 */
	public void deleteJob(IScheduleJob job) throws GenericSchedulerException{
		
		List<ITriggerDetail> triggers = _schedulingService.getAllTriggersOfJob(job.getName(), job.getGroup());
		for (int iTrigger = 0; iTrigger < triggers.size(); iTrigger++) {
			deleteTrigger(job, triggers.get(iTrigger));
		}
		
		_schedulingService.deleteJobRuntimeHistory(job.getName(), job.getGroup());
		
		IJobDetail quartzJob = _schedulingService.getJobDetail(job.getName(), job.getGroup());
		_schedulingService.deleteJob(quartzJob);
	}

	/**
	 * Returns an empty list when the group has no jobs; the order follows the service's list.
	 */
	public List<IScheduleJob> getAllJobsForGroup(String groupName) throws GenericSchedulerException{

		List<IJobDetail> jobs = _schedulingService.getAllJobsInGroup(groupName);
		List<IScheduleJob> newJobs = new ArrayList<IScheduleJob>();
		for (int iJob = 0; iJob < jobs.size(); iJob++) {
			newJobs.add(_schedulingFactory.createScheduleJob(jobs.get(iJob)));
		}
		return newJobs;
	}

	public void pauseTrigger(ITriggerDetail trigger) throws GenericSchedulerException{
		_schedulingService.pauseTrigger(trigger);
	}

	public void resumeTrigger(ITriggerDetail trigger) throws GenericSchedulerException {
		_schedulingService.resumeTrigger(trigger);
	}

	/**
	 * jobName is the plain name. It is hashed the same way createJob hashes it, so this lookup
	 * finds the job that createJob registered.
	 */
	public IScheduleJob getJob(String jobName, String groupName) throws GenericSchedulerException {
		String jobNameCode = convertName(jobName);
		IJobDetail job = _schedulingService.getJobDetail(jobNameCode, groupName);
		return _schedulingFactory.createScheduleJob(job);
	}

	public List<IScheduleTrigger> getTriggersForJob(String jobName, String groupName) throws GenericSchedulerException {
		List<ITriggerDetail> triggers = _schedulingService.getAllTriggersOfJob(jobName, groupName);
		List<IScheduleTrigger>  newTriggers = new ArrayList<IScheduleTrigger>();
		for (int iTrigger = 0; iTrigger < triggers.size(); iTrigger++) {
			IScheduleTrigger trigger = _schedulingFactory.createScheduleTrigger(triggers.get(iTrigger));
			// A one-time trigger is stored as a yearly interval; cron triggers are shown as custom
			if(trigger.getIntervalUnit()==ITriggerDetail.Trigger_Interval.YEAR){
				trigger.setIntervalUnit(ITriggerDetail.Trigger_Interval.ONCE);
			}else if(trigger.getTriggerType()==ITriggerDetail.Trigger_Type.CRON_TRIGGER){
				trigger.setIntervalUnit(ITriggerDetail.Trigger_Interval.CUSTOM);
			}
			newTriggers.add(trigger);
		}
		return newTriggers;
	}

	public IScheduleJob createJob(String jobName, String groupName, ICache cache)
			throws GenericSchedulerException, FedServerConnectionException {
		String sql = CacheDDLFactory.constructDDLForRefreshCache(cache.getCatalogName(),
						cache.getSchemaName(), cache.getName());

		// The cache's federated-server connection supplies both the credentials and the "fsUrl"
		// entry read below.
		IFedServerConnection fedServer = getFedServerConn(cache);
		String newJobName = convertName(jobName);
		Map<String,String> parms = new HashMap<String,String>();
		parms.put("CODETORUN", sql);
		
		parms.put("constring", "DRIVER=FEDSQL;CONOPTS=(DSN=ADMIN)");
		// With OTP, only a user name is passed: the identity name plus a fixed suffix, with no
		// password. Otherwise the stored user's name and password are both added.
		if(_loginsDAO.isConnectedWithOTP(fedServer)){
			UserGroup identity = fedServer.getConnectedUser();
			parms.put("userName", identity.name+"@saspw");
		}else{
			User user = fedServer.retrieveUser();
			parms.put("userName", user.getUsername());
			parms.put("password", user.getPassword());					
		}
		// JOBNAME holds the hashed name and JOBDISPLAYNAME the name as given. For example,
		// "Nightly" is stored under its 32-character hex digest but still shown as "Nightly".
		parms.put("JOBNAME", newJobName);
		parms.put("GROUPNAME", groupName);
		parms.put("JOBDISPLAYNAME", jobName);
		parms.put("URL", fedServer.getConnectionInfo().get("fsUrl"));
		
		IJobDetail job = _schedulingService.createJob(newJobName, groupName, parms);
		return _schedulingFactory.createScheduleJob(job);
	}

	// Hashes the name into a lowercase hex MD5 string; falls back to the name itself
	private String convertName(String name){
		String newName = name;
		try{
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.reset();
			md.update(name.getBytes("UTF-8"));
			byte[] byteData = md.digest();
			StringBuffer sb = new StringBuffer();
	        for (int i = 0; i < byteData.length; i++) {
	         // Adding 0x100 forces three hex digits, and substring(1) then keeps two, with a
	         // leading zero where needed. Byte 0x0A gives 266, then "10a", then "0a". Byte -1
	         // gives 255+256=511, then "1ff", then "ff". The 16 digest bytes yield 32 characters.
	         sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
	        }
			newName = sb.toString();
		}catch(NoSuchAlgorithmException e){
		}catch(UnsupportedEncodingException e){
		}
		return newName;
	}

	/**
	 * For a cron type, only cronStatement and the names are used and intervalUnit is ignored. For
	 * any other type intervalUnit must be non-null, because the switch below dereferences it.
	 */
	public IScheduleTrigger createTrigger(ICache cache, IScheduleJob job, ITriggerDetail.Trigger_Type type, String name, String group,
			String jobName, String jobGroup, Date startTime,
			Date endTime, ITriggerDetail.Trigger_Interval intervalUnit, int repeatInterval, String cronStatement) throws GenericSchedulerException, SchedulerParseException {

		ITriggerDetail newTrigger = null;
		IScheduleTrigger trigger = null;
		if(type == ITriggerDetail.Trigger_Type.CRON_TRIGGER){
			newTrigger = _schedulingService.makeCronTrigger(name, group, jobName, jobGroup, cronStatement);
		}else{
			switch (intervalUnit) {
			// NONE leaves newTrigger null, so nothing is scheduled and the method returns null.
			case NONE:
				break;														
			case ONCE:
				// The end is set 30 seconds after the start and the interval to one year, so the
				// window closes before a second firing. A start of 09:00:00 gives an end of
				// 09:00:30. YEAR is mapped back to ONCE when the trigger is returned or listed.
				Calendar calendar = GregorianCalendar.getInstance();
				calendar.setTime(startTime);
				calendar.add(Calendar.SECOND, 30);
				newTrigger = _schedulingService.makeDateIntervalTrigger(name, group, jobName, jobGroup, startTime, calendar.getTime(), ITriggerDetail.Trigger_Interval.YEAR, 1);
				break;
			case LAST_DAY_OF_MONTH:
				calendar = GregorianCalendar.getInstance();
				calendar.setTime(startTime);
				// HOUR_OF_DAY is the 24-hour field, so a start of 14:45 gives hour 14 and minute
				// 45 for the month-end firing.
				int hour = calendar.get(GregorianCalendar.HOUR_OF_DAY);
				int minute = calendar.get(GregorianCalendar.MINUTE);
				newTrigger = _schedulingService.makeLastDayOfMonthTrigger(name, group, jobName, jobGroup, startTime, hour, minute, endTime);
				break;
			default:{
				// Every remaining unit, including CUSTOM on a non-cron type, becomes a plain
				// interval trigger with repeatInterval.
				newTrigger = _schedulingService.makeDateIntervalTrigger(name, group, jobName, jobGroup, startTime, endTime, intervalUnit, repeatInterval);
				break;
			}
			}
		}
		
		if(newTrigger == null)
			return null;
		_schedulingService.scheduleJob(newTrigger);
		trigger = _schedulingFactory.createScheduleTrigger(newTrigger);
		// Applies the same normalization as getTriggersForJob, so a new trigger reads the same as
		// it will when listed.
		if(trigger.getIntervalUnit()==ITriggerDetail.Trigger_Interval.YEAR){
			trigger.setIntervalUnit(ITriggerDetail.Trigger_Interval.ONCE);
		}else if(trigger.getTriggerType()==ITriggerDetail.Trigger_Type.CRON_TRIGGER){
			trigger.setIntervalUnit(ITriggerDetail.Trigger_Interval.CUSTOM);
		}
		return trigger;
	}

	public IScheduleTrigger updateTrigger(IScheduleJob job, IScheduleTrigger newTrigger,
								IScheduleTrigger oldTrigger) throws GenericSchedulerException, SchedulerParseException {
		// An unchanged custom (cron) trigger is kept as it is
		if(newTrigger.getIntervalUnit() == ITriggerDetail.Trigger_Interval.CUSTOM && newTrigger.getCronExpression().equals(oldTrigger.getCronExpression())){
			return oldTrigger;
		}
		
		// Schedule new trigger for the job.
		IJobDetail quartzJob = _schedulingService.getJobDetail(job.getName(), job.getGroup());
		// createTrigger runs before the old trigger is deleted, so if it throws, the old trigger
		// stays. If it returns null for a NONE unit, the old trigger is still deleted and null is
		// returned.
		IScheduleTrigger updatedTriiger = createTrigger(null, job, newTrigger.getTriggerType(), 
				newTrigger.getName(), newTrigger.getGroup(), job.getName(), job.getGroup(),
				newTrigger.getStartTime(), newTrigger.getEndTime(), newTrigger.getIntervalUnit(),
				newTrigger.getRepeatInterval(), newTrigger.getCronExpression());
					
		// delete the old trigger
		_schedulingService.deleteTrigger(quartzJob, oldTrigger);
		return updatedTriiger;
	}

	public void deleteJobHistory(IScheduleJob job) throws GenericSchedulerException{
		_schedulingService.deleteJobRuntimeHistory(job.getName(), job.getGroup());
	}

	public List<IScheduleHistoryItem> getJobRuntimeHistory(IScheduleJob job)
			throws GenericSchedulerException{
		
		List<IScheduleHistoryItem> jobHistory = new ArrayList<IScheduleHistoryItem>();
		// Each status becomes one history item, in the service's order; an empty history gives an
		// empty list.
		List<JobStatus> jobStatuses = _schedulingService.getJobRuntimeHistory(job.getName(), job.getGroup());
		for (int i = 0; i < jobStatuses.size(); i++) {
			JobStatus jobStatus = jobStatuses.get(i);
			ScheduleHistoryItem historyItem = new ScheduleHistoryItem();
			
			historyItem.setStartTime(jobStatus.strStartDateTime);
			historyItem.setEndTime(jobStatus.strEndDateTime);
			historyItem.setDuration(jobStatus.lJobDurationInMilliseconds);
			// The return code is written as a plain decimal string, so 0 becomes "0" and -1
			// becomes "-1".
			historyItem.setStatusCode(String.format("%d", jobStatus.iJobRC));
			historyItem.setStatusMessage(jobStatus.strErrorMessage);
			
			jobHistory.add(historyItem);
		}
		return jobHistory;
	}

}
