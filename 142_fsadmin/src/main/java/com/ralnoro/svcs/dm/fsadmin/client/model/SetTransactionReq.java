package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * A request to set the auto-commit mode of a console connection.
 */
public class SetTransactionReq extends TransactionReq {

	public boolean autoCommit;
}
