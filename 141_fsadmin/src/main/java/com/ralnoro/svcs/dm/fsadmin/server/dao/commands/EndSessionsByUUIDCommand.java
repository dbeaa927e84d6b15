/*
 * Passes the UUID array given at construction to endSessions and stores the UUID array that comes
 * back, of the same type, as the response.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.iom.SASIOMDefs.UUID;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;

public class EndSessionsByUUIDCommand extends SameTCommand<UUID[]> {

	public EndSessionsByUUIDCommand(String serverConnId, UUID[] inSessionIds) {
		super(serverConnId, inSessionIds);
	}

	@Override
	public void execute(IFedServerIomClient client)
			throws FedServerIomException {

		setRsp(client.endSessions(this.getReq()));
	}

};
