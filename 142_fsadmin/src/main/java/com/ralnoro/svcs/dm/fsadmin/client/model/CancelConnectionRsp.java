/*
 * Holds the outcome of cancelConnection in four public fields, set directly or through the
 * four-argument constructor.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * The result of cancelling a console connection.
 */
public class CancelConnectionRsp implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean found;
	public boolean success;
	public String rollbackError;
	/**
	 * Uses CreateConnectionDsnRsp, the same type createConnection returns, for the reconnect the
	 * request may ask for.
	 */
	public CreateConnectionDsnRsp reconnectRsp;

	public CancelConnectionRsp() {
	}

	public CancelConnectionRsp(boolean found, boolean success, String rollbackError, CreateConnectionDsnRsp reconnectRsp) {
		this.found = found;
		this.success = success;
		this.rollbackError = rollbackError;
		this.reconnectRsp = reconnectRsp;
	}
}
