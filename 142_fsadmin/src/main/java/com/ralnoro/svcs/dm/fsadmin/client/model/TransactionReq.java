package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A request on a console connection.
 */
public class TransactionReq implements Serializable {

	private static final long serialVersionUID = 1L;

	public String connId;
}
