package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;
import com.ralnoro.text.Message;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConfigureEnvironmentPreparator implements
		EnvironmentPreparator<RunEnvironment> {
	Logger logger;

	public ConfigureEnvironmentPreparator() {
		this.logger = LogManager
				.getLogger(ConfigureEnvironmentPreparator.class);

	}

	/**
	 * Rejects the request with ARCHIVE_SHARED_VAULT_NOT_ACCESSIBLE when the shared vault fails its
	 * checks. The returned environment carries only the command.
	 */
	@Override
	public RunEnvironment prepare(BackupServer server,
			final BackupSession session) throws BackupException {
		final Command command = session.getRequestContext().getCommand();
		String sharedVaultBase = command.getParameter("sharedvaultbase");
		boolean created = prepareSharedVault(sharedVaultBase, command);
		if (!created) {
			throw new BackupException(
					BackupServer.ReturnCode.ARCHIVE_SHARED_VAULT_NOT_ACCESSIBLE
							.getErrorCode());
		}

		return new RunEnvironment() {
			public Command getCommand() {
				return command;
			}
		};

	}

	/**
	 * Checks to see:
	 *  1. the value of sharedvaultbase is an accessible path. 
	 *  2. the Drop Zone
	 * for the workspace exist under sharedvaultbase
	 *  3. sharedvaultbase is not the local vault
	 * 
	 * @param sharedVaultBase
	 * @return true if the shared vault can be used or none is given
	 * @throws BackupException
	 */
	private boolean prepareSharedVault(String sharedVaultBase, Command command)
			throws BackupException {
		boolean created = true;
		// A missing or empty sharedvaultbase is accepted without any checks.
		if (!(sharedVaultBase == null || sharedVaultBase.equals(""))) {
			File sharedBase = new File(sharedVaultBase);
			if (!sharedBase.exists()) {
				logger.error(Message.format(RB.getStringResource("ConfigureEnvironmentPreparator.config.error.fmt.txt"), sharedVaultBase)); 
				created = false;
			}
			if (created) {
				// For configdir "/cfg" and backupworkspace "ws", this gives "/cfg/ws/dropzone".
				String dropZone = command.getParameter("configdir")
						+ File.separator
						+ command.getParameter("backupworkspace")
						+ File.separator + "dropzone";
				created = BackupServerUtil.isPathAccessible(dropZone, sharedBase);
				created = created && !isLocalEquals(sharedVaultBase, command);
			}
		}
		return created;
	}

	/**
	 * Checks whether the localVault and sharedvaultbase are the same
	 * 
	 * @param sharedVaultBase
	 * @param command
	 * @return true if both denote the same path
	 * @throws BackupException
	 */
	private boolean isLocalEquals(String sharedVaultBase, Command command)
			throws BackupException {
		// File.equals compares the path names as written, without resolving them to canonical
		// paths.
		String localVault = command.getParameter("configdir") + "/"
				+ command.getParameter("backupworkspace") + "/Vault";
		if (localVault != null) {
			File localVaultFile = new File(localVault);
			File sharedVaultBaseFile = new File(sharedVaultBase);
			return localVaultFile.equals(sharedVaultBaseFile);
		}
		return false;
	}

}
