/*
 * Wraps a Quartz Trigger behind ITriggerDetail and keeps the client trigger type alongside it. A
 * trigger comes from one of three constructors: one keyed on the trigger type, a monthly one that
 * builds a last-day-of-month cron schedule, or one that wraps an existing Quartz trigger, whose
 * concrete class then decides the type. Name and group accessors and the time setters cast the
 * trigger to AbstractTrigger or a subclass. Interval and cron accessors act only on the matching
 * implementation class, and otherwise do nothing or return -1 or null. getStatus asks the held
 * Scheduler for the state stored under this trigger's name and group.
 */
package com.ralnoro.svcs.dm.scheduler.vendor.quartz.model;

import com.ralnoro.svcs.dm.scheduler.client.exception.SchedulerParseException;
import com.ralnoro.svcs.dm.scheduler.client.model.ITriggerDetail;

import java.text.ParseException;
import java.util.Date;

import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.DateBuilder;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.quartz.impl.triggers.AbstractTrigger;
import org.quartz.impl.triggers.CalendarIntervalTriggerImpl;
import org.quartz.impl.triggers.CronTriggerImpl;
import org.quartz.impl.triggers.SimpleTriggerImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeneralTriggerDetail implements ITriggerDetail
{
    private Trigger _quartzTrigger;
	/**
	 * Used only by getStatus, which looks the trigger up in this scheduler.
	 */
	private Scheduler _scheduler = null;
	private Logger _log = LoggerFactory.getLogger(this.getClass());
    /**
     * Kept apart from the trigger, so it holds whatever the constructor or setTriggerType chose
     * and is not recomputed from the trigger's class.
     */
    private ITriggerDetail.Trigger_Type _triggerType;

	public GeneralTriggerDetail(Scheduler scheduler, String sTriggerName, String sJobName, String sJobGroup, 
        ITriggerDetail.Trigger_Type iType)
	{
		_scheduler = scheduler;

		// In each branch that builds a trigger, the trigger's own group is set to the job group,
		// so trigger and job share one group name.
		switch (iType)
		{
	    	case SIMPLE_TRIGGER:
		      	// No schedule is set, so TriggerBuilder uses a simple schedule that fires once.
		      	// forJob is given sJobGroup so the trigger targets the job in that group.
		      	_quartzTrigger = TriggerBuilder.newTrigger().withIdentity(sTriggerName, sJobGroup).forJob(sJobName, sJobGroup).build();
		       	break;
	    	case DATE_TRIGGER:
                // No repeat interval or unit is set here; setRepeatInterval and setIntervalUnit
                // supply them afterwards.
                CalendarIntervalTriggerImpl citi = new CalendarIntervalTriggerImpl();
                citi.setName(sTriggerName);
                citi.setJobName(sJobName);
                citi.setGroup(sJobGroup);
                citi.setJobGroup(sJobGroup);
                _quartzTrigger = citi;
		      	break;
			case CRON_TRIGGER:
                CronTriggerImpl cti = new CronTriggerImpl();
                cti.setName(sTriggerName);
                cti.setJobName(sJobName);
                cti.setGroup(sJobGroup);
                cti.setJobGroup(sJobGroup);
                _quartzTrigger = cti;
				break;
        	default:
		    	// An unlisted type leaves _quartzTrigger null while still recording the type, so
		    	// accessors that dereference the trigger throw NullPointerException on such an
		    	// object.
		    	_log.debug("Invalid trigger type {}", iType);
        		break;
		}
		_triggerType = iType;
	}

	/*Monthly quartz job*/
	public GeneralTriggerDetail(Scheduler scheduler, String sTriggerName, String sJobName, String sJobGroup, Date dateToStart, int hourToStart,
			int minuteToStart, Date dateToEnd)
	{
		_scheduler = scheduler;
		// The builder below yields a cron trigger, so the type is fixed to CRON_TRIGGER up front.
		_triggerType = ITriggerDetail.Trigger_Type.CRON_TRIGGER;

		// The trigger follows the monthly cron schedule only between dateToStart and dateToEnd; as
		// in the simple case, its group is the job group.
		_quartzTrigger = TriggerBuilder.newTrigger()
				.withIdentity(sTriggerName, sJobGroup)
				.withSchedule(monthlyOnLastDayOfMonthAndHourAndMinute(
						hourToStart, minuteToStart)).forJob(sJobName, sJobGroup)
				.startAt(dateToStart).endAt(dateToEnd).build();

	}
	
	/**
	 * Builds a cron schedule that fires at hour:minute:00 on the last day of every month, where L
	 * selects the month's last day and ? leaves day-of-week unset. For hour 23 and minute 30 the
	 * expression is 0 30 23 L * ?, firing at 23:30:00 on each month's final day.
	 */
	public static CronScheduleBuilder monthlyOnLastDayOfMonthAndHourAndMinute(int hour, int minute)
	{
	    // An hour outside 0-23 or a minute outside 0-59 throws IllegalArgumentException before any
	    // expression is built.
	    DateBuilder.validateHour(hour);
	    DateBuilder.validateMinute(minute);
	
	    String cronExpression = String.format("0 %d %d L * ?", minute, hour);
	 
	    return CronScheduleBuilder.cronSchedule(cronExpression);
	}

    public GeneralTriggerDetail(Scheduler scheduler, Trigger quartzTrigger)
	{
        _scheduler = scheduler;
        _quartzTrigger = quartzTrigger;
        // The type is inferred from the concrete class; any class other than the calendar-interval
        // and cron implementations is recorded as SIMPLE_TRIGGER.
        if (quartzTrigger instanceof CalendarIntervalTriggerImpl)
        {
            setTriggerType(ITriggerDetail.Trigger_Type.DATE_TRIGGER);
        }
        else if (quartzTrigger instanceof CronTriggerImpl)
        {
            setTriggerType(ITriggerDetail.Trigger_Type.CRON_TRIGGER);
        }
        else
        {
            setTriggerType(ITriggerDetail.Trigger_Type.SIMPLE_TRIGGER);
        }
    }
	public Trigger_Type getTriggerType()
    {
        return _triggerType; 
    }

    public void setTriggerType(Trigger_Type type)
    {
        _triggerType = type; 
    }
    
	/**
	 * The name and group accessors rely on the trigger extending AbstractTrigger, as the simple,
	 * calendar-interval and cron implementations used in this class do.
	 */
	public void setName(String name)
    {
        ((AbstractTrigger)_quartzTrigger).setName(name);
    }
    public void setGroup(String name)
    {
        ((AbstractTrigger)_quartzTrigger).setGroup(name);
    }
    public void setJobGroup(String name)
    {
        ((AbstractTrigger)_quartzTrigger).setJobGroup(name);
    }
    public void setJobName(String name)
    {
        ((AbstractTrigger)_quartzTrigger).setJobName(name);
    }
	public String getName()
    {
        return ((AbstractTrigger)_quartzTrigger).getName();
    }
    public String getGroup()
    {
        return ((AbstractTrigger)_quartzTrigger).getGroup();
    }
    public String getJobName()
    {
        return ((AbstractTrigger)_quartzTrigger).getJobName();
    }
    public String getJobGroup()
    {
        return ((AbstractTrigger)_quartzTrigger).getJobGroup();
    }
    public Trigger getQuartzTrigger()
    {
        return _quartzTrigger;
    }
	public void setEndTime(Date endTime)
	{
		// For a simple trigger, a null end time means repeat forever: the repeat count becomes -1,
		// Quartz's indefinite-repeat value, and any existing end time is left unchanged. Other
		// trigger types take the date, including null, directly.
		if (_quartzTrigger instanceof SimpleTriggerImpl)
		{
			if (endTime == null)
			{
				((SimpleTriggerImpl) _quartzTrigger).setRepeatCount(-1);
				
			}
			else
			{
				((SimpleTriggerImpl) _quartzTrigger).setEndTime(endTime);
			}
		}
		else
		{
			((AbstractTrigger)_quartzTrigger).setEndTime(endTime);
		}
	}
    public Date getEndTime()
    {
        return _quartzTrigger.getEndTime();
    }
	public void setStartTime(Date startTime)
    {
		((AbstractTrigger)_quartzTrigger).setStartTime(startTime);
    }
    public Date getStartTime()
    {
        return _quartzTrigger.getStartTime();
    }
    /**
     * Only a calendar-interval trigger has a repeat interval; for other kinds the call is ignored.
     */
    public void setRepeatInterval(int iTriggerInterval)
    {
        if (_quartzTrigger instanceof CalendarIntervalTriggerImpl)
        {
        	((CalendarIntervalTriggerImpl)_quartzTrigger).setRepeatInterval(iTriggerInterval);
        }
    }
    public int getRepeatInterval()
    {
        // A result of -1 signals that the trigger is not a calendar-interval trigger.
        int interval = -1;
        if (_quartzTrigger instanceof CalendarIntervalTriggerImpl)
        {
        	interval = ((CalendarIntervalTriggerImpl)_quartzTrigger).getRepeatInterval();
        }
        return interval;
    }
    public void setIntervalUnit(ITriggerDetail.Trigger_Interval iIntervalUnit)
    {
        if (_quartzTrigger instanceof CalendarIntervalTriggerImpl)
        {
            DateBuilder.IntervalUnit qUnit;
            // Maps the client unit to the Quartz unit of the same name; any other value falls back
            // to DAY.
            switch (iIntervalUnit)
            {
                case SECOND:
                    qUnit = DateBuilder.IntervalUnit.SECOND;
                    break;

                case MINUTE:
                    qUnit = DateBuilder.IntervalUnit.MINUTE;
                    break;

                case HOUR:
                    qUnit = DateBuilder.IntervalUnit.HOUR;
                    break;

                case DAY:
                    qUnit = DateBuilder.IntervalUnit.DAY;
                    break;

                case WEEK:
                    qUnit = DateBuilder.IntervalUnit.WEEK;
                    break;

                case MONTH:
                    qUnit = DateBuilder.IntervalUnit.MONTH;
                    break;

                case YEAR:
                    qUnit = DateBuilder.IntervalUnit.YEAR;
                    break;
            
                default:
                    qUnit = DateBuilder.IntervalUnit.DAY;
            }
            
        	((CalendarIntervalTriggerImpl)_quartzTrigger).setRepeatIntervalUnit(qUnit);
        }
    }
    public ITriggerDetail.Trigger_Interval getIntervalUnit()
    {
        // Stays null when the trigger is not a calendar-interval trigger or its unit is not one of
        // the listed ones.
        ITriggerDetail.Trigger_Interval qUnit = null;
        
        if (_quartzTrigger instanceof CalendarIntervalTriggerImpl)
        {
        	switch (((CalendarIntervalTriggerImpl)_quartzTrigger).getRepeatIntervalUnit())
        	{
            	case SECOND:
            	    qUnit = ITriggerDetail.Trigger_Interval.SECOND;
            	    break;

            	case MINUTE:
            	    qUnit = ITriggerDetail.Trigger_Interval.MINUTE;
            	    break;

            	case HOUR:
            	    qUnit = ITriggerDetail.Trigger_Interval.HOUR;
            	    break;

            	case DAY:
            	    qUnit = ITriggerDetail.Trigger_Interval.DAY;
            	    break;

            	case WEEK:
            	    qUnit = ITriggerDetail.Trigger_Interval.WEEK;
            	    break;

            	case MONTH:
            	    qUnit = ITriggerDetail.Trigger_Interval.MONTH;
            	    break;

            	case YEAR:
            	    qUnit = ITriggerDetail.Trigger_Interval.YEAR;
            	    break;
            
            	default:
            		_log.debug("Error:  Null interval unit");
        	}
        }

        return qUnit;
    }
    public void setCronExpression(String cronExpression) throws SchedulerParseException
    {
        // Triggers that are not cron triggers ignore the call; a malformed expression surfaces as
        // SchedulerParseException wrapping the Quartz ParseException.
        if (_quartzTrigger instanceof CronTrigger)
        {
            try 
            {
                ((CronTriggerImpl)_quartzTrigger).setCronExpression(cronExpression);
            } 
            catch (ParseException e) 
            {
                _log.debug("Parse exception parsing trigger", e);
                throw new SchedulerParseException(e);
            }
        }
    }
	public String getCronExpression()
	{
		// Stays null for triggers that are not cron triggers.
		String expression = null;
		
		if (_quartzTrigger instanceof CronTriggerImpl)
		{
			expression = ((CronTriggerImpl)_quartzTrigger).getCronExpression();
		}
		
		return expression;
	}
    public Date getNextRefresh()
    {
        return _quartzTrigger.getNextFireTime();
    }

    public Date getPreviousRefresh()
    {
        return _quartzTrigger.getPreviousFireTime();
    }
    public Trigger_Status getStatus()
    {
        try
        {
            // The state is looked up by the wrapper's current name and group, so it reflects
            // whatever trigger the scheduler stores under that key, and renaming the wrapper
            // changes which trigger is queried.
            Trigger.TriggerState iState = _scheduler.getTriggerState(TriggerKey.triggerKey(getName(), getGroup()));

            _log.debug("Quartz trigger state is: " + iState);

            // States with no client equivalent, such as BLOCKED, ERROR and NONE, map to NONE, as
            // does any scheduler failure below.
            switch (iState)
            {
                case PAUSED:
                    return Trigger_Status.PAUSED;

                case COMPLETE:
                    return Trigger_Status.COMPLETE;

                case NORMAL:
                    return Trigger_Status.NORMAL;

               default:
                   return Trigger_Status.NONE;
            }
        }
        catch (SchedulerException ex)
        {
            _log.debug("Scheduler Exception getting trigger status: " + ex);
            return Trigger_Status.NONE;          
        }
    }
}
