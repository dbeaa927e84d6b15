/*
 * Sends startServer through the IOM client and stores the state read back afterwards; it is built
 * with a null connection id, so the failure log prints null there.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;

import org.slf4j.Logger;

public class StartServerCommand extends StateAdminCommand {

	public StartServerCommand() {
		super(null);
	}

	@Override
	public void adminState(IFedServerIomClient client)
			throws FedServerIomException {

		client.startServer();
	}

	@Override
	public void logError(Logger logger, Exception ex) {
		super.logError(logger, ex);
		logger.error("Failed to start server {}", this.getServerConnId());
	}

};
