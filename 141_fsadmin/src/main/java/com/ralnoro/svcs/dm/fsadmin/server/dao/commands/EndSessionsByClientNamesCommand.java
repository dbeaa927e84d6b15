/*
 * Passes the String array given at construction to endSessionsByClientName and stores the reply,
 * which has the same String[] type, as the response read through getRsp.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;

public class EndSessionsByClientNamesCommand extends SameTCommand<String[]> {

	public EndSessionsByClientNamesCommand(String serverConnId,
			String[] inSessionIds) {
		super(serverConnId, inSessionIds);
	}

	@Override
	public void execute(IFedServerIomClient client)
			throws FedServerIomException {

		setRsp(client.endSessionsByClientName(this.getReq()));
	}

};
