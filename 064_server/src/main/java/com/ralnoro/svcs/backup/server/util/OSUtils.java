package com.ralnoro.svcs.backup.server.util;

/**
 * The operating system the backup server runs on, as the service's OSUtils names it (family:
 * Windows, Unix, MVS, ZOS, VMS or Undefined; the OS_* code).
 */
public final class OSUtils {

	private OSUtils() {
	}

	public static String getOS_Family() {
		return com.ralnoro.svcs.backup.dao.OSUtils.getOS_Family(System.getProperty("os.name"));
	}

	public static int getOS() {
		return com.ralnoro.svcs.backup.dao.OSUtils.getOS(System.getProperty("os.name"));
	}
}
