/*
 * Reads the server version string through queryFedServerVersion and stores it as the response; no
 * request value is needed.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;

public class QueryServerVersionCommand extends IomCommand<String> {

	public QueryServerVersionCommand(String serverConnId) {
		super(serverConnId);
	}

	@Override
	public void execute(IFedServerIomClient client)
			throws FedServerIomException {

		setRsp(client.queryFedServerVersion());
	}
};
