/*
 * Starts source backups for a whole job, or source recoveries, and also offers a content lookup.
 * Each session's type parameter matches the result its method returns.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.svcs.backup.analyze.BackupJob;
import com.ralnoro.svcs.backup.client.BackupDetails;
import com.ralnoro.svcs.backup.client.BackupOptions;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.RecoveryDetails;
import com.ralnoro.svcs.backup.client.RecoveryOptions;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.springframework.scheduling.annotation.Async;

public interface BackupSupportServiceProxy {

	/**
	 * When Spring async processing is on, the caller gets the Future at once and the work runs on
	 * an executor. A BackupException thrown there comes back wrapped when Future.get is called.
	 */
	@Async
	Future<BackupDetails> beginSourceBackups(BackupJob backupJob, BackupDetails backupDetails, BackupOptions backupOptions, BackupServiceSession<BackupDetails> session) throws BackupException;

	@Async
	Future<RecoveryDetails> beginSourceRecovery(RecoveryDetails backupRecovery, RecoveryOptions recoveryOptions, BackupServiceSession<RecoveryDetails> session) throws BackupException;
	
	Map<String, List<String>> getContentDetails(BackupSourceConfig backup, String backupHint, BackupServiceSession<Map<String, List<String>>> session) throws BackupException;

}
