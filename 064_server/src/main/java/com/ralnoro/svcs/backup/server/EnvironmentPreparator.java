package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.common.definitions.BackupException;

/**
 * Makes the run environment of the command of a session.
 */
public interface EnvironmentPreparator<T extends RunEnvironment> {

	T prepare(BackupServer server, BackupSession session) throws BackupException;
}
