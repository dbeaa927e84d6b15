package com.ralnoro.svcs.backup.server;

/**
 * The options every command of the backup server may take (their names in lower case).
 */
public enum CommandGobalParam {
	CONFIGBASE, BACKUPCONFIG, CLIENT, ASYNC, SESSIONID, SASHOME, SASROOT, SESSIONEND, SOURCE, SHAREDVAULTBASE;

	/** The option's name on the command line, without its dash. */
	public String param() {
		return name().toLowerCase();
	}
}
