package com.ralnoro.svcs.backup.dao;

import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.util.List;

/**
 * This class should be implemented to support a new type of a backup source for SAS deployment backup and restore
 * operation.
 * 
 */
public abstract class OMRBackupSourceSupportService {

	/**
	 * This <strong>could</strong> be used in future for doing some cleanup or resetting some in memory data
	 * 
	 * @throws BackupException
	 */
	public void reset() throws BackupException {
	}

	/**
	 * This method should return a list of backup tasks to backup the specified the source type
	 * 
	 * @param sasEnv
	 * @return
	 * @throws BackupException
	 */
	public abstract List<BackupTask> getBackupTasks(RuntimeSASEnvironment sasEnv) throws BackupException;

	/**
	 * This method should return a list of restore tasks that will restore a perviously backed up backup source
	 */
	public abstract List<BackupTask> getRestoreTasks(RuntimeSASEnvironment sasEnv) throws BackupException;

	/**
	 * This method analyzes the backup source and returns the problems found.
	 * 
	 * @param sasEnv
	 * @throws BackupException
	 */
	public abstract List<AnalysisResult.AnalysisProblem> analyze(RuntimeSASEnvironment sasEnv) throws BackupException;

	/**
	 * This method can be used for reloading the backup source configuration
	 * 
	 * @param backupSourceConfig - the backup source configuration
	 * @throws BackupException
	 */
	@Deprecated
	public void reloadSourceConfig(BackupSourceConfig backupSourceConfig) throws BackupException {
	}
}
