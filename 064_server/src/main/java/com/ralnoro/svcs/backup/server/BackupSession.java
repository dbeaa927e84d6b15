package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.util.List;

/**
 * A session of the backup server in which the commands of one run of the backup service are run,
 * journaled and answered. Handlers keep data for the session's later steps in it.
 */
public interface BackupSession {

	/**
	 * @return the command's return code
	 */
	int execute(Command command) throws BackupException;

	RunEnvironment getBackupEnvironment();

	CommandRequestContext getRequestContext();

	String getSessionId();

	boolean isNew();

	boolean validate(Command command) throws BackupException;

	List<BackupJournal.JournalEntry> getSessionCommands();

	void putSessionData(String key, Object value);

	<T> T getSessionData(String key, Class<T> type);

	void removeSessionData(String key);
}
