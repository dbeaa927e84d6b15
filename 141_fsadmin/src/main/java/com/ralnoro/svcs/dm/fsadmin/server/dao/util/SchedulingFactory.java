/*
 * Converts scheduler-service trigger and job details into the scheduling model objects used here.
 * Trigger conversion copies each field, including cron expression, start and end times, interval
 * and refresh times, and falls back to a NONE status when the status cannot be read. Job
 * conversion only handles Quartz job details, copying name, group and properties. Both methods
 * return null for null input, and the job method also returns null for a non-Quartz job.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleJob;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleTrigger;
import com.ralnoro.svcs.dm.fsadmin.client.model.ScheduleJob;
import com.ralnoro.svcs.dm.fsadmin.client.model.ScheduleTrigger;
import com.ralnoro.svcs.dm.scheduler.client.exception.GenericSchedulerException;
import com.ralnoro.svcs.dm.scheduler.client.model.IJobDetail;
import com.ralnoro.svcs.dm.scheduler.client.model.ITriggerDetail;

import java.util.Properties;

/**
 * A Factory capable of transforming scheduler service model instances into 
 * fedsvr scheduling module model counterparts.
 * 
 */
public class SchedulingFactory implements ISchedulingFactory {

    /**
     * @see ISchedulingFactory#createScheduleTrigger(ITriggerDetail)
     */
    @Override
    public IScheduleTrigger createScheduleTrigger(ITriggerDetail trigger) {
        
        IScheduleTrigger newTrigger = null;
        
        if (trigger != null) {
            newTrigger = new ScheduleTrigger();
            newTrigger.setName(           trigger.getName());
            newTrigger.setGroup(          trigger.getGroup());
            newTrigger.setJobName(        trigger.getJobName());
            newTrigger.setJobGroup(       trigger.getJobGroup());
            newTrigger.setCronExpression( trigger.getCronExpression());
            newTrigger.setEndTime(        trigger.getEndTime());
            newTrigger.setStartTime(      trigger.getStartTime());
            newTrigger.setIntervalUnit(   trigger.getIntervalUnit());
            newTrigger.setRepeatInterval( trigger.getRepeatInterval());
            newTrigger.setNextRefresh(    trigger.getNextRefresh());
            newTrigger.setPreviousRefresh(trigger.getPreviousRefresh());
            // Reading the status can throw GenericSchedulerException; instead of failing the whole
            // conversion, the trigger is kept with its status set to NONE.
            try {
                newTrigger.setStatus(     trigger.getStatus());
            }
            catch (GenericSchedulerException e) {
                newTrigger.setStatus( ITriggerDetail.Trigger_Status.NONE); 
            }
            newTrigger.setTriggerType(trigger.getTriggerType());
            
        }
        
        return newTrigger;
    }


    /**
     * @see ISchedulingFactory#createScheduleJob(IJobDetail)
     */
    @Override
    public IScheduleJob createScheduleJob(IJobDetail job) {
        
        // only Quartz job details are transformed
        if (job != null && job.isQuartzJobDetail() == true) {
            IScheduleJob scheduleJob = new ScheduleJob();
            scheduleJob.setName(  job.getName());
            scheduleJob.setGroup( job.getGroup());
            // The job properties are copied into a new Properties instance, so later puts or
            // removes on the returned job's properties leave the source job's map unchanged.
            Properties props = new Properties();
            props.putAll( job.getJobProperties());
            scheduleJob.setJobProperties( props);    
            
            return scheduleJob;
        }
        
        // Reached for null input and for job details that are not Quartz ones.
        return null;        
    }
}
