/*
 * Builds the run environment for an archive command on top of the default one from the superclass.
 * It builds the source path from the vault base, the backupid parameter and the value of the
 * parameter named by the command's handler-defining parameter. It rejects paths that resolve
 * outside the vault base, and ensures the shared vault exists and is accessible when the way
 * parameter is up. The returned environment forwards all getters to the default environment except
 * the source path and checksum flag.
 */
package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;

import java.io.File;
import java.io.IOException;

/**
 * 
 * This class decorated RunEnvironment for ArchiveCommand with ArchiveRunEnvironment.
 *
 */
public class ArchiveEnvironmentPreparator extends
		DefaultCommandEnvironmentPreparator<ArchiveRunEnvironment> {

	
	@Override
	public ArchiveRunEnvironment prepare (final BackupServer server, final BackupSession session) throws BackupException {
		final DefaultCommandEnvironment defaultRunEnvironment = super.prepare(server, session);
		Command command = session.getRequestContext().getCommand();
		String handlerDecider = command.getHandlerdefiningparam();
		String id = command.getParameter("backupid");
		// Example: vault base /v, backupid 7 and handler parameter value data give /v/7/data;
		// getParameter returns an empty string for absent parameters.
		final String sourcePath =  defaultRunEnvironment.getVaultBase() + File.separator	+ id  + File.separator	+ command.getParameter(handlerDecider);
		// A value such as ../../etc resolves outside the base and is refused with
		// INVALID_FILE_PATH before any directory is created.
		if (!isInsideBase(defaultRunEnvironment.getVaultBase() + File.separator, sourcePath)) {
			throw new BackupException(BackupServer.ReturnCode.INVALID_FILE_PATH.getErrorCode());
		}
		final InitialConfigContext config = InitialConfigContext.getInitialContext();
		final String calculateChecksum = config.getProperty("backupserver.calculate.checksum");
		// Runs only after the path check, so a rejected request never creates the shared vault.
		boolean created = prepareSharedVault(command, defaultRunEnvironment.getSharedVaultBase());
		if(!created){
			throw new BackupException(BackupServer.ReturnCode.ARCHIVE_SHARED_VAULT_NOT_ACCESSIBLE.getErrorCode());
		}
		
		return new ArchiveRunEnvironment() {

			@Override
			public String getLogBase() {
				return defaultRunEnvironment.getLogBase();
			}

			@Override
			public String getLogAreaPath() {
				return defaultRunEnvironment.getLogAreaPath();
			}

			@Override
			public String getSourcePath() {
					return sourcePath;
			}

			@Override
			public String getStatusAreaPath() {
				return defaultRunEnvironment.getStatusAreaPath();
			}

			@Override
			public String getBackupConfigRootPath() {
				return defaultRunEnvironment.getBackupConfigRootPath();
			}

			@Override
			public long getSize() {
				return defaultRunEnvironment.getSize();
			}

			@Override
			public String getVaultBase() {
					return defaultRunEnvironment.getVaultBase();
			}

			@Override
			public BackupJournal getJournal() {
				return defaultRunEnvironment.getJournal();
			}

			@Override
			public String getSharedVaultBase() {
				return defaultRunEnvironment.getSharedVaultBase();
			}

			@Override
			public boolean hasSharedVaultBase() {
				return defaultRunEnvironment.hasSharedVaultBase();
			}

			@Override
			public String getStatusAreaBase() {
				return defaultRunEnvironment.getStatusAreaBase();
			}

			@Override
			public String getHostName() {
				return defaultRunEnvironment.getHostName();
			}

			@Override
			public Command getCommand() {
				return defaultRunEnvironment.getCommand();
			}

			@Override
			public boolean calculateChecksum() {
				// With no property set, checksums are calculated; any value other than a
				// case-insensitive true turns them off.
				return calculateChecksum != null ? Boolean.parseBoolean(calculateChecksum) : true;
			}
		};	
	
	}

	/**
	 * check that the given path resolves to a location within the base folder
	 * 
	 * @param base
	 * @param path
	 * @return
	 */
	private static boolean isInsideBase(String base, String path) {
		try {
			String basePath = new File(base).getCanonicalPath();
			String targetPath = new File(path).getCanonicalPath();
			// Adding the separator stops a sibling such as /vault2 from matching the base /vault
			// by plain prefix.
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			return targetPath.equals(basePath) || targetPath.startsWith(prefix);
		} catch (IOException e) {
			// A path that cannot be resolved counts as outside, so the caller rejects it.
			return false;
		}
	}

	/**
	 * check if sharedvault is accessible, 
	 * create it if not existing
	 * 
	 * @param cmd
	 * @param sharedVaultBase
	 * @return
	 */
	private boolean prepareSharedVault(Command cmd, String sharedVaultBase) {
		boolean created = true;
		// Only upward archiving with a configured shared vault is checked; every other case
		// reports success.
		if(cmd != null && "up".equals(cmd.getParameter("way"))
									&& sharedVaultBase != null){
			File sharedBase = new File(sharedVaultBase);
			if(!sharedBase.exists()){
				// A false result from mkdirs makes prepare throw
				// ARCHIVE_SHARED_VAULT_NOT_ACCESSIBLE.
				created = sharedBase.mkdirs();				
			} else {
				created = BackupServerUtil.isPathAccessible(sharedBase);
			}
		}
		return created;
	}
}
