/*
 * Common parent for disposable result set failures, so callers can catch create and reset failures
 * together. Its only message constructor also takes a cause.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.exceptions;

public class DisposableResultSetMonitorDAOException extends MonitorDAOException {

	private static final long serialVersionUID = 7026697063345619320L;

	public DisposableResultSetMonitorDAOException() {
	}

	public DisposableResultSetMonitorDAOException(String msg,Exception ex) {
		super(msg,ex);
	}

}
