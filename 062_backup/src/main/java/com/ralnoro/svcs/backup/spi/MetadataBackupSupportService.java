/*
 * Adapts the metadata-management client to the BackupSupportService contract, so that metadata
 * server backups and recoveries report through BackupSourceDetails. A backup converts the task
 * into a source config, runs the metadata backup with translated options, and then copies the
 * result's status, location, log, size and progress onto the details. A recovery finds the stored
 * backup by the last path element of its recorded location, runs the recovery, and copies the
 * result onto a new details object. Failures are reported through a server-side error code of -1
 * and warnings through code 2, rather than by throwing.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupOptions;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.OperationDetails;
import com.ralnoro.svcs.backup.client.RecoveryOptions;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;
import com.ralnoro.svcs.backup.dao.ConfigBeanConverter;
import com.ralnoro.svcs.metadata.mgmt.client.Backup;
import com.ralnoro.svcs.metadata.mgmt.client.MetadataBackupService;
import com.ralnoro.svcs.metadata.mgmt.client.Operation;
import com.ralnoro.svcs.metadata.mgmt.client.Recovery;
import com.ralnoro.text.Message;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service bean under the name METADATASERVER.
 */
@Service("METADATASERVER")
public class MetadataBackupSupportService implements BackupSupportService {

    private static Logger logger = Logger.getLogger(MetadataBackupSupportService.class);

    /**
     * Set through the qualified setter below, which selects the bean named MetadataBackupService.
     */
    MetadataBackupService metadataBackupService;

    @Autowired
    public void setMetadataBackupService(@Qualifier("MetadataBackupService") MetadataBackupService metadataBackupService) {
        this.metadataBackupService = metadataBackupService;
    }

    @Autowired
    ConfigBeanConverter configBeanConverter;

    @Override
    public BackupSourceDetails doSourceBackup(RuntimeSASEnvironment backupRegion, BackupTask backupTask, BackupOptions backupOptions, BackupServiceSession<?> session) {
        // The source config is built from the task and the region's primary metadata tier, and it
        // seeds the returned details.
        BackupSourceConfig srcConfig = configBeanConverter.backupTaskToSourceConfig(backupTask, backupRegion.getPrimaryMetdataTier());

        logger.info(RB.getStringResource("MetadataBackupSupportService.starting.metadata.backup.txt"));

        BackupSourceDetails srcBackupDetails = new BackupSourceDetails(srcConfig);
        Backup metadataBackup = null;
        
        try {
            // Only the comment and the reorganize flag are carried over from the caller's options
            // into the metadata client's own options type.
            com.ralnoro.svcs.metadata.mgmt.client.BackupOptions options = com.ralnoro.svcs.metadata.mgmt.client.BackupOptions.newOptions(backupOptions.getComment());

            options.setReorganizeRepositories(backupOptions.isReorganizeRepositories());
            metadataBackup = metadataBackupService.backup(options);
            // Success needs a non-null result whose status is SUCCESS; a null result or any other
            // status gets error code -1.
            if (metadataBackup != null && metadataBackup.getStatus() == Operation.Status.SUCCESS) {
                logger.info(Message.format(RB.getStringResource("MetadataBackupSupportService.metadata.backup.completed.fmt"), metadataBackup.getName()));
            } else {
                srcBackupDetails.setServerSideErrorCode(-1);
                logger.error(RB.getStringResource("MetadataBackupSupportService.metadata.backup.failed.txt"));
            }
        } catch (Exception e) {
            // An exception can leave metadataBackup null, in which case the update step below
            // changes nothing and the -1 code stands.
            srcBackupDetails.setServerSideErrorCode(-1);
            logger.error(RB.getStringResource("MetadataBackupSupportService.metadata.backup.failed.txt"));
            e.printStackTrace();
        } 
        // This runs on every path. When a result exists, its parsed status replaces the current
        // one, and a warning replaces an earlier -1 with 2.
        updateBackupSourceDetails(srcBackupDetails, metadataBackup);
        logger.info(RB.getStringResource("MetadataBackupSupportService.metadata.backup.completed.fmt"));
        return srcBackupDetails;
    }

    @Override
    public Map<String, List<String>> getContentDetails(BackupSourceConfig sourceConfig, String backupPath, BackupServiceSession session) {
        // Not of concern for metadata
        return null;
    }

    /**
     * Does nothing unless both arguments are non-null, so a failed or absent backup leaves the
     * details as the caller set them.
     */
    private void updateBackupSourceDetails(BackupSourceDetails srcBackupDetails, Backup metadataBackup) {
        
        if (srcBackupDetails != null && metadataBackup != null) {
            if (metadataBackup.isWarningDetected()) {
                srcBackupDetails.setServerSideErrorCode(2);
                logger.warn(RB.getStringResource("MetadataBackupSupportService.metadata.backup.encountered.warning.txt"));
            }
            String status = metadataBackup.getStatus().toString();
            srcBackupDetails.setStatus(BackupServiceUtils.parseStatus(status));
            srcBackupDetails.setBackupLocation(metadataBackupService.getAbsoluteBackupDirectory(metadataBackup));
            srcBackupDetails.setLogFilePath(metadataBackup.getLog());
            // Converting through Double drops any fraction, so a size of 1234.9 is stored as 1234.
            srcBackupDetails.setSize(new Double(metadataBackup.getSize()).longValue());
            srcBackupDetails.setPercentComplete(metadataBackup.getPercentComplete());

        }
    }

    @Override
    public BackupSourceDetails doSourceRecovery(String backupId, RecoveryOptions recoveryOptions, BackupSourceDetails sourceBackup, BackupServiceSession session) {
        
        logger.info(RB.getStringResource("MetadataBackupSupportService.starting.metadata.recovery.txt"));
        // The recovery details start from the backup details, so fields that the recovery result
        // does not set, such as the backup location, come from the backup.
        BackupSourceDetails sourceRecovery = new BackupSourceDetails(sourceBackup);
        Recovery metaRecovery = null;
        // Starts true and is cleared by each failure path; the check after the try is the one
        // place that applies the -1 code.
        boolean isRecoverySuccess = true;
        try {
            // Only the last path element is used as the lookup name, so a location of
            // /backups/run7 looks up "run7". A null location makes the File constructor throw, and
            // the catch below handles it as a failure.
            String name = new File(sourceBackup.getBackupLocation()).getName();
            Backup newBackup = metadataBackupService.getBackupByName(name);
            if (newBackup != null) {
                com.ralnoro.svcs.metadata.mgmt.client.RecoveryOptions metadataRecoveryOptions = new com.ralnoro.svcs.metadata.mgmt.client.RecoveryOptions();

                metadataRecoveryOptions.setComment(recoveryOptions.getComment());
                metadataRecoveryOptions.setPauseComment(recoveryOptions.getPauseComment());
                metadataRecoveryOptions.setIncludeConfig(recoveryOptions.isIncludeConfig());
                metadataRecoveryOptions.setReorganizeRepositories(recoveryOptions.isReorganizeRepositories());
                metadataRecoveryOptions.setVerify(recoveryOptions.isVerify());

                // Roll-forward is passed on only when BackupServiceUtils.isEmpty reports it as not
                // empty; otherwise the metadata option keeps its default.
                if (!BackupServiceUtils.isEmpty(recoveryOptions.getRollForward())) {
                    metadataRecoveryOptions.setRollForward(recoveryOptions.getRollForward());
                }
                // A null result counts as failure. Since this is the last call in the try, a
                // non-null result means the try finished without an exception.
                metaRecovery = metadataBackupService.recover(newBackup, metadataRecoveryOptions);

                if (metaRecovery == null) {
                    logger.error(Message.format(RB.getStringResource("MetadataBackupSupportService.recovery.failed.fmt"), name));
                    isRecoverySuccess = false;
                }
            } else {
                // A missing backup sets FAIL and clears isRecoverySuccess, so error code -1 is
                // set for this case.
                sourceRecovery.setStatus(OperationDetails.OperationStatus.FAIL);
                isRecoverySuccess = false;
                logger.error(Message.format(RB.getStringResource("MetadataBackupSupportService.metadata.backup.instance.not.available.fmt"), name));

            }
        } catch (Throwable e) {
            // Catching Throwable means errors as well as exceptions end up as a FAIL status with
            // code -1, not as a throw to the caller.
            isRecoverySuccess = false;
            logger.error(RB.getStringResource("MetadataBackupSupportService.metadataserver.recovery.failed.txt"));
            e.printStackTrace();
        } 
        if (!isRecoverySuccess) {
            sourceRecovery.setServerSideErrorCode(-1);
            sourceRecovery.setStatus(OperationDetails.OperationStatus.FAIL);
        }
        // This has an effect only when recover returned a result, and it can then replace the
        // status and set code 2 on a warning.
        updateRecoveryDetails(sourceRecovery, metaRecovery);
        logger.info(RB.getStringResource("MetadataBackupSupportService.metadata.server.recovery.txt"));
        return sourceRecovery;
    }

    /**
     * Works like updateBackupSourceDetails but leaves the backup location alone, keeping the value
     * that came from the backup details.
     */
    private void updateRecoveryDetails(BackupSourceDetails sourceRecovery, Recovery metaRecovery) {
        
        if (sourceRecovery != null && metaRecovery != null) {
            if (metaRecovery.isWarningDetected()) {
                sourceRecovery.setServerSideErrorCode(2);
                logger.warn(RB.getStringResource("MetadataBackupSupportService.metadata.recovery.encountered.warning.txt"));
            }
            String status = metaRecovery.getStatus().toString();
            sourceRecovery.setStatus(BackupServiceUtils.parseStatus(status));
            sourceRecovery.setLogFilePath(metaRecovery.getLog());
            sourceRecovery.setSize(new Double(metaRecovery.getSize()).longValue());
            sourceRecovery.setPercentComplete(metaRecovery.getPercentComplete());

        }

    }
}
