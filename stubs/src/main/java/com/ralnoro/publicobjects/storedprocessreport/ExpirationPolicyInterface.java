/*
 * Stand-in for the platform's expiration policy of a stored process report: when its outputs
 * expire (never, daily, on days of the week, or on a day of the month, at an hour and minute of a
 * time zone).
 */
package com.ralnoro.publicobjects.storedprocessreport;

import java.util.EnumSet;
import java.util.TimeZone;

public interface ExpirationPolicyInterface
{
    enum Period
    {
        NONE, DAILY, WEEKLY, MONTHLY
    }

    enum DayOfWeek
    {
        SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
    }

    enum RecurringDay
    {
        DAY
    }

    enum RecurringOccurrence
    {
        LAST
    }

    Period getPeriod();

    void setPeriod(Period period);

    EnumSet<DayOfWeek> getDaysOfWeek();

    void setDaysOfWeek(EnumSet<DayOfWeek> daysOfWeek);

    /** The day of the month; 0 for a recurring day (the last day of the month). */
    int getDayOfMonth();

    void setDayOfMonth(int dayOfMonth);

    void setRecurring(RecurringDay day, RecurringOccurrence occurrence);

    int getHourOfDay();

    void setHourOfDay(int hour);

    int getMinuteOfDay();

    void setMinuteOfDay(int minute);

    TimeZone getTimeZone();

    void setTimeZone(TimeZone timeZone);
}
