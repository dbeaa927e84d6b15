/*
 * FsNativeConnectionFactory throws this when the DSN lookup or the opening of its connection
 * throws. The two-argument form keeps the underlying exception as the cause.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.exceptions;

public class DSNCreateConnectionMonitorDAOException extends MonitorDAOException {

	
	private static final long serialVersionUID = -8930270175038929971L;

	public DSNCreateConnectionMonitorDAOException() {
	}


	public DSNCreateConnectionMonitorDAOException(String msg) {
		super(msg);
	}


	public DSNCreateConnectionMonitorDAOException(String msg, Exception ex) {
		super(msg, ex);
	}

}
