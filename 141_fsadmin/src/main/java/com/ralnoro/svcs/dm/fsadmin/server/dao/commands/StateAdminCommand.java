/*
 * execute runs the subclass's adminState first and only then queries the state, so the response is
 * the state after the change; if adminState throws, no state is queried.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;

public abstract class StateAdminCommand extends IomCommand<String> {

	public StateAdminCommand(String serverConnId) {
		super(serverConnId);
	}

	@Override
	public void execute(IFedServerIomClient client)
			throws FedServerIomException {

		adminState(client);
		setRsp(queryState(client));
	}

	protected abstract void adminState(IFedServerIomClient client)
			throws FedServerIomException;

	protected String queryState(IFedServerIomClient client)
			throws FedServerIomException {
		// The default reads the state from a fresh attribute query, which costs a second call to
		// the server after the state change.
		return client.queryFedServerIomAttributes().getServerState();
	}

};
