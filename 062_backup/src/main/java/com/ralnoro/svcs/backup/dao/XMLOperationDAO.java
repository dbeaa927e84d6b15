package com.ralnoro.svcs.backup.dao;

import com.ralnoro.svcs.backup.client.BackupConfiguration;
import com.ralnoro.svcs.backup.client.BackupDetails;
import com.ralnoro.svcs.backup.client.BackupSchedule;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.OperationDetails;
import com.ralnoro.svcs.backup.client.RecoveryDetails;
import com.ralnoro.svcs.backup.client.SASTiers;
import com.ralnoro.svcs.backup.client.UserSourceConfiguration;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.util.List;

/**
 * Storage for operation history, the applied configuration, schedules, per-source configurations
 * and SAS tiers. Every method reports failure as BackupException, not as a runtime exception.
 */
public interface XMLOperationDAO {

    /**
     * Add operation to the history
     * 
     * @param details
     *        the details of the operation to add
     * @throws BackupException
     */
    public void addOperationToHistory(OperationDetails details) throws BackupException;

    /**
     * @return list of previous backup and recovery operations
     * @throws BackupException
     */
    public List<OperationDetails> getHistory() throws BackupException;

    /**
     * @return the details of the most recent backup
     * @throws BackupException
     */
    public BackupDetails getMostRecentBackup() throws BackupException;

    /**
     * @return the details of the most recent recovery
     * @throws BackupException
     */
    public RecoveryDetails getMostRecentRecovery() throws BackupException;

    /**
     * @return the current applied backup configuration
     * @throws BackupException
     */
    public BackupConfiguration getConfig() throws BackupException;

    /**
     * Sets the backup configuration.
     * 
     * @param config
     *        the backup configuration to set
     * @throws BackupException
     */
    public void setConfig(BackupConfiguration config) throws BackupException;

    /**
     * @param name
     *        name of the backup
     * @return the details of the backup
     */
    public BackupDetails getBackupByName(String name) throws BackupException;

    /**
     * @param name
     *        name of the recovery
     * @return the details of the recovery
     */
    public RecoveryDetails getRecoveryByName(String name) throws BackupException;

    /**
     * Takes name, slug and type together. The type parameter is named Type with a capital letter,
     * unlike the others.
     */
    public OperationDetails getDetails(String name, String slug, String Type) throws BackupException;

    /**
     * This method set the parameters needed for schedules
     * 
     * @throws BackupException
     */
    public void setSchedule(List<BackupSchedule> scheduler) throws BackupException;

    /**
     * Clears the nodes of operations that are still in progress.
     * 
     * @throws BackupException
     */
    public void clearInprogressNodes() throws BackupException;

    /**
     * @param slugName
     *        slug name of the backup
     * @return the details of the backup
     */
    public BackupDetails getBackupBySlugName(String slugName) throws BackupException;

    /**
     * @param slugName
     *        slug name of the recovery
     * @return the details of the recovery
     */
    public RecoveryDetails getRecoveryBySlugName(String slugName) throws BackupException;
    
    /**
     * This method set the parameters needed for configuring the backup source
     * 
     * @param userConfig
     * @param backupSource
     * @throws BackupException
     */
    public void setBackupSourceConfiguration(UserSourceConfiguration userConfig, BackupSourceConfig.BackupSource backupSource) throws BackupException;
    
    /**
     * This method set the parameters needed for SAS tiers
     * 
     * @param sasTiers
     * @throws BackupException
     */
    public void setSASTiers(SASTiers sasTiers)throws BackupException;

    
    /**
     * This method get the parameters needed for SAS tiers.
     * 
     * @return SASTiers
     * @throws BackupException
     */
    public SASTiers getSASTiers()throws BackupException;
      
    /**
     * This method get the parameters needed for backup source
     * 
     * @return backupSourceConfiguration
     * @param backupSource
     * @throws BackupException
     */
    public UserSourceConfiguration getBackupSourceConfiguration(final BackupSourceConfig.BackupSource backupSource) throws BackupException;
}
