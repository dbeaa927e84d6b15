/*
 * Stand-in for the platform's scheduling model: a time event that triggers a flow: its first time
 * and the minutes between runs (0: once).
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

@XmlAccessorType(XmlAccessType.FIELD)
public class TimeEventInfo extends TriggerEventInfo
{
    private static final long serialVersionUID = 1L;

    private Calendar startTimeDataBinding;

    private int intervalMinutesDataBinding;

    public Calendar getStartTimeDataBinding()
    {
        return startTimeDataBinding;
    }

    public void setStartTimeDataBinding(Calendar startTime)
    {
        this.startTimeDataBinding = startTime;
    }

    public int getIntervalMinutesDataBinding()
    {
        return intervalMinutesDataBinding;
    }

    public void setIntervalMinutesDataBinding(int minutes)
    {
        this.intervalMinutesDataBinding = minutes;
    }

    public String toString(Locale locale)
    {
        String start = startTimeDataBinding == null ? "" : DateFormat.getDateTimeInstance(DateFormat.SHORT,
                DateFormat.SHORT, locale).format(startTimeDataBinding.getTime());
        return intervalMinutesDataBinding > 0 ? start + ", every " + intervalMinutesDataBinding + " min" : start;
    }
}
