/*
 * Checked exception for failures when resetting a disposable monitor result set. It shares its
 * parent with the create variant.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.exceptions;

public class ResetDisposableResultSetMonitorDAOException extends DisposableResultSetMonitorDAOException {

	private static final long serialVersionUID = 9087860825395016543L;

	public ResetDisposableResultSetMonitorDAOException() {
	}

	public ResetDisposableResultSetMonitorDAOException(String msg,Exception ex) {
		super(msg,ex);
	}

}
