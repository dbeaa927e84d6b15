/*
 * FsNativeConnectionFactory throws this, wrapping the original exception, when looking up a data
 * service or opening its native connection fails.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.exceptions;

public class DataServiceCreateConnectionMonitorDAOException extends MonitorDAOException {

	private static final long serialVersionUID = -3463996193849857449L;

	public DataServiceCreateConnectionMonitorDAOException() {
	}

	public DataServiceCreateConnectionMonitorDAOException(String msg) {
		super(msg);
	}

	public DataServiceCreateConnectionMonitorDAOException(String msg, Exception ex) {
		super(msg, ex);
	}

}
