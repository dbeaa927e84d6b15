/*
 * Checked exception carrying an HTTP-style status code along with its message.
 */
package com.ralnoro.svcs.dm.lineage.legacyendpoint.service;

public class ServerActionException extends Exception {
	
	private static final long serialVersionUID = -7957062888275693538L;
	
	/**
	 * Defaults to 500, but the only constructor always overwrites it with errorCode.
	 */
	private int _statusCode = 500;
	
	public ServerActionException(int errorCode, String msg) {
		super(msg);
		_statusCode = errorCode;
	}
	
	public int getStatusCode() { return _statusCode;}
}
