/*
 * Sends continueServer through the IOM client, then the inherited execute stores the server state
 * read back from the IOM attributes as the response.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;

import org.slf4j.Logger;

public class ContinueServerCommand extends StateAdminCommand {

	public ContinueServerCommand(String serverConnId) {
		super(serverConnId);
	}

	@Override
	public void adminState(IFedServerIomClient client)
			throws FedServerIomException {

		client.continueServer();
	}

	@Override
	public void logError(Logger logger, Exception ex) {
		super.logError(logger, ex);
		// Adds the connection id after the base class has logged the exception.
		logger.error("Failed to continue server {}", this.getServerConnId());
	}

};
