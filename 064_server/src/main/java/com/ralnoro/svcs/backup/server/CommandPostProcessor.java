package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.common.definitions.BackupException;

/**
 * Runs after a command, whether it succeeded or failed.
 */
public interface CommandPostProcessor<T extends RunEnvironment> {

	void doPostProcess(T environment, BackupSession session) throws BackupException;
}
