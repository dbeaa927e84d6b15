/*
 * Sends stopServer through the IOM client; queryState is overridden, so the server is not asked
 * for its state afterwards.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;

import org.slf4j.Logger;

public class StopServerCommand extends StateAdminCommand {

	public StopServerCommand(String serverConnId) {
		super(serverConnId);
	}

	@Override
	public void adminState(IFedServerIomClient client)
			throws FedServerIomException {

		client.stopServer();
	}

	/**
	 * If stopServer throws, this override is never reached; otherwise getRsp returns the literal
	 * "Stopped".
	 */
	@Override
	protected String queryState(IFedServerIomClient client)
			throws FedServerIomException {

		// the server was just stopped, so report the state without querying it
		return "Stopped";
	}

	@Override
	public void logError(Logger logger, Exception ex) {
		super.logError(logger, ex);
		logger.error("Failed to stop server {}", this.getServerConnId());
	}

};
