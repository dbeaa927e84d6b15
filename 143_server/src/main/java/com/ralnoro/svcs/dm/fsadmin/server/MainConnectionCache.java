/*
 * String-keyed HashMap of IFedServerConnection values, with HashMap's unsynchronized access and
 * null support.
 */
package com.ralnoro.svcs.dm.fsadmin.server;

import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;

import java.util.HashMap;

public class MainConnectionCache extends HashMap<String, IFedServerConnection>{

	private static final long serialVersionUID = 801321422368989987L;
}
