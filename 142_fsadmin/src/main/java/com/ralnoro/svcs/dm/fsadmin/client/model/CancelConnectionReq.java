package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * A request to cancel a console connection (roll back and close it), and optionally to open a new one.
 */
public class CancelConnectionReq extends TransactionReq {

	public CreateConnectionDsnReq optionalReconnectReq;
}
