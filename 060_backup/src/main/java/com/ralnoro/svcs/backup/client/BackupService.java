package com.ralnoro.svcs.backup.client;

import com.ralnoro.svcs.backup.analyze.model.AnalysisResult;
import com.ralnoro.svcs.backup.client.BackupSourceConfig.BackupSource;
import com.ralnoro.svcs.backup.client.OperationDetails.OperationStatus;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.util.List;
import java.util.Map;

/**
 * This interface defines methods which are responsible to control the lifecycle
 * of a backup.
 */
public interface BackupService
{

    /**
     * Wraps an AnalysisResult. Like most methods here, the BackupServiceResult can also carry
     * collected exceptions next to the value.
     */
    BackupServiceResult<AnalysisResult> analyze()
        throws BackupException;

    /**
     * This method starts the backup operation.
     * 
     * @param options
     *            Backup options.
     * @return current status of the backup operation.
     * @throws BackupException
     */
    @Notifiable(eventObjectType = BackupService.class, operation = "Backup")
    BackupServiceResult<BackupDetails> startBackup(BackupOptions options)
        throws BackupException;

    /**
     * This method fetches the status of the currently executing / last executed
     * backup operation.
     * 
     * @return status of the backup operation.
     */
    BackupServiceResult<OperationStatus> getStatus(String type, String slugName, String sessionId)
        throws BackupException;

    /**
     * This method fetches all of the History Backup Operations in the system.
     * 
     * @return backup details.
     */
    BackupServiceResult<List<OperationDetails>> getAllHistory()
        throws BackupException;

    /**
     * This method fetches the recent History Backup Operations in the system of
     * the amount specified
     * 
     * @return backup details.
     */
    BackupServiceResult<List<OperationDetails>> getRecentHistory(int amount)
        throws BackupException;

    /**
     * This method gets the details of current / last executed backup operation.
     * 
     * @return backup details
     */
    BackupServiceResult<OperationDetails> getDetails(final String type, final String slugName,
                                                     final String message)
        throws BackupException;

    /**
     * Returns the JAXB-bound configuration that setBackupConfiguration writes.
     */
    BackupServiceResult<BackupConfiguration> getBackupConfiguration()
        throws BackupException;

    /**
     * This is a write operation.
     * 
     * @param configuration
     */
    BackupServiceResult<BackupConfiguration> setBackupConfiguration(BackupConfiguration configuration)
        throws BackupException;

    BackupServiceResult<BackupDetails> getMostRecentBackup()
        throws BackupException;

    /**
     * Lookups take either a slug name or a fully qualified name. The two keys are not
     * interchangeable.
     */
    BackupServiceResult<BackupDetails> getBackupBySlugName(String slugName)
        throws BackupException;

    BackupServiceResult<BackupDetails> getBackupByName(String fullyQualifiedName)
        throws BackupException;

    BackupServiceResult<BackupDetails> refreshBackup(BackupDetails backup)
        throws BackupException;

    /**
     * Unlike most methods this returns a plain list. The session passed in carries its own
     * BackupServiceResult and state.
     */
    List<BackupDetails> getAvailableBackups(BackupServiceSession<?> session)
        throws BackupException;

    /**
     * Returns nothing, so any failure shows up only as a thrown BackupException.
     */
    void addToHistory(BackupDetails details)
        throws BackupException;

    /**
     * Perform a recovery of the given backup.
     * 
     * @param backup
     *            the backup to recover to.
     * @throws BackupException
     */
    @Notifiable(eventObjectType = BackupService.class, operation = "Recovery")
    BackupServiceResult<RecoveryDetails> recover(BackupDetails backup, RecoveryOptions options)
        throws BackupException;

    /**
     * The recover method above is notified with operation "Recovery", the same text as
     * TYPE_RECOVERY.
     */
    BackupServiceResult<RecoveryDetails> getMostRecentRecovery()
        throws BackupException;

    BackupServiceResult<RecoveryDetails> getRecoveryBySlugName(String slugName)
        throws BackupException;

    BackupServiceResult<RecoveryDetails> getRecoveryByName(String fullyQualifiedName)
        throws BackupException;

    BackupServiceResult<RecoveryDetails> refreshRecovery(RecoveryDetails recovery)
        throws BackupException;

    /**
     * Query the backup environment to determine if the provided recovery was
     * the last performed recovery.
     * 
     * @param recovery
     *            the recovery to base the query on.
     * @return true if the recovery was the last recovery performed, false
     *         otherwise.
     * @throws BackupException
     *             if there was a problem querying the backup environment.
     */
    BackupServiceResult<Boolean> isMostRecentRecovery(RecoveryDetails recovery)
        throws BackupException;

    /**
     * The schedule is a whole list. setBackupSchedule takes the full list and reports its outcome
     * as a Boolean.
     */
    BackupServiceResult<List<BackupSchedule>> getBackupSchedule()
        throws BackupException;

    BackupServiceResult<Boolean> setBackupSchedule(List<BackupSchedule> schedule)
        throws BackupException;

    /**
     * All four selectors are plain strings. The map groups string lists under string keys.
     */
    BackupServiceResult<Map<String, List<String>>> getContentDetails(String host, String type, String category,
                                                                     String instance)
        throws BackupException;

    /**
     * Custom directories are keyed by string, with a list of DirectoryDetails per key. There is
     * both a set form and an add form.
     */
    BackupServiceResult<Map<String, List<DirectoryDetails>>> getCustomDirs()
        throws BackupException;

    BackupServiceResult<Boolean> setCustomDirs(Map<String, List<DirectoryDetails>> configuration)
        throws BackupException;

    BackupServiceResult<Boolean> addCustomDirs(Map<String, List<DirectoryDetails>> listOfDirs)
        throws BackupException;

    /**
     * Returns a plain list, not a BackupServiceResult.
     */
    List<String> getUnreachableHosts()
        throws BackupException;

    BackupServiceResult<UserBackupConfiguration> getUserConfiguration()
        throws BackupException;

    /**
     * These deprecated names spell "Sourece" as written; implementers and callers must match that
     * spelling exactly.
     */
    @Deprecated
    BackupServiceResult<UserSourceConfiguration> getUserSoureceConfiguration(BackupSource type)
        throws BackupException;

    @Deprecated
    BackupServiceResult<UserSourceConfiguration> displaySoureceConfiguration(BackupSource type)
        throws BackupException;

    @Deprecated
    BackupServiceResult<Boolean> setUserSourceConfiguration(UserSourceConfiguration sourceConfig, BackupSource type)
        throws BackupException;

    /**
     * The tier methods are deprecated along with the source configuration methods above.
     */
    @Deprecated
    BackupServiceResult<SASTiers> getSASTiers()
        throws BackupException;

    @Deprecated
    BackupServiceResult<SASTierProxy> getSASTier(final String nickName)
        throws BackupException;

    @Deprecated
    BackupServiceResult<Boolean> setSASTiers(SASTiers sasTiers)
        throws BackupException;

}
