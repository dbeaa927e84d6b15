/*
 * Carries two flags: whether transactions are supported and whether auto-commit is on. The
 * no-argument constructor leaves both false; the other constructor sets both.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * Whether a connection supports transactions, and its auto-commit mode.
 */
public class SetTransactionRsp implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean supportsTransactions;
	public boolean autoCommit;

	public SetTransactionRsp() {
	}

	public SetTransactionRsp(boolean supportsTransactions, boolean autoCommit) {
		this.supportsTransactions = supportsTransactions;
		this.autoCommit = autoCommit;
	}
}
