package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A client connected to a federation server: its name, host address, IP and port, and when it connected (GMT).
 */
public class ClientInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;
	public String hostAddress;
	public String hostIP;
	public int hostPort;
	public Date connectedDtsGmt;

	public ClientInfo(String name, String hostAddress, String hostIP, int hostPort, Date connectedDtsGmt) {
		this.name = name;
		this.hostAddress = hostAddress;
		this.hostIP = hostIP;
		this.hostPort = hostPort;
		this.connectedDtsGmt = connectedDtsGmt;
	}
}
