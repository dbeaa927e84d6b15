/*
 * Wraps the ClientInfo array given to its only constructor in a public field; the array is stored
 * as it is, with no copy.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * The clients connected to a federation server.
 */
public class QueryCurrentClientsRsp implements Serializable {

	private static final long serialVersionUID = 1L;

	public ClientInfo[] clientInfoColl;

	public QueryCurrentClientsRsp(ClientInfo[] clientInfoColl) {
		this.clientInfoColl = clientInfoColl;
	}
}
