/*
 * Adds a reference list of Machine objects and a ChildReferenceList of Connection objects to what
 * ServerBase holds.
 */
package com.ralnoro.svcs.resource.platform.serverdata.client;

import com.ralnoro.svcs.common.client.ChildReferenceList;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.resource.platform.machine.client.Machine;
import com.ralnoro.svcs.resource.platform.software.client.Connection;

public class ServerComponent extends ServerBase {

	private static final long serialVersionUID = 0x1L;

	private ReferenceList<Machine> machines;
	private ChildReferenceList<Connection> connections;

	public ServerComponent() {
		super();
		machines = new ReferenceList<Machine>();
		// Unlike machines, the connection list starts null and getConnections does not create it,
		// so callers must check for null or call setConnections first.
		connections = null;
	}

	public ReferenceList<Machine> getMachines() {
		return machines;
	}

	public ChildReferenceList<Connection> getConnections() {
		return connections;
	}

	public void setMachines(ReferenceList<Machine> machines) {
		this.machines = machines;
	}

	public void setConnections(ChildReferenceList<Connection> connections) {
		this.connections = connections;
	}
}
