/*
 * Declares the per-source work of the backup service: backing up one source for a BackupTask
 * within a runtime environment, and listing a backup's content as a map of string lists. It also
 * covers recovering one source from a backup hint. Each call runs in a caller-supplied session and
 * reports failure as BackupException.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupOptions;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.RecoveryOptions;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.util.List;
import java.util.Map;

public interface BackupSupportService {
	
	BackupSourceDetails doSourceBackup(RuntimeSASEnvironment backupRegion, BackupTask backupTask, BackupOptions backupOptions, BackupServiceSession<?> session) throws BackupException;
	
	Map<String, List<String>> getContentDetails(BackupSourceConfig backupSource, String backupPath,BackupServiceSession session)throws BackupException;
	
	/**
	 * Takes BackupSourceDetails and returns the same type, so a recovery result has the same form
	 * as a backup result.
	 */
	BackupSourceDetails doSourceRecovery(String backupHint, RecoveryOptions options, BackupSourceDetails sourceRecoveryConfig, BackupServiceSession session)throws BackupException;
	
}
