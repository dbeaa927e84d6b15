/*
 * Adds a request value that is set only in the constructor and read by subclasses in execute; the
 * one-argument constructor leaves it null.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

/**
 * represents a command with a request object
 * 
 */
public abstract class IomCommandWithTReq<R, P> extends IomCommand<P> {

	private R req;

	protected R getReq() {
		return req;
	}

	public IomCommandWithTReq(String serverConnId) {
		this(serverConnId, null);
	}

	public IomCommandWithTReq(String serverConnId, R tReq) {
		super(serverConnId);
		this.req = tReq;
	}
}
