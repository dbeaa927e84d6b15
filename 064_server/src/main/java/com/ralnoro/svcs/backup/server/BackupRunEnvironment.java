package com.ralnoro.svcs.backup.server;

/**
 * The environment of a backup command: where in the vault the source is backed up to.
 */
public interface BackupRunEnvironment extends DefaultCommandEnvironment {

	/** The vault directory of this session and source. */
	String getTargetPath();
}
