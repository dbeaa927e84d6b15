/*
 * Reads the workspace's configuration once per command and resolves from it the vault, results and
 * log bases, the shared vault and the host name. It then derives and creates the command's own
 * results and log directories under its session. These values are fixed in an anonymous
 * environment returned to the caller. The backup and recover preparators call this method first
 * and wrap its result. The size it reports is 0, which the backup wrapper replaces.
 */
package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.util.BackupServerConstants;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;
import com.ralnoro.svcs.backup.server.util.ConstantsMapper;

import java.io.File;

/**
 * Makes the environment of a command from the backup server's configuration (BackupServer.ini in
 * the workspace, -configbase): its vault, results and log areas, the command's own results and log
 * directories (<base>/<session>/<command>[/<source>]; the log directory by the source's readable
 * name), and the shared vault (-sharedvaultbase).
 *
 * @param <T> the environment the subclass makes of it
 */
public class DefaultCommandEnvironmentPreparator<T extends DefaultCommandEnvironment> implements
		EnvironmentPreparator<DefaultCommandEnvironment> {

	@Override
	public DefaultCommandEnvironment prepare(final BackupServer server, final BackupSession session)
			throws BackupException {
		final Command command = session.getRequestContext().getCommand();
		String configPath = session.getRequestContext().getConfigPath();
		final InitialConfigContext config = InitialConfigContext.initializeContext(configPath);
		// Each base falls back when its property is missing or empty: with -configbase /ws and no
		// vault property, the vault is /ws/Vault. The workspace itself falls back to -configbase.
		final String workspace = property(config, BackupServerConstants.BACKUP_CONFIG_BASE, configPath);
		final String vaultBase = property(config, BackupServerConstants.BACKUP_VAULT_BASE, workspace + "/Vault");
		final String statusBase = property(config, BackupServerConstants.BACKUP_RESULT_BASE, workspace + "/Results");
		final String logBase = property(config, BackupServerConstants.BACKUP_LOG_BASE, workspace + "/Logs");
		// A non-empty shared vault parameter on the command wins over the configured shared vault.
		// The configured one may be absent, which hasSharedVaultBase then reports as false.
		final String sharedVaultBase = command.hasParameter(BackupServerConstants.SAS_SHAREDVAULT_LOC)
				&& !command.getParameter(BackupServerConstants.SAS_SHAREDVAULT_LOC).isEmpty()
						? command.getParameter(BackupServerConstants.SAS_SHAREDVAULT_LOC)
						: config.getProperty(BackupServerConstants.BACKUP_SHARED_VAULT);
		String alias = config.getProperty(BackupServerConstants.BACKUP_HOST_ALIAS);
		// A configured, non-empty host alias takes the place of the machine's host name.
		final String hostName = alias != null && !alias.isEmpty() ? alias : BackupServerUtil.getHostName();

		String sessionId = session.getSessionId();
		String handlerParam = command.getHandlerdefiningparam();
		// A command with no handler-defining parameter gets an empty sub-command, which leaves the
		// source segment out of both paths.
		String subCommand = handlerParam == null ? "" : command.getParameter(handlerParam);
		String logName = subCommand.isEmpty() ? command.getCommandName() : subCommand;
		// The log directory uses the readable name when the mapper has one, while the results
		// directory keeps the raw value.
		logName = ConstantsMapper.hasReadablecmdParams(logName) ? ConstantsMapper.getReadablecmdParams(logName) : logName;
		// Empty segments are skipped: session S1, command backup and sub-command content give
		// <results>/S1/backup/content, and with no sub-command the result is <results>/S1/backup.
		final String statusAreaPath = path(statusBase, sessionId, command.getCommandName(), subCommand);
		final String logAreaPath = path(logBase, sessionId, command.getCommandName(), logName);
		// Both directories exist before any handler or post-processor writes result or log files
		// to them.
		new File(statusAreaPath).mkdirs();
		new File(logAreaPath).mkdirs();
		final BackupJournal journal = server.getJournal();

		return new DefaultCommandEnvironment() {

			@Override
			public Command getCommand() {
				return command;
			}

			@Override
			public String getBackupConfigRootPath() {
				return workspace;
			}

			@Override
			public String getVaultBase() {
				return vaultBase;
			}

			@Override
			public String getSharedVaultBase() {
				return sharedVaultBase;
			}

			@Override
			public boolean hasSharedVaultBase() {
				return sharedVaultBase != null && !sharedVaultBase.isEmpty();
			}

			@Override
			public String getStatusAreaBase() {
				return statusBase;
			}

			@Override
			public String getStatusAreaPath() {
				return statusAreaPath;
			}

			@Override
			public String getLogBase() {
				return logBase;
			}

			@Override
			public String getLogAreaPath() {
				return logAreaPath;
			}

			@Override
			public BackupJournal getJournal() {
				return journal;
			}

			@Override
			public String getHostName() {
				return hostName;
			}

			@Override
			public long getSize() {
				return 0;
			}
		};
	}

	private static String property(InitialConfigContext config, String name, String defaultValue) {
		String value = config.getProperty(name);
		return value == null || value.isEmpty() ? defaultValue : value;
	}

	private static String path(String base, String... segments) {
		StringBuilder path = new StringBuilder(base);
		for (String segment : segments) {
			if (segment != null && !segment.isEmpty()) {
				path.append(File.separator).append(segment);
			}
		}
		return path.toString();
	}
}
