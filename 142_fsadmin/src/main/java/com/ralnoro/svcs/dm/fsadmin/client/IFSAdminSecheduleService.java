/*
 * Manages scheduler jobs and their triggers by job and group name. A caller fetches a job with its
 * triggers or creates one for an ICache, then adds, updates, pauses, resumes or deletes triggers,
 * lists a group's jobs or expired jobs, and reads or clears run history. Only createScheduleJob
 * also declares FedServerConnectionException. The trigger create and update methods add
 * SchedulerParseException, and every other method declares GenericSchedulerException alone.
 */
package com.ralnoro.svcs.dm.fsadmin.client;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICache;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleHistoryItem;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleJob;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleTrigger;
import com.ralnoro.svcs.dm.scheduler.client.exception.GenericSchedulerException;
import com.ralnoro.svcs.dm.scheduler.client.exception.SchedulerParseException;

/**
 * The cache refresh schedules of a federation server.
 */
public interface IFSAdminSecheduleService {

	IScheduleJob getScheduleJobWithTriggers(String jobName, String groupName) throws GenericSchedulerException;

	IScheduleJob createScheduleJob(String jobName, String groupName, ICache cache) throws GenericSchedulerException, FedServerConnectionException;

	/**
	 * A trigger is created against an IScheduleJob that already exists, so createScheduleJob or
	 * getScheduleJobWithTriggers comes first. It also receives the cache it belongs to.
	 */
	IScheduleTrigger createScheduledTrigger(IScheduleJob job, IScheduleTrigger trigger, ICache cache) throws GenericSchedulerException, SchedulerParseException;

	/**
	 * Gets both the replacement trigger and the trigger as it was before. The returned trigger is
	 * a separate value from either argument.
	 */
	IScheduleTrigger updateScheduledTrigger(IScheduleJob job, IScheduleTrigger newTrigger, IScheduleTrigger oldTrigger) throws GenericSchedulerException, SchedulerParseException;

	boolean resumeScheduledTrigger(IScheduleTrigger trigger) throws GenericSchedulerException;

	boolean pauseScheduledTrigger(IScheduleTrigger trigger) throws GenericSchedulerException;

	/**
	 * Deletes several triggers of one job in a single call and answers with a String array.
	 */
	String[] deleteScheduledTriggers(IScheduleJob job, IScheduleTrigger[] triggers) throws GenericSchedulerException;

	IScheduleJob[] getScheduledJobsForGroup(String groupName) throws GenericSchedulerException;

	void deleteScheduledJob(IScheduleJob job) throws GenericSchedulerException;

	void deleteScheduledJobs(IScheduleJob[] jobs) throws GenericSchedulerException;

	/**
	 * Expired jobs come back as an array, and deleteJobHistory and deleteScheduledJobs also take
	 * arrays, so a group's expired jobs can be handed straight on.
	 */
	IScheduleJob[] getExpiredJobsForGroup(String groupName) throws GenericSchedulerException;

	void deleteJobHistory(IScheduleJob[] jobs) throws GenericSchedulerException;

	IScheduleHistoryItem[] getJobRuntimeHistory(IScheduleJob job) throws GenericSchedulerException;
}
