package com.ralnoro.svcs.backup.client;

import com.ralnoro.svcs.backup.client.BackupSourceConfig.BackupSource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds on to all of the options that the user might want to configure for a
 * backup.
 */
public class BackupOptions
    implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Comment and slug name start empty rather than null, so a default instance only returns null
     * for them after a setter passes null.
     */
    private String backupSlugName = "";
    /**
     * Backup operation will configured as a asynchronous backup.
     */
    private boolean asynchronous;
    private String comment = "";
    private boolean reorganizeRepositories;
    /**
     * Holds BackupSource enum constants from BackupSourceConfig.
     */
    private List<BackupSource> excludeFilter;
    /**
     * Backup was initiated by a scheduled job.
     */
    private boolean scheduled;

    /**
     * The accessors are isExternalDBPresent and setExternalDBPresent, so bean tools see the
     * property as externalDBPresent.
     */
    private boolean isExternalDBPresent;

    /**
     * Convenience method for creating default instance with a comment.
     * 
     * @param comment
     * @return the Backup Options instance with default settings but a provided
     *         comment.
     */
    public static BackupOptions getInstance(String comment)
    {
        // All other options keep their field defaults: not asynchronous, not scheduled, no
        // reorganizing, no external database, an empty slug name and no exclusions.
        BackupOptions options = new BackupOptions();
        options.setComment(comment);
        return options;
    }

    public boolean isAsynchronous()
    {
        return asynchronous;
    }

    public void setAsynchronous(boolean asynchronous)
    {
        this.asynchronous = asynchronous;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public boolean isReorganizeRepositories()
    {
        return reorganizeRepositories;
    }

    public void setReorganizeRepositories(boolean reorganizeRepositories)
    {
        this.reorganizeRepositories = reorganizeRepositories;
    }

    public boolean isScheduled()
    {
        return scheduled;
    }

    public void setScheduled(boolean scheduled)
    {
        this.scheduled = scheduled;
    }

    public List<BackupSource> getExcludeFilter()
    {
        // Created on first read, so callers can add exclusions to the returned list directly.
        // After setExcludeFilter(null), the next read starts a fresh empty list.
        if (excludeFilter == null)
        {
            excludeFilter = new ArrayList<BackupSource>();
        }
        return excludeFilter;
    }

    public void setExcludeFilter(List<BackupSource> excludeFilter)
    {
        this.excludeFilter = excludeFilter;
    }

    public String getBackupSlugName()
    {
        return backupSlugName;
    }

    public void setBackupSlugName(String backupSlugName)
    {
        this.backupSlugName = backupSlugName;
    }

    public boolean isExternalDBPresent()
    {
        return isExternalDBPresent;
    }

    public void setExternalDBPresent(boolean isExternalDBPresent)
    {
        this.isExternalDBPresent = isExternalDBPresent;
    }

}
