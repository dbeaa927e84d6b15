/*
 * A caller builds a command for a server connection id, runs execute against an
 * IFedServerIomClient, then reads the result with getRsp; subclasses fill the response inside
 * execute and may extend logError.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;

import org.slf4j.Logger;

/**
 * represents a command executed against an IFedServerIomClient
 * 
 */
public abstract class IomCommand<T> {

	private String serverConnId;

	/**
	 * Null until a subclass's execute calls setRsp, and still null for a new command whose execute
	 * threw first.
	 */
	private T rsp;

	public T getRsp() {
		return rsp;
	}

	protected void setRsp(T rsp) {
		this.rsp = rsp;
	}

	public String getServerConnId() {
		return this.serverConnId;
	}

	public abstract void execute(IFedServerIomClient client)
			throws FedServerIomException;

	public IomCommand(String connId) {
		this.serverConnId = connId;

	}

	public void logError(Logger logger, Exception ex) {
		logger.error("Exception happend when execute command.", ex);
	}

}
