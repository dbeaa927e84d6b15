package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;
import java.util.Date;

/**
 * Backup entity.
 * 
 */
public class Backup extends Operation implements Serializable {

    /**
     * Kept at 1. BackupDetails extends this class, so field changes here also change that class's
     * serialized form.
     */
    private static final long serialVersionUID = 1L;

    /** Boolean flag indicating whether backup is available. */
    private boolean available;

    /** The directory that holds the backup. */
    private String directory;

    /** Date of backup expiration. */
    private Date expiredDate;

    /** Flag indicating whether backup operation was offline. */
    private boolean offline;

    /** Flag indicating whether backup was verified. */
    private boolean verified = false;

    /** Percentage of backup operation that is complete. */
    private float percentComplete;

    /** Boolean flag indicating whether to recover repositories that have been
     * moved to a different physical path. */
    private boolean reorganizeRepositories;

    /** Total size of backup operation. */
    private double size;

    /** Id of user who performed the operation. */
    private String user;

    /** Date of backup verification. */
    private Date verifiedDate;

    /**
     * Stays 0.0 unless setTimeZoneOffset is called, so a backup read without an offset reports
     * zero.
     */
    private double timezoneOffset = 0.0;

    /**
     * Defaults to false until the setter runs.
     */
    public boolean isAvailable() {
        return this.available;
    }

    /**
     * Use this only for jSON deserialization. 
     * 
     * Sets the flag indicating whether the backup is available.
     * @param available The flag indicating whether the backup is available.
     */
    @SASScope public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * This is the same kind of value that MetadataBackupService takes for its lookups by
     * directory.
     */
    public String getDirectory() {
        return this.directory;
    }

    /**
     * Use this only for jSON serialization and de-serialization. 
     * 
     * Sets the directory that holds the backup.
     * @param directory The directory that holds the backup.
     */
    @SASScope public void setDirectory(String directory) {
        this.directory = directory;
    }

    /**
     * Returns the stored Date instance, not a copy. Date is mutable, so calling setTime on the
     * result changes this backup. Null until set.
     */
    public Date getExpiredDate() {
        return this.expiredDate;
    }

    /**
     * Use this only for jSON serializing and de-serializing 
     * 
     * Sets the date after which the backup is no longer valid.
     * @param expired The date after which the backup is no longer valid.
     */
    @SASScope public void setExpiredDate(Date expired) {
        // The caller's Date is kept by reference, so later changes to it show through here.
        this.expiredDate = expired;
    }

    /**
     * Returns a flag indicating whether the backup was applied to a completely
     * offline server that was not listening on any port.
     * 
     * @return A flag indicating whether the backup was applied to a completely
     * offline server that was not listening on any port.
     */
    public boolean isOffline() {
        return this.offline;
    }

    /** 
     * Use this only for jSON serialization and de-serialization. 
     * 
     * Sets the status of whether the backup was applied to a completely offline
     * server that was not listening on any port. 
     * @param offline The status of whether the backup was applied to a 
     * completely offline server.
     */
    @SASScope public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /** 
     * Indicates if the backup associated with this entity is verified. 
     * 
     * @return True if the backup was verified.
     */
    public boolean isVerified() {
        return this.verified;
    }

    /**
     * Use only for jSON serializing and de-serializing.
     * 
     * Sets whether the backup associated with this entity is verified.
     * 
     * @param verified True if the backup was verified.
     */
    @SASScope public void setVerified(boolean verified) {
        // This does not touch verifiedDate. The flag and the date are set independently.
        this.verified = verified;
    }

    /**
     * Returns the percentage of backup operation that is complete
     *
     * @return The percentage of backup operation that is complete
     */
    public float getPercentComplete() {
        // Whatever float was set is returned with no range check, so callers should not assume it
        // is bounded.
        return this.percentComplete;
    }

    /**
     * Use only for jSON serializing and de-serializing.
     * 
     * Sets the percentage of backup operation that is complete
     *
     * @param percentage The percentage of backup operation that is complete
     */
    @SASScope public void setPercentComplete(float percentage) {
        this.percentComplete = percentage;
    }


    /**
     * Indicates whether to recover repositories that have been moved to a different
     * physical path. 
     * 
     * @return True if for a backup being recovered, the repositories 
     * are expected to be re-organized.
     */
    public boolean isReorganizeRepositories() {
        return this.reorganizeRepositories;
    }

    /**
     * Use only for jSON serializing and de-serializing.
     * 
     * Sets whether to recover repositories that have been moved to a different
     * physical path. 
     * 
     * @param reorganizeRepositories True if repositories should be recovered
     * into their newly proscribed location. Default is false.
     */
    @SASScope public void setReorganizeRepositories(boolean reorganizeRepositories) {
        this.reorganizeRepositories = reorganizeRepositories;
    }


    /**
     * Returns the total size of backup operation. 
     * 
     * @return The total size of backup operation
     */
    public double getSize() {
        return this.size;
    }

    /**
     * Use only for jSON serializing and de-serializing. 
     * 
     * Sets the total size of backup operation. 
     * @param size The total size of the backup
     */
    @SASScope public void setSize(double size) {
        // Accepted as given with no validation. It stays 0.0 until set.
        this.size = size;
    }

    /**
     * Returns the id of the user who issued the operation associated with this
     * entity.
     *
     * @return The id of the user who issued the operation associated with
     * this entity.
     */
    public String getUser() {
        return this.user;
    }

    /**
     * Use only for jSON serializing and de-serializing. 
     * 
     * Sets the user associated with the operation relative to this entity.
     * @param userId The id of the user who issued the operation.
     */
    @SASScope public void setUser(String userId) {
        this.user = userId;
    }

    /**
     * Returns the date of backup verification.
     *
     * @return The date of backup verification.
     */
    public Date getVerifiedDate() {
        // Null until set. The stored Date is returned without copying.
        return this.verifiedDate;
    }

    /**
     * Use only for jSON serializing and de-serializing. 
     * 
     * Sets the date of backup verification.
     * 
     * @param verified The date of backup verification.
     */
    @SASScope public void setVerifiedDate(Date verified) {
        // Setting a date does not set the verified flag, so isVerified can be false while a date
        // is present.
        this.verifiedDate = verified;;
    }
    
    /**
     * Bean-style tooling names this property from the accessor pair, so renaming getTimeZoneOffset
     * or setTimeZoneOffset changes the JSON property name.
     */
    public double getTimeZoneOffset() {
        return this.timezoneOffset;
    }

    /**
     * Use only for jSON serializing and de-serializing. 
     * 
     * Sets the Universal Time Zone offset for the backup.
     * @param timezoneOffset The time zone offset of the backup.
     */
    @SASScope public void setTimeZoneOffset(double timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }
    
}
