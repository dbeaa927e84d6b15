/*
 * Declares the scheduling service: jobs are keyed by a name and group pair, triggers name their
 * job by jobName and jobGroup, and runtime history is read or deleted per job, per group or in
 * full. The make methods return an ITriggerDetail, the type that scheduleJob, rescheduleJob,
 * pauseTrigger and resumeTrigger accept.
 */
package com.ralnoro.svcs.dm.scheduler.client;

import com.ralnoro.svcs.dm.scheduler.client.exception.GenericSchedulerException;
import com.ralnoro.svcs.dm.scheduler.client.exception.SchedulerParseException;
import com.ralnoro.svcs.dm.scheduler.client.model.IJobDetail;
import com.ralnoro.svcs.dm.scheduler.client.model.IScheduler;
import com.ralnoro.svcs.dm.scheduler.client.model.ITriggerDetail;
import com.ralnoro.svcs.dm.scheduler.client.model.JobStatus;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The scheduling service: jobs in groups, their triggers, and the history of their runs.
 */
public interface ISchedulingService
{
    IScheduler connectToScheduler() throws GenericSchedulerException;

    void shutdownScheduler(boolean fWaitForJobsToComplete);

    List<IJobDetail> getAllJobsInGroup(String sGroup);

    List<String> getAllJobGroups();

    List<ITriggerDetail> getAllTriggersOfJob(String strJobName, String strGroupName);

    IJobDetail getJobDetail(String sJobName, String sGroupName) throws GenericSchedulerException;

    IJobDetail createJob(String jobName, String sGroupName, Map<String, String> saJobArgs) throws GenericSchedulerException;

    IJobDetail createJob(String jobName, String sGroupName, Map<String, String> saJobArgs, boolean fReplace);

    void scheduleJob(ITriggerDetail trigger) throws GenericSchedulerException;

    void deleteTrigger(IJobDetail job, ITriggerDetail trigger) throws GenericSchedulerException;

    /**
     * Takes the job together with both the trigger being replaced and its replacement.
     */
    void rescheduleJob(IJobDetail job, ITriggerDetail oldTrigger, ITriggerDetail newTrigger) throws GenericSchedulerException;

    void deleteJob(IJobDetail job) throws GenericSchedulerException;

    void pauseJob(IJobDetail job) throws GenericSchedulerException;

    void resumeJob(IJobDetail job) throws GenericSchedulerException;

    void pauseTrigger(ITriggerDetail trigger) throws GenericSchedulerException;

    void resumeTrigger(ITriggerDetail trigger) throws GenericSchedulerException;

    /**
     * An interval trigger pairs a Trigger_Interval unit with an int repeat count and is bounded by
     * startTime and endTime.
     */
    ITriggerDetail makeDateIntervalTrigger(String name, String group, String jobName, String jobGroup, Date startTime,
            Date endTime, ITriggerDetail.Trigger_Interval intervalUnit, int repeatInterval);

    /**
     * The time of day is passed separately from the start date, as hourToStart and minuteToStart.
     */
    ITriggerDetail makeLastDayOfMonthTrigger(String name, String group, String jobName, String jobGroup, Date dateToStart,
            int hourToStart, int minuteToStart, Date dateToEnd);

    /**
     * This is the only builder here that declares SchedulerParseException, a
     * GenericSchedulerException subclass, so catching the parent also covers it.
     */
    ITriggerDetail makeCronTrigger(String name, String group, String jobName, String jobGroup, String cronExpression)
            throws SchedulerParseException;

    /**
     * Each history read returns JobStatus entries, and the three variants narrow by job, by group,
     * or not at all.
     */
    List<JobStatus> getJobRuntimeHistory(String jobName, String groupName) throws GenericSchedulerException;

    List<JobStatus> getRuntimeHistoryForGroup(String groupName) throws GenericSchedulerException;

    List<JobStatus> getAllRuntimeHistory() throws GenericSchedulerException;

    /**
     * These deletes mirror the three history reads but declare no checked exception.
     */
    void deleteJobRuntimeHistory(String jobName, String groupName);

    void deleteRuntimeHistoryForGroup(String groupName);

    void deleteAllRuntimeHistory();
}
