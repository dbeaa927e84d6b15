package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A console connection opened: its id, whether it supports transactions, and its auto-commit mode.
 */
public class CreateConnectionDsnRsp implements Serializable {

	private static final long serialVersionUID = 1L;

	public String connId;
	public boolean supportsTransactions;
	public boolean autoCommit;

	public CreateConnectionDsnRsp() {
	}

	public CreateConnectionDsnRsp(String connId, boolean supportsTransactions, boolean autoCommit) {
		this.connId = connId;
		this.supportsTransactions = supportsTransactions;
		this.autoCommit = autoCommit;
	}
}
