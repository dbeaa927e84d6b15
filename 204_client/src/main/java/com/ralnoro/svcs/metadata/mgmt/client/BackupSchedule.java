package com.ralnoro.svcs.metadata.mgmt.client;

import java.io.Serializable;

/**
 * Descibes the schedule of backups to take place automatically.
 * 
 */
public class BackupSchedule implements Serializable {

    /**
     * Kept at 1. Java serialization writes the DayOfWeek enum by constant name.
     */
    private static final long serialVersionUID = 1L;

    /** the day of week the scheduled backup will occur */
    public enum DayOfWeek{
        /**
         * Enum constants are serialized by name, so reordering them is harmless there but renaming
         * one breaks old streams. ordinal() runs from 0 for SUNDAY to 6 for SATURDAY.
         */
        SUNDAY,
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY
    }


    /** The hour of the day when backup will occur */
    private int hour;

    /** The minute of the hour when backup will occur */
    private int minute;

    /** The day of the week when backup will occur */
    private DayOfWeek dayOfWeek;

    /** The reorganizeRepositories flag */
    private boolean reorganizeRepositories;


    /**
     * The default constructor for scheduled backup which happens at each Sunday 1:00 am and 
     * disables repository reorganization
     */
    public BackupSchedule()
     {
         // Defaults to Sunday at 01:00 with reorganization off.
         dayOfWeek = DayOfWeek.SUNDAY;
         hour = 1;
         minute = 0;
         reorganizeRepositories = false;
     }

    /**
     * Creates an instance of <code>BackupSchedule</code> with the specified
     * dayOfWeek, hour, minute, and reorganizeRepositories values.
     * @param dayOfWeek The day of the week the scheduled backup will occur.
     * @param hour The hour of the day when the scheduled backup will occur. 
     * The valid values are from 0 to 23
     * @param minute The minute of the hour when the scheduled backup will occur.
     * The valid values are from 0 to 59
     * @param reorganizeRepositories Whether to reorganize repositories that have
     * been moved to a different physical path.
     */
    public BackupSchedule(DayOfWeek dayOfWeek, int hour, int minute, boolean reorganizeRepositories)
     {
         // dayOfWeek is not checked, and null is accepted.
         this.dayOfWeek = dayOfWeek;
         // Hour and minute go through the checking setters, so for example new
         // BackupSchedule(DayOfWeek.MONDAY, 24, 0, false) throws IllegalArgumentException.
         this.setHour(hour);
         this.setMinute(minute);
         this.reorganizeRepositories = reorganizeRepositories;
     }


    /**
    * Sets the day of the week when the scheduled backup will occur.
    *
    * @param dayOfWeek The day of the week.
    */
    public void setDayOfWeek(DayOfWeek dayOfWeek) {
        this.dayOfWeek = dayOfWeek; 
    }

    /**
    * Sets the day of the week under the property name that getDayOfweek reads.
    *
    * @param dayOfWeek The day of the week.
    */
    public void setDayOfweek(DayOfWeek dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }


    /**
    * Gets the day of the week when the scheduled backup will occur.
    *
    * @return The day of the week.
    */
    public DayOfWeek getDayOfweek() {
        return this.dayOfWeek; 
    }


     /**
    * Gets the hour when the scheduled backup will occur.
    *
    * @return The hour of the day.
    */
    public int getHour() {
        return this.hour; 
    }

    /**
    * Sets the hour when the scheduled backup will occur.
    *
    * @param hour The hour of the day. Values are from 0 to 23
    */
    public void setHour(int hour) {
        // The range is 0 to 23 inclusive: midnight is 0, and 24 throws without changing the field.
        if (hour < 0 || hour > 23) {
            throw new IllegalArgumentException();
        }
        this.hour = hour;
    }

    /**
    * Gets the minute when the scheduled backup will occur.
    *
    * @return The minute of the hour. 
    */
    public int getMinute() {
        return this.minute; 
    }

    /**
    * Sets the  minute when the scheduled backup will occur.
    *
    * @param minute The minute of the hour. Values are from 0 to 59.
    */
    public void setMinute(int minute) {
        // The range is 0 to 59 inclusive: 60 throws without changing the field.
        if (minute < 0 || minute > 59) {
            throw new IllegalArgumentException();
        }

        this.minute = minute;
    }


    /**
     * Gets the indicator for whether to reorganize the repositories or not.
     *
     * @return true if the repositories will be reorganized when a scheduled backup occurs
     * and false otherwise.
     */
    public boolean isReorganizeRepositories() {
        return this.reorganizeRepositories;
    }

    /**
    * Sets the indicator for whether to reorganize the repositories or not.
    *
    * @param reorganizeRepositories Indicator for whether to reorganize the repositories 
    * or not. When set to true, the repositories will be recovered into their newly 
    * proscribed location. Default is false.
    */
    public void setReorganizeRepositories(boolean reorganizeRepositories) {
        this.reorganizeRepositories = reorganizeRepositories;
    }

}
