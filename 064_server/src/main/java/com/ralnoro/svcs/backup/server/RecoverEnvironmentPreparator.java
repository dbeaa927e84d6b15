/*
 * Builds the environment of a recover command on top of the default one. It derives the directory
 * of the backup to recover from -backupid and the handler-defining parameter, and refuses it
 * unless it resolves inside the vault. It then wraps the default environment in one that adds that
 * source path. Unlike the backup environment it creates no directory, and every other call, the
 * size included, goes to the default environment.
 */
package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.io.File;

/**
 * The environment of a recover command: the source (-source) is recovered from
 * <vault>/<backupid>/<source>, which must be inside the vault.
 */
public class RecoverEnvironmentPreparator extends DefaultCommandEnvironmentPreparator<RecoverRunEnvironment> {

	@Override
	public RecoverRunEnvironment prepare(BackupServer server, BackupSession session) throws BackupException {
		final DefaultCommandEnvironment environment = super.prepare(server, session);
		Command command = environment.getCommand();
		final String sourcePath = environment.getVaultBase() + File.separator + command.getParameter("backupid")
				+ File.separator + command.getParameter(command.getHandlerdefiningparam());
		try {
			// Canonical paths resolve .. and links before the prefix test, and the trailing
			// separator keeps a sibling such as /ws/Vault2 from passing as inside /ws/Vault. A
			// backupid of ../other resolves to /ws/other and is refused with INVALID_FILE_PATH.
			String vault = new File(environment.getVaultBase()).getCanonicalPath() + File.separator;
			if (!new File(sourcePath).getCanonicalPath().startsWith(vault)) {
				throw new BackupException(BackupServer.ReturnCode.INVALID_FILE_PATH.getErrorCode());
			}
		} catch (java.io.IOException e) {
			// A path that cannot be resolved is refused with the same code.
			throw new BackupException(e, BackupServer.ReturnCode.INVALID_FILE_PATH.getErrorCode());
		}
		return new RecoverRunEnvironment() {

			@Override
			public String getSourcePath() {
				return sourcePath;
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
				return environment.getSize();
			}
		};
	}
}
