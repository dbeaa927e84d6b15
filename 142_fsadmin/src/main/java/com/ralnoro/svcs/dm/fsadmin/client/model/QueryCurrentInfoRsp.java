/*
 * Returns a server's client and session arrays in one response; the sole constructor sets both
 * public fields together, storing each array as it is.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * The clients and sessions of a federation server.
 */
public class QueryCurrentInfoRsp implements Serializable {

	private static final long serialVersionUID = 1L;

	public ClientInfo[] clientInfoColl;
	public SessionInfo[] sessionInfoColl;

	public QueryCurrentInfoRsp(ClientInfo[] clientInfoColl, SessionInfo[] sessionInfoColl) {
		this.clientInfoColl = clientInfoColl;
		this.sessionInfoColl = sessionInfoColl;
	}
}
