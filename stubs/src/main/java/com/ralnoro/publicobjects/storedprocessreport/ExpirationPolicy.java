/*
 * Stand-in for the platform's expiration policy of a stored process report (see
 * ExpirationPolicyInterface); a report keeps it as text (toString, parse).
 */
package com.ralnoro.publicobjects.storedprocessreport;

import java.util.EnumSet;
import java.util.TimeZone;

public class ExpirationPolicy implements ExpirationPolicyInterface
{
    private Period period = Period.NONE;
    private EnumSet<DayOfWeek> daysOfWeek = EnumSet.noneOf(DayOfWeek.class);
    private int dayOfMonth;
    private int hourOfDay;
    private int minuteOfDay;
    private TimeZone timeZone;

    public Period getPeriod()
    {
        return period;
    }

    public void setPeriod(Period period)
    {
        this.period = period;
    }

    public EnumSet<DayOfWeek> getDaysOfWeek()
    {
        return daysOfWeek;
    }

    public void setDaysOfWeek(EnumSet<DayOfWeek> daysOfWeek)
    {
        this.daysOfWeek = daysOfWeek;
    }

    public int getDayOfMonth()
    {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth)
    {
        this.dayOfMonth = dayOfMonth;
    }

    /** The only recurring day is the last day of the month, kept as day 0. */
    public void setRecurring(RecurringDay day, RecurringOccurrence occurrence)
    {
        this.dayOfMonth = 0;
    }

    public int getHourOfDay()
    {
        return hourOfDay;
    }

    public void setHourOfDay(int hour)
    {
        this.hourOfDay = hour;
    }

    public int getMinuteOfDay()
    {
        return minuteOfDay;
    }

    public void setMinuteOfDay(int minute)
    {
        this.minuteOfDay = minute;
    }

    public TimeZone getTimeZone()
    {
        return timeZone;
    }

    public void setTimeZone(TimeZone timeZone)
    {
        this.timeZone = timeZone;
    }

    /** period;days;dayOfMonth;hour;minute;timeZone, e.g. WEEKLY;MONDAY,FRIDAY;0;8;30;GMT */
    @Override
    public String toString()
    {
        StringBuilder days = new StringBuilder();
        for (DayOfWeek day : daysOfWeek)
        {
            days.append(days.length() == 0 ? "" : ",").append(day);
        }
        return period + ";" + days + ";" + dayOfMonth + ";" + hourOfDay + ";" + minuteOfDay + ";"
                + (timeZone == null ? "" : timeZone.getID());
    }

    /** The policy of its text (toString); none (Period NONE) for null. */
    public static ExpirationPolicy parse(String text)
    {
        ExpirationPolicy policy = new ExpirationPolicy();
        if (text == null || text.isEmpty())
        {
            return policy;
        }
        String[] fields = text.split(";", -1);
        policy.setPeriod(Period.valueOf(fields[0]));
        for (String day : fields[1].split(","))
        {
            if (!day.isEmpty())
            {
                policy.daysOfWeek.add(DayOfWeek.valueOf(day));
            }
        }
        policy.setDayOfMonth(Integer.parseInt(fields[2]));
        policy.setHourOfDay(Integer.parseInt(fields[3]));
        policy.setMinuteOfDay(Integer.parseInt(fields[4]));
        policy.setTimeZone(fields[5].isEmpty() ? null : TimeZone.getTimeZone(fields[5]));
        return policy;
    }
}
