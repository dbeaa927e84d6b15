/*
 * Fetches the IOM attributes with queryFedServerIomAttributes and stores the whole object as the
 * response; StateAdminCommand reads its server state from the same call.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerIomAttributes;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;

public class QueryIomAttributesCommand extends
		IomCommand<IFedServerIomAttributes> {

	public QueryIomAttributesCommand(String serverConnId) {
		super(serverConnId);
	}

	@Override
	public void execute(IFedServerIomClient client)
			throws FedServerIomException {

		setRsp(client.queryFedServerIomAttributes());
	}

};
