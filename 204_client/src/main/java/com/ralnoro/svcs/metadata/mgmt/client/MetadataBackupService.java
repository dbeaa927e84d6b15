package com.ralnoro.svcs.metadata.mgmt.client;

import java.util.List;

/**
 * Provides operations to backup a metadata server and manage its backups.
 * 
 */
public interface MetadataBackupService {

    /**
     * Returns the backup configuration. 
     * 
     * @return The backup configuration.
     */
    BackupConfiguration getBackupConfiguration();

    /**
     * Sets the backup configuration.
     *
     * @param backupConfig The desired configuration for backup
     * the server.
     * @return The resulting backup configuration.
     */
    BackupConfiguration setBackupConfiguration(BackupConfiguration backupConfig);


    /**
     * Backs up metadata. 
     * 
     * @param options The backup options.
     * @return The backup operation performed.
     */
    Backup backup(BackupOptions options);

    /**
     * Restores the metadata contained in a backup to the server.
     * 
     * @param backup The backup with metadata to restore.
     * @param options The recovery options.
     * @return The operation that performed the recovery.
     */
    Recovery recover(Backup backup, RecoveryOptions options);


    /**
     * Returns the most recent backup.
     * 
     * @return The most recent backup entity.
     */
    Backup getMostRecentBackup();


    /**
     * Retrieves historical information of a backup, with the given backup name.
     * 
     * @param name Name of the backup entity.
     * @return Historical information about the specific backup requested.
     */
    Backup getBackupByName(String name);


    /**
     * Retrieves historical information of a backup, with the given backup directory.
     * 
     * @param directory Name of the directory holding the backup.
     * @return Historical information about the specific backup requested.
     */
    Backup getBackupByDirectory(String directory);


    /**
     * Returns descriptive information about all repositories as persisted in a
     * backup.
     * 
     * @param name Name of the backup entity.
     * @return Historical information about the specific backup requested.
     */
    BackupDetails getBackupDetailsByName(String name);


    /**
     * Returns descriptive information about all repositories as contained in a
     * backup.
     *
     * @param directory Name of the directory holding the backup.
     * @return Historical information about the specific backup requested.
     */
    BackupDetails getBackupDetailsByDirectory(String directory);


    /**
     * Returns a current backup.
     * @param backup  The backup object of which the status need to be refreshed.
     * @return The refreshed backup object.
     */
    Backup refreshBackup(Backup backup);


    /**
     * Returns list of the available backups in the backup directory.
     *
     * Return value:
     *  Backup object associated with the available backup.
     */
    List<Backup> getAvailableBackups();


    /**
     * Returns operation history of the backup and recover operations performed. 
     * 
     * @return List of operations.
     */
    List<Operation> getHistory();


    /**
     * Returns the most recent recovery.
     * @return The most recent recovery.
     */
    Recovery getMostRecentRecovery();


    /**
     * Retrieves historical information of a recovery, with the given recovery name.
     * @param name  Name of the recovery entity.
     * @return  Historical information about the specific recovery requested.
     */
    Recovery getRecoveryByName (String name);


    /**
     * Returns descriptive information about repositories processed durring a recovery operation.
     * @param name  Name of the recovery entity.
     * @return The details of the matching recovery.
     */
    RecoveryDetails getRecoveryDetailsByName(String name);


    /**
     * Returns descriptive information about repositories processed durring a recovery operation.
     * @param directory  Name of the directory holding the recovery.
     * @return  The details of the matching recovery.
     */
    RecoveryDetails getRecoveryDetailsByDirectory(String directory);


    /**
     * Refresh a recovery (current operation status and details). 
     * @param recovery Recovery entity.
     * @return Current state of the recovery operation.
     */
    Recovery refreshRecovery (Recovery recovery);


    /**
     * Adds a backup operation to the history.
     * 
     * @param operations The backup operation.
     */
    void addToHistory(Backup operations);


    /**
     * Checks to see if a metadata server is configured with the same GUID
     * as the one referenced by the backup.
     * 
     * @param backupGuid the GUID for the metadata server responsible for an
     * associated backup.
     * @return true if the GUID from the backup matches the GUID of this
     *  metadata server; otherwise returns false.
     */
    public boolean isBackupGuidValid(String backupGuid);


    /**
     * Checks to see if a metadata server is configured within the same cluster as the
     * the one referenced by the backup.
     *
     * @param backupClusterGuid the cluster GUID for the metadata server responsible for an
     * associated backup.
     * @return true if the cluster GUID from the backup matches the cluster GUID of this
     *  metadata server; otherwise returns false.
     */
    public boolean isBackupClusterGuidValid(String backupClusterGuid);

    /**
     * Detects whether the given recovery is the last recovery to be performed
     * @param recovery the given recovery to check and detect
     * @return true if the recovery is the same as the last recovery; otherwise returns false
     */
    public boolean isMostRecentRecovery(Recovery recovery);


    /**
     * Performs a backup validation to ensure that a backup guarantees 
     * repository and metadata server consistency. 
     * 
     * @param backup The backup to validate.
     */
    public void validateBackup(Backup backup);


    /**
     * Performs a cancel backup
     */
    public void cancelBackup(); 


    /**
     * Performs a cancel recovery
     */
    public void cancelRecovery();



    /**
     * Takes a Backup, not a BackupOptions, despite the parameter name. Adding an abstract method
     * to this interface breaks every class that implements it.
     */
    public String getAbsoluteBackupDirectory(Backup options);
}
