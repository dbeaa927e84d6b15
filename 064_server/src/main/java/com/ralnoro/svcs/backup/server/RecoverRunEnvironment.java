package com.ralnoro.svcs.backup.server;

/**
 * The environment of a recover command: where in the vault the backup to recover lies.
 */
public interface RecoverRunEnvironment extends DefaultCommandEnvironment {

	/** The vault directory of the backup (-backupid) and source. */
	String getSourcePath();
}
