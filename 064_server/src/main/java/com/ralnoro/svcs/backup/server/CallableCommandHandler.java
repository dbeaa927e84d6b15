package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.util.concurrent.Callable;

/**
 * Runs the command of a session on another thread (the request's -async option).
 */
public class CallableCommandHandler implements Callable<Integer> {

	private final CommandHandler<RunEnvironment> handler;
	private final BackupSession session;

	public CallableCommandHandler(CommandHandler<RunEnvironment> handler, BackupSession session) {
		this.handler = handler;
		this.session = session;
	}

	@Override
	public Integer call() throws BackupException {
		return handler.execute(session.getBackupEnvironment(), session);
	}
}
