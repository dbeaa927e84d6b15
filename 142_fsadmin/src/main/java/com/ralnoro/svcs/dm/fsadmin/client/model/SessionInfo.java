package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A session of a federation server: its id, owner and the seconds it has been inactive.
 */
public class SessionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String sessionId;
	public String owner;
	public double secondsInactive;

	public SessionInfo(String sessionId, String owner, double secondsInactive) {
		this.sessionId = sessionId;
		this.owner = owner;
		this.secondsInactive = secondsInactive;
	}
}
