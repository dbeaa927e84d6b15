package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;

/**
 * Backup configuration options.
 * 
 */
public class BackupOptions implements Serializable {

    /**
     * Kept at 1 so that streams written before a compatible field change still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** Flag indicating whether the backup operation should return before fully
     * completing. */
    private boolean asynchronous;

    /** Text comment entered by the user. */
    private String comment;

    /** Boolean flag indicating whether to re-organize repositories that have
     * been moved to a different physical path. */
    private boolean reorganizeRepositories;

    /** This is only used internally for regression testing. It is a value used
     * to seed the datetime identifier used for metadata backup file
     * identification. */
    private String regressionTestingDateTimeSeed;

    /**
     * Use the factory from creating a new instance of <code>BackupOptions
     * </code>.
     * 
     * @param comment The comment to associate with the backup operation.
     * @return A new <code>BackupOptions</code> entity with the specified
     * settings.
     */
    public static BackupOptions newOptions(String comment) {
        // Only the comment is set. The asynchronous and reorganize flags stay false and the
        // regression seed stays null.
        BackupOptions options = new BackupOptions();
        options.setComment(comment);
        return options;
    }


    /**
     * Returns true if the backup operation should return before fully completing.
     * For example, if the data set is large, this option might be applied to
     * permit a backup to be scheduled to run in the background, but allow the
     * caller, the ability to return immediately and get operation status from
     * the metadata backup service.
     *
     * @return If asynchronous is to be used to perform the option operation.
     */
    public boolean isAsynchronous() {
        // Defaults to false, so the backup call does not return early unless this is set.
        return this.asynchronous;
    }

    /**
     * Sets whether the backup operation should return before fully completing.
     * @param asynchronous True if the backup operation should return before 
     * fully completing.
     */
    public void setAsynchronous(boolean asynchronous) {
        this.asynchronous = asynchronous;
    }

    /**
     * Gets the text comment entered by the user.
     *
     * @return The text comment entered by the user.
     */
    public String getComment() {
        return this.comment;
    }

    /**
     * Sets the text comment to associate with the metadata backup operation.
     * @param comment The comment to use for the metadata backup operation.
     */
    public void setComment(String comment) {
        // Stored as given. A null comment is kept as null.
        this.comment = comment;
    }


    /**
     * This is only used internally for regression testing. It is a value used
     * to seed the datetime identifier used for metadata backup file identification.
     *
     * @return The datetime seed used for regression testing.
     */
    @SASScope public String getRegressionTestingDateTimeSeed() {
        // Null by default. Ordinary backups leave it unset.
        return this.regressionTestingDateTimeSeed;
    }

    /**
     * This is only used internally for regression testing. It is a value used
     *  to seed the datetime identifier used for metadata backup file
     *  identification.
     *
     * @param regressionTestingDateTimeSeed The datetime seed to use for regression testing.
     */
    @SASScope public void setRegressionTestingDateTimeSeed(String regressionTestingDateTimeSeed) {
        this.regressionTestingDateTimeSeed = regressionTestingDateTimeSeed;
    }

    /**
     * Indicates whether to re-organize repositories that have been
     * moved to a different physical path. 
     * 
     * @return True if the repositories should be re-organized.
     */
    public boolean isReorganizeRepositories() {
        return this.reorganizeRepositories;
    }

    /**
     * Indicates whether to re-organize repositories that have been
     * moved to a different physical path.
     *
     * @param reorganizeRepositories True if repositories should be re-organized.
     * Default is false.
     */
    public void setReorganizeRepositories(boolean reorganizeRepositories) {
        // Defaults to false. This flag is separate from the same-named flags on Backup and
        // BackupSchedule.
        this.reorganizeRepositories = reorganizeRepositories;
    }

}
