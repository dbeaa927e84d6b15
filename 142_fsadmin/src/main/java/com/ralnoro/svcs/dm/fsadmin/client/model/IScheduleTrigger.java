/*
 * Extends ITriggerDetail with the settable state of one trigger. That state covers the trigger's
 * own name and group, the name and group of the job it fires, and a start and end window. It also
 * holds the previous and next refresh dates and a trigger type. The schedule is held as a repeat
 * interval with an interval unit, or as a cron expression.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.scheduler.client.model.ITriggerDetail;
import java.io.Serializable;
import java.util.Date;

/**
 * When a scheduled cache refresh runs.
 */
public interface IScheduleTrigger extends ITriggerDetail, Serializable {

	String getName();

	void setName(String name);

	String getGroup();

	void setGroup(String name);

	Date getNextRefresh();

	Date getPreviousRefresh();

	void setNextRefresh(Date nextRefresh);

	void setPreviousRefresh(Date previousRefresh);

	Date getStartTime();

	void setStartTime(Date startTime);

	Date getEndTime();

	void setEndTime(Date endTime);

	/**
	 * The interval is a bare int count; its unit is held separately and is read through
	 * getIntervalUnit.
	 */
	int getRepeatInterval();

	void setRepeatInterval(int lRepeatInterval);

	ITriggerDetail.Trigger_Status getStatus();

	void setJobGroup(String name);

	String getJobGroup();

	void setJobName(String name);

	String getJobName();

	ITriggerDetail.Trigger_Type getTriggerType();

	void setTriggerType(ITriggerDetail.Trigger_Type type);

	void setIntervalUnit(ITriggerDetail.Trigger_Interval iIntervalUnit);

	ITriggerDetail.Trigger_Interval getIntervalUnit();

	void setCronExpression(String cronExpression);

	String getCronExpression();

	void setStatus(ITriggerDetail.Trigger_Status status);
}
