/*
 * Read-only process details: CPU count, launch command, DNS name, process ID, owner and extended
 * version.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

public interface IFedServerMiscAttributes {
	int getCpuCount();

	String getServerLaunchCommand();

	String getDNSName();

	long getProcessIdentifier();

	String getProcessOwner();

	String getExtendedVersion();
}
