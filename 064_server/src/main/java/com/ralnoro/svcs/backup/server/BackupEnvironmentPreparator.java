/*
 * Builds the environment of a backup command on top of the default one. It takes the default
 * environment, derives the session's target directory in the vault from the command's
 * handler-defining parameter, and creates that directory. It then wraps the default environment in
 * one that adds the target path and measures that path's size. Every other call goes to the
 * default environment unchanged.
 */
package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;

import java.io.File;

/**
 * The environment of a backup command: the source (-source) is backed up into
 * <vault>/<session>/<source>.
 */
public class BackupEnvironmentPreparator extends DefaultCommandEnvironmentPreparator<BackupRunEnvironment> {

	@Override
	public BackupRunEnvironment prepare(BackupServer server, BackupSession session) throws BackupException {
		final DefaultCommandEnvironment environment = super.prepare(server, session);
		Command command = environment.getCommand();
		// For vault /ws/Vault, session S1 and a source value of content, the target is
		// /ws/Vault/S1/content.
		final String targetPath = environment.getVaultBase() + File.separator + session.getSessionId()
				+ File.separator + command.getParameter(command.getHandlerdefiningparam());
		// The directory is created here, before any handler runs, so the backup can write into it
		// at once.
		new File(targetPath).mkdirs();
		return new BackupRunEnvironment() {

			@Override
			public String getTargetPath() {
				return targetPath;
			}

			@Override
			public Command getCommand() {
				return environment.getCommand();
			}

			@Override
			public String getBackupConfigRootPath() {
				return environment.getBackupConfigRootPath();
			}

			@Override
			public String getVaultBase() {
				return environment.getVaultBase();
			}

			@Override
			public String getSharedVaultBase() {
				return environment.getSharedVaultBase();
			}

			@Override
			public boolean hasSharedVaultBase() {
				return environment.hasSharedVaultBase();
			}

			@Override
			public String getStatusAreaBase() {
				return environment.getStatusAreaBase();
			}

			@Override
			public String getStatusAreaPath() {
				return environment.getStatusAreaPath();
			}

			@Override
			public String getLogBase() {
				return environment.getLogBase();
			}

			@Override
			public String getLogAreaPath() {
				return environment.getLogAreaPath();
			}

			@Override
			public BackupJournal getJournal() {
				return environment.getJournal();
			}

			@Override
			public String getHostName() {
				return environment.getHostName();
			}

			@Override
			public long getSize() {
				// The size is measured on each call rather than at prepare time, so a call after
				// the backup reports what it wrote, where the default environment gives 0.
				return BackupServerUtil.getDirectorySize(new File(targetPath));
			}
		};
	}
}
