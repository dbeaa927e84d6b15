package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.common.definitions.BackupException;

/**
 * Runs a command in its environment.
 *
 * @param <T> the environment the handler needs
 */
public interface CommandHandler<T extends RunEnvironment> {

	/**
	 * @return the command's return code (BackupServer.ReturnCode)
	 */
	int execute(T environment, BackupSession session) throws BackupException;
}
