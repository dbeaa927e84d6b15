/*
 * FsNativeConnectionFactory throws this, with no cause, when the DSN lookup returns null. It is a
 * checked MonitorDAOException subtype.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.exceptions;

public class DSNNotFoundMonitorDAOException extends MonitorDAOException {

	private static final long serialVersionUID = -4061700152638143417L;

	public DSNNotFoundMonitorDAOException() {
	}
	
	public DSNNotFoundMonitorDAOException(String msg) {
		super(msg);
	}

	public DSNNotFoundMonitorDAOException(String msg, Exception ex) {
		super(msg, ex);
	}

}
