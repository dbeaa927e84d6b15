package com.ralnoro.svcs.content.storedprocessreport.client;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * Plain value holder with no cross-field checks. For example, days of the week may be set while
 * the period is MONTHLY, and nothing clears the other period's fields.
 */
public class StoredProcessReportExpirationPolicy implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The period.
	 */
	public static enum Period {
		NONE, DAILY, WEEKLY, MONTHLY
	}

	/**
	 * The day of the week.
	 */
	public static enum DayOfWeek {
		SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
	}

	/**
	 * The recurring day of the month.
	 */
	public static enum RecurringDay {
		DAY
	}

	/**
	 * The recurring day occurrence.
	 */
	public static enum RecurringOccurrence {
		LAST
	}

	/**
	 * The expiration period.
	 */
	private Period _period;

	/**
	 * Hour and minute are not range checked. Both are 0 until set, so an unset policy reads as
	 * 00:00.
	 */
	private int _hourOfDay;

	private int _minuteOfDay;

	/**
	 * This is 0 until set, and 0 is not a calendar day. No range check applies.
	 */
	private int _dayOfMonth;

	/**
	 * Stored as given with no parsing. It is null until set.
	 */
	private String _timeZone;

	/**
	 * The days of the week, if the expiration period is set to WEEKLY.
	 */
	private EnumSet<DayOfWeek> _daysOfWeek;

	/**
	 * The recurring day, if the expiration period is set to MONTHLY.
	 */
	private RecurringDay _recurringDay;

	/**
	 * The day occurrence, if the expiration period is set to MONTHLY.
	 */
	private RecurringOccurrence _recurringOccurrence;

	/**
	 * The expiration policy constructor.
	 */
	public StoredProcessReportExpirationPolicy() {
	}

	/**
	 * Gets the expiration period.
	 * 
	 * @return the expiration period.
	 */
	public Period getPeriod() {
		return _period;
	}

	/**
	 * Sets the expiration period.
	 * 
	 * @param period
	 *            the expiration period.
	 */
	public void setPeriod(Period period) {
		_period = period;
	}

	public int getHourOfDay() {
		return _hourOfDay;
	}

	public void setHourOfDay(int hour) {
		_hourOfDay = hour;
	}

	public int getMinuteOfDay() {
		return _minuteOfDay;
	}

	public void setMinuteOfDay(int minute) {
		_minuteOfDay = minute;
	}

	/**
	 * Gets the days of the week to expire, if the expiration period is set to
	 * WEEKLY.
	 * 
	 * @return the days of the week to expire.
	 */
	public EnumSet<DayOfWeek> getDaysOfWeek() {
		// Returns the stored set itself, so a caller's changes alter this policy. It is null until
		// setDaysOfWeek is called.
		return _daysOfWeek;
	}

	/**
	 * Sets the days of the week to expire, if the expiration period is set to
	 * WEEKLY.
	 * 
	 * @param daysOfWeek
	 *            the days of the week to expire.
	 */
	public void setDaysOfWeek(EnumSet<DayOfWeek> daysOfWeek) {
		// Keeps the caller's set rather than a copy, so later edits to that set show up here.
		_daysOfWeek = daysOfWeek;
	}

	public int getDayOfMonth() {
		return _dayOfMonth;
	}

	public void setDayOfMonth(int dayOfMonth) {
		_dayOfMonth = dayOfMonth;
	}

	/**
	 * Sets the recurring day to expire, if the expiration period is set to
	 * MONTHLY.
	 * 
	 * @param day
	 *            the recurring day to expire.
	 */
	public void setRecurringDay(RecurringDay day) {
		_recurringDay = day;
	}

	/**
	 * Sets the recurring day occurrence, if the expiration period is set to
	 * MONTHLY.
	 * 
	 * @param occurrence
	 *            the recurring day occurrence.
	 */
	public void setRecurringOccurrence(RecurringOccurrence occurrence) {
		_recurringOccurrence = occurrence;
	}

	/**
	 * Gets the recurring day to expire, if the expiration period is set to
	 * MONTHLY.
	 * 
	 * @return the recurring day to expire.
	 */
	public RecurringDay getRecurringDay() {
		return _recurringDay;
	}

	/**
	 * Gets the recurring day occurrence, if the expiration period is set to
	 * MONTHLY.
	 * 
	 * @return the recurring day occurrence.
	 */
	public RecurringOccurrence getRecurringOccurrence() {
		return _recurringOccurrence;
	}

	public void setTimeZone(String timeZone) {
		_timeZone = timeZone;
	}

	public String getTimeZone() {
		return _timeZone;
	}
}
