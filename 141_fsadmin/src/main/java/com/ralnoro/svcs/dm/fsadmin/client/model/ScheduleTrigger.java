/*
 * Carries the settings and state of one schedule trigger: its own name and group, the name and
 * group of the job it fires, its type, status, repeat interval with its unit, a cron expression,
 * and start, end, previous and next refresh dates. Every Date is copied on the way in and on the
 * way out, so a caller who changes a Date it passed or received does not change the trigger, and
 * null passes through as null. No setter validates or cross-checks values.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.scheduler.client.model.ITriggerDetail;

import java.util.Date;

public class ScheduleTrigger implements IScheduleTrigger {
    
    private String _name;
    private String _group;
    private String _jobName;
    private String _jobGroup;
    private ITriggerDetail.Trigger_Type _type; 
    /**
     * Read together with _frequency, which holds the interval unit; stored as given, with no range
     * check, and 0 until set.
     */
    private int _repeatInterval; 
    /**
     * The Date fields are only ever assigned copies, so they stay private to this object.
     */
    private Date _startTime; 
    private Date _endTime; 
    private Date _nextRefresh; 
    private Date _previousRefresh; 
    private ITriggerDetail.Trigger_Interval _frequency; 
    private ITriggerDetail.Trigger_Status _status;
    /**
     * Kept apart from _type and _repeatInterval; nothing here checks that it parses or that it
     * agrees with the trigger type.
     */
    private String _cronExpression;

    public String getName() { 
        return _name; 
    }

    public void setName(String name) {
        _name = name;

    }

    public String getGroup() { 
        return _group; 
    }

    public void setGroup(String name) {
        _group = name;

    }

    public Date getNextRefresh() { 
        // protect against updates to next refresh date for trigger
        return  _nextRefresh == null ? null  : new Date(_nextRefresh.getTime()); 
    }

    public Date getPreviousRefresh() { 
        // protect against updates to previous refresh date for trigger
        return _previousRefresh == null ? null : new Date(_previousRefresh.getTime()); 
    }

    public void setNextRefresh(Date nextRefresh) {
        // protect against updates to next refresh date for trigger
        _nextRefresh = nextRefresh == null ? null :new Date(nextRefresh.getTime());

    }

    public void setPreviousRefresh(Date previousRefresh) {
        // protect against updates to previous refresh date for trigger
        _previousRefresh = previousRefresh == null ? null : new Date(previousRefresh.getTime());

    }

    public Date getStartTime() { 
        // Start and end times follow the same copy-on-get and copy-on-set rule as the refresh
        // dates.
        return _startTime == null ? null : new Date(_startTime.getTime());  
    }

    public void setStartTime(Date startTime) {
        _startTime = startTime == null ? null :new Date(startTime.getTime());

    }

    public Date getEndTime() { 
        return _endTime == null ? null : new Date(_endTime.getTime());  
    }

    public void setEndTime(Date endTime) {
        _endTime = endTime == null ? null :new Date(endTime.getTime());

    }
    public int getRepeatInterval() { 
        return _repeatInterval; 
    }

    public void setRepeatInterval(int lRepeatInterval) {
        _repeatInterval = lRepeatInterval;

    }
    
    public ITriggerDetail.Trigger_Status getStatus() { 
        return _status; 
    }

    public void setJobGroup(String name) {
        _jobGroup = name; 
        
    }

    public String getJobGroup() {
        return _jobGroup;
    }

    public void setJobName(String name) {
        _jobName = name; 
        
    }

    public String getJobName() {
        return _jobName;
    }

    public ITriggerDetail.Trigger_Type getTriggerType() { 
        return _type; 
    }

    public void setTriggerType(ITriggerDetail.Trigger_Type type) {
        _type = type;
    }

    /**
     * The interval unit is stored in the _frequency field, and getIntervalUnit reads it back.
     */
    public void setIntervalUnit(ITriggerDetail.Trigger_Interval iIntervalUnit) {
        _frequency = iIntervalUnit;
    }

    public ITriggerDetail.Trigger_Interval getIntervalUnit() {
        return _frequency; 
    }
    public void setCronExpression(String cronExpression){
        _cronExpression = cronExpression;
    }
    
    public String getCronExpression(){
        return _cronExpression;
    }

    public void setStatus(ITriggerDetail.Trigger_Status status) {
        _status = status; 
        
    }

}
