/*
 * Checked exception for failures when creating a disposable monitor result set. Catching
 * DisposableResultSetMonitorDAOException or MonitorDAOException also catches it.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.exceptions;

public class CreateDisposableResultSetMonitorDAOException extends DisposableResultSetMonitorDAOException {

	private static final long serialVersionUID = 698887297961587672L;

	public CreateDisposableResultSetMonitorDAOException() {
	}

	public CreateDisposableResultSetMonitorDAOException(String msg,Exception ex) {
		super(msg,ex);
	}

}
