package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;

import java.util.HashMap;

/**
 * A HashMap that will be used to store connections in the main connection cache
 * of the application.
 */
public class MainConnectionCache extends
		HashMap<String, IFedServerConnection> {
	/**
	 * Adds nothing beyond HashMap, so it is unsynchronized and shared use needs outside locking.
	 */
	private static final long serialVersionUID = 801321422368989987L;

}
