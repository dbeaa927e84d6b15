/*
 * Calls queryCurrentClients on the IOM client and keeps the returned IFedServerClientInfo array as
 * the response; the command takes no request value.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerClientInfo;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;

public class QueryCurrentClientsCommand extends
		IomCommand<IFedServerClientInfo[]> {

	public QueryCurrentClientsCommand(String serverConnId) {
		super(serverConnId);
	}

	@Override
	public void execute(IFedServerIomClient client)
			throws FedServerIomException {

		setRsp(client.queryCurrentClients());
	}

};
