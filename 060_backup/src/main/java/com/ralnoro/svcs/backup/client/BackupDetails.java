package com.ralnoro.svcs.backup.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds all the details of a backup operation currently defined as tree
 * structure of backup sources, each with slightly different details based on
 * the type of source.
 */
public class BackupDetails
    extends OperationDetails
    implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * A non-null expired date is what makes isOffline return true.
     */
    private Date expiredDate;
    private boolean offline;
    private Date verifiedDate;
    private boolean recovered;

    /**
     * Every construction path runs this, so the type is always TYPE_BACKUP ("Backup"), the same
     * text startBackup uses as its notify operation.
     */
    public BackupDetails()
    {
        super();
        // set some instance information.
        setType(BackupServiceConstants.TYPE_BACKUP);
    }

    public BackupDetails(BackupConfiguration config)
    {
        // Chains to the no-arg constructor so the type is set before the inherited config field is
        // stored.
        this();
        this.config = config;
    }

    public Date getExpiredDate()
    {
        return expiredDate;
    }

    @SASScope
    public void setExpiredDate(Date expiredDate)
    {
        this.expiredDate = expiredDate;
    }

    public boolean isOffline()
    {
        // if there is an expired date then the backup is offline.
        return expiredDate != null;
    }

    /**
     * Sets the offline flag. {@link #isOffline()} is derived from the expired
     * date, not from this flag.
     * 
     * @param offline
     */
    @SASScope
    public void setOffline(boolean offline)
    {
        this.offline = offline;
    }

    public boolean isRecovered()
    {
        return recovered;
    }

    @SASScope
    public void setRecovered(boolean recovered)
    {
        this.recovered = recovered;
    }

    public Date getVerifiedDate()
    {
        return verifiedDate;
    }

    /**
     * Allows something other than the backup process to configure the verified
     * date (ie verify backup operation after all backups were performed).
     * 
     * @param verified
     */
    @SASScope
    public void setVerifiedDate(Date verified)
    {
        this.verifiedDate = verified;
    }
}
