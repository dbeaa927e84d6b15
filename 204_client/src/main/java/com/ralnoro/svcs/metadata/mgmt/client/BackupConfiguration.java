package com.ralnoro.svcs.metadata.mgmt.client;

import java.io.Serializable;

/**
 * The encapsulation of the configured backup settings. The backup directory, 
 * the enablement of scheduled backups and the scheduled specification are all
 * detailed by this class.
 */
public class BackupConfiguration implements Serializable{

    /**
     * Kept at 1 so that streams written before a compatible field change still deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    /** The backup path set by the service */
    private String backupPath;
    
    /** True if backup scheduling is enabled */
    private boolean isScheduleEnabled;
    
    /** Number of days to retain the scheduled backups */
    private int daysToRetain;
    
    /** The list of scheduled backups */
    private BackupSchedule[] scheduledBackups;


    /**
     * Returns the path into which the metadata server will write the backup 
     * file or files. 
     * 
     * @return The directory path into which the backup file or files will be
     * written.
     */
    public String getBackupPath() {
        return this.backupPath;
    }
    
    /**
     * Sets the path into which the metadata server will write the backup file or
     * files.
     * 
     * @param backupPath The path into which the metadata server will
     * write the backup file or files.
     */
    public void setBackupPath(String backupPath) {
        // Stored as given with no validation.
        this.backupPath = backupPath;
    }
    
    /**
     * Returns the enablement of scheduled backups.
     * 
     * @return True if the scheduled backups are enabled.
     */
    public boolean isScheduleEnabled() {
        return this.isScheduleEnabled;
    }
    
    /**
     * Sets the enablement of scheduled backups.
     * 
     * @param isScheduleEnabled  Indicates whether to enable scheduled backups.
     */
    public void setScheduleEnabled(boolean isScheduleEnabled){
        this.isScheduleEnabled = isScheduleEnabled;
    }
    
    /**
     * Defaults to 0 until set.
     */
    public int getDaysToRetain(){
        return this.daysToRetain;
    }
    
    public void setDaysToRetain(int daysToRetain){
        // Zero is accepted and negatives are not. For example, 0 is stored, while -1 throws an
        // IllegalArgumentException with no message and leaves the old value in place.
        if (daysToRetain < 0) {
            throw new IllegalArgumentException();
        }
        this.daysToRetain = daysToRetain;
    }

    /**
     * Gets the scheduled backups
     *
     * @return The scheduled backups
     */
    public BackupSchedule[] getScheduledBackups() {
        // Returns the stored array itself, not a copy, and null if the setter was never called.
        return scheduledBackups;
    }

    /**
     * Sets the scheduled backups
     *
     * @param scheduledBackups the scheduled backups
     */
    public void setScheduledBackups(BackupSchedule... scheduledBackups) {
        // Varargs: a call with no arguments stores an empty array, while an explicit null array
        // stores null. The array is kept by reference.
        this.scheduledBackups = scheduledBackups;
    }
}
