package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * A request to commit or roll back the transaction of a console connection, and to close it.
 */
public class EndTransactionReq extends TransactionReq {

	public boolean commitTrans;
	public boolean closeConnection;
}
