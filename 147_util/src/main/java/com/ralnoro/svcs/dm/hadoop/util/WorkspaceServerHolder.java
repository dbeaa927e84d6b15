package com.ralnoro.svcs.dm.hadoop.util;

import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;

/**
 * Holds the current object for a workspace server
 */
public class WorkspaceServerHolder {

	/**
	 * One value per thread. HadoopUserHelper.execute sets it to null when an action ends.
	 */
	private static ThreadLocal<ISASWorkspaceServer> tls = new ThreadLocal<ISASWorkspaceServer>();

	public static ISASWorkspaceServer get() {
		return tls.get();
	}

	public static void set(ISASWorkspaceServer s) {
		tls.set(s);
	}

}
