/*
 * Fallback implementation of the same three operations that does no work. Backup and recovery each
 * log an error and return null, while getContentDetails returns null without logging, so every
 * caller that reaches this service must handle a null result.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupOptions;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.RecoveryOptions;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * Fallback backup support service; logs an error and returns no results.
 */

@Service("DefaultBackup")
public class DefaultBackupSupportService implements BackupSupportService {

	Logger logger = Logger.getLogger(DefaultBackupSupportService.class);
	
	public DefaultBackupSupportService() {}

	@Override
	public BackupSourceDetails doSourceBackup(RuntimeSASEnvironment runtimeSASEnvironment, BackupTask backupTask, BackupOptions backupOptions,
	        BackupServiceSession<?> session) {
			
		logger.error(RB.getStringResource("DefaultBackupSupportService.fell.back.to.default.backup.service.txt"));
		// Returns null instead of throwing, so a backup routed here shows its failure only in the
		// log.
		return null;
	}

	@Override
	public BackupSourceDetails doSourceRecovery(String backupId, RecoveryOptions recoveryOptions, BackupSourceDetails sourceBackup,
	        BackupServiceSession session) {

		logger.error(RB.getStringResource("DefaultBackupSupportService.fell.back.to.default.backup.service.txt"));
		return null;
	}
	
	@Override
	public Map<String, List<String>> getContentDetails(BackupSourceConfig sourceConfig, String operationName, BackupServiceSession session) {
		// Unlike the other two methods, this one logs nothing, so a null listing from here leaves
		// no trace in the log.
		return null;
	}
}
