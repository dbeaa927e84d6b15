/*
 * Connect server: a SasServer that also references one connect spawner and one logical server,
 * each created as an empty reference in the constructor.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.common.client.Reference;

import java.io.Serializable;

public class SasConnectServer extends SasServer implements Serializable {
	private static final long serialVersionUID = 1;
	
	//== AITRIBUTES ========
	protected Reference<SASConnectSpawner> connectSpawner;
	protected Reference<LogicalServer> logicalServer;
	
	//== CONSTRUCTORS ========

	public SasConnectServer() {
		// super() runs first, so the inherited machines list exists before the two references are
		// set up, while the inherited connections field stays null.
		super();
		connectSpawner = new Reference<>();
		logicalServer = new Reference<>();
	}
	
	//== PUBLIC METHODS ========

	public Reference<SASConnectSpawner> getConnectSpawner() {
		return connectSpawner;
	}

	public void setConnectSpawner(Reference<SASConnectSpawner> aConnectSpawner) {
		connectSpawner = aConnectSpawner;
	}

	public Reference<LogicalServer> getLogicalServer() {
		return logicalServer;
	}

	public void setLogicalServer(Reference<LogicalServer> aLogicalServer) {
		logicalServer = aLogicalServer;
	}

}
