package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.exceptions;

/**
 * Base exception class for the monitor DAO exceptions.
 */
public class MonitorDAOException extends Exception {

	private static final long serialVersionUID = -1676748173183572660L;

	/**
	 * Extends Exception, so it is checked: callers must catch or declare it, and catching it
	 * covers every subclass here.
	 */
	public MonitorDAOException() {
	}

	public MonitorDAOException(String msg, Exception ex) {
		super(msg, ex);
	}

	public MonitorDAOException(String msg) {
		super(msg);
	}

}
