package com.ralnoro.svcs.backup.client;

import java.io.Serializable;

/**
 * One scheduled backup time in the week: a day, an hour and a minute. The days are in the order
 * of the configuration's Weekday1..Weekday7 attributes, Sunday first. The values are not checked
 * here; the REST layer checks hour and minute ranges.
 */
public class BackupSchedule implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum DayOfWeek {
		SUNDAY("Sunday"),
		MONDAY("Monday"),
		TUESDAY("Tuesday"),
		WEDNESDAY("Wednesday"),
		THURSDAY("Thursday"),
		FRIDAY("Friday"),
		SATURDAY("Saturday");

		private final String displayName;

		DayOfWeek(String displayName) {
			this.displayName = displayName;
		}

		public String getDisplayName() {
			return displayName;
		}
	}

	private DayOfWeek dayOfWeek;
	private int hour;
	private int minute;

	public BackupSchedule() {
	}

	public BackupSchedule(DayOfWeek dayOfWeek, int hour, int minute) {
		this.dayOfWeek = dayOfWeek;
		this.hour = hour;
		this.minute = minute;
	}

	public DayOfWeek getDayOfweek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(DayOfWeek dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public void setDayOfweek(DayOfWeek dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	/** Two schedules are equal when they run on the same day at the same time. */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof BackupSchedule)) {
			return false;
		}
		BackupSchedule other = (BackupSchedule) o;
		return dayOfWeek == other.dayOfWeek && hour == other.hour && minute == other.minute;
	}

	@Override
	public int hashCode() {
		return (dayOfWeek == null ? 0 : dayOfWeek.hashCode()) * 31 * 31 + hour * 31 + minute;
	}
}
