/*
 * Describes a trigger by its own name and group, the job it fires, its time window, either an
 * interval unit with a repeat count or a cron expression, and the previous and next refresh dates.
 */
package com.ralnoro.svcs.dm.scheduler.client.model;

import com.ralnoro.svcs.dm.scheduler.client.exception.GenericSchedulerException;
import com.ralnoro.svcs.dm.scheduler.client.exception.SchedulerParseException;

import java.util.Date;

/**
 * A trigger that fires a job: by date intervals, by a cron expression, or once.
 */
public interface ITriggerDetail
{
    enum Trigger_Type { SIMPLE_TRIGGER, DATE_TRIGGER, CRON_TRIGGER }

    enum Trigger_Interval { NONE, ONCE, SECOND, MINUTE, HOUR, DAY, WEEK, MONTH, YEAR, LAST_DAY_OF_MONTH, CUSTOM }

    enum Trigger_Status { NONE, NORMAL, PAUSED, COMPLETE }

    Trigger_Type getTriggerType();

    String getName();

    String getGroup();

    String getJobName();

    String getJobGroup();

    Date getStartTime();

    Date getEndTime();

    void setIntervalUnit(Trigger_Interval intervalUnit);

    Trigger_Interval getIntervalUnit();

    int getRepeatInterval();

    /**
     * Declares SchedulerParseException, so an expression can be refused when it is set, and
     * getStatus is the only getter that declares a checked exception.
     */
    void setCronExpression(String cronExpression) throws SchedulerParseException;

    String getCronExpression();

    Date getNextRefresh();

    Date getPreviousRefresh();

    Trigger_Status getStatus() throws GenericSchedulerException;
}
