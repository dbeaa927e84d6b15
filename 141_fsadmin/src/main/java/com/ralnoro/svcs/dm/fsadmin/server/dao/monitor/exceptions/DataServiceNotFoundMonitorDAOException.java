/*
 * MonitorDAOException subtype for a missing data service. FsNativeConnectionFactory's data-service
 * handler selects it when it has no cause to wrap.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.exceptions;

public class DataServiceNotFoundMonitorDAOException extends MonitorDAOException {

	private static final long serialVersionUID = 8869727501880280585L;

	public DataServiceNotFoundMonitorDAOException() {
	}

	public DataServiceNotFoundMonitorDAOException(String msg) {
		super(msg);
	}

	public DataServiceNotFoundMonitorDAOException(String msg, Exception ex) {
		super(msg, ex);
	}

}
