/*
 * Sends deferredStopServer through the IOM client; the inherited execute then stores the server
 * state read back from the IOM attributes as the response.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;

import org.slf4j.Logger;

public class DeferredStopServerCommand extends StateAdminCommand {

	public DeferredStopServerCommand(String serverConnId) {
		super(serverConnId);
	}

	@Override
	public void adminState(IFedServerIomClient client)
			throws FedServerIomException {

		client.deferredStopServer();
	}

	@Override
	public void logError(Logger logger, Exception ex) {
		super.logError(logger, ex);
		// Adds the connection id once the base class has logged the exception itself.
		logger.error("Failed to deferredStop server {}", this.getServerConnId());
	}

};
