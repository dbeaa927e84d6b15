package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupServer;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CommandHandler;
import com.ralnoro.svcs.backup.server.RecoverRunEnvironment;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Recovers the content server (recover -source content): puts the backup's copy of its repository
 * (the vault's content directory, as the content server's backup wrote it) in the content server's
 * repository directory (-scsroot, -defaultrepos), in place of what was there. The post-recovery
 * step (PostRecoverHandler) copies it into the content server.
 */
public class SCSRecoveryHandler implements CommandHandler<RecoverRunEnvironment> {
	Logger logger = LogManager.getLogger(SCSRecoveryHandler.class);

	@Override
	public int execute(RecoverRunEnvironment recoverRunEnv, BackupSession session) throws BackupException {
		Command command = recoverRunEnv.getCommand();
		File source = new File(recoverRunEnv.getSourcePath());
		if (!source.isDirectory()) {
			throw new BackupException("No content server backup in " + source,
					BackupServer.ReturnCode.COMMAND_SCS_REPOSITORY_NOT_FOUND.getErrorCode());
		}
		File repository = new File(command.getParameter("scsroot"), command.getParameter("defaultrepos"));
		try {
			FileUtils.deleteDirectory(repository);
			FileUtils.copyDirectory(source, repository);
		} catch (IOException e) {
			throw new BackupException(e, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_SCS.getErrorCode());
		}
		logger.info("Content server repository " + repository + " recovered from " + source);
		return 0;
	}
}
