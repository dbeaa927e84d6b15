/*
 * Calls queryCurrentSessionsAll, with no request value to filter by, and stores the returned
 * IFedServerSessionInfo array as the response read through getRsp.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerSessionInfo;

public class QueryCurrentSessionsCommand extends
		IomCommand<IFedServerSessionInfo[]> {

	public QueryCurrentSessionsCommand(String serverConnId) {
		super(serverConnId);
	}

	@Override
	public void execute(IFedServerIomClient client)
			throws FedServerIomException {

		setRsp(client.queryCurrentSessionsAll());
	}

};
