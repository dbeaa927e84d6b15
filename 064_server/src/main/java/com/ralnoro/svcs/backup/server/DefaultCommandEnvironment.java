package com.ralnoro.svcs.backup.server;

/**
 * The backup server's areas for a command of a session: the workspace (backup config root), the
 * vault (and the shared vault, when one is set), the status (results) and log areas.
 */
public interface DefaultCommandEnvironment extends RunEnvironment {

	/** The backup server's workspace directory. */
	String getBackupConfigRootPath();

	String getVaultBase();

	String getSharedVaultBase();

	boolean hasSharedVaultBase();

	/** The results directory of all sessions. */
	String getStatusAreaBase();

	/** The results directory of the command of this session. */
	String getStatusAreaPath();

	/** The log directory of all sessions. */
	String getLogBase();

	/** The log directory of the command of this session. */
	String getLogAreaPath();

	BackupJournal getJournal();

	String getHostName();

	/** The size in bytes of what the command wrote to the vault (0 before). */
	long getSize();
}
