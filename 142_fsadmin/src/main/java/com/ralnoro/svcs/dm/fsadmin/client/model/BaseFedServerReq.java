package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A request on a federation server connection (the connection's id) of the admin's services.
 */
public class BaseFedServerReq implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id;
	public String serverConnId;

	public BaseFedServerReq() {
	}

	public BaseFedServerReq(String serverConnId) {
		this.serverConnId = serverConnId;
	}
}
