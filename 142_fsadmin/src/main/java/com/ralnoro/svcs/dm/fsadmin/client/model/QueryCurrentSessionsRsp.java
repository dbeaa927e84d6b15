/*
 * Wraps the SessionInfo array given to its only constructor in a public field; the array is stored
 * as it is, with no copy.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * The sessions of a federation server.
 */
public class QueryCurrentSessionsRsp implements Serializable {

	private static final long serialVersionUID = 1L;

	public SessionInfo[] sessionInfoColl;

	public QueryCurrentSessionsRsp(SessionInfo[] sessionInfoColl) {
		this.sessionInfoColl = sessionInfoColl;
	}
}
