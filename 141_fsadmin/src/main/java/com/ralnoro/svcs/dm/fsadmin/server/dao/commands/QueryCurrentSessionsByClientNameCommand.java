/*
 * Passes the client name given at construction to queryCurrentSessionsByClientName and stores the
 * returned session info array as the response; a command built with a null name passes null along.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerSessionInfo;

public class QueryCurrentSessionsByClientNameCommand extends
		IomCommandWithTReq<String, IFedServerSessionInfo[]> {

	public QueryCurrentSessionsByClientNameCommand(String serverConnId,
			String inClientName) {
		super(serverConnId, inClientName);
	}

	@Override
	public void execute(IFedServerIomClient client)
			throws FedServerIomException {

		setRsp(client.queryCurrentSessionsByClientName(this.getReq()));
	}

};
